/*
 * Shows a full-screen dialog where the user types a short label, caps its length while typing, and
 * passes the trimmed result to a LabelCallback. onCreate finds the edit field and wires the text
 * watcher and both buttons, and onStart empties the field on every show. On each edit the watcher
 * picks a LengthFilter, counting differently when EmoticonManager reports emoji. Confirming runs
 * onDone, which rejects blank input and only then calls back and dismisses.
 */
package me.selnotec.imaging;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;

import com.ch999.lib.view.toast.JiujiToast;

import me.selnotec.imaging.core.IMGText;
import me.selnotec.imaging.util.EmoticonManager;

public class IMGLabelEditDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "IMGTableEditDialog";

    private EditText mEditText;
    private LabelCallback mCallback;

    public IMGLabelEditDialog(Context context, LabelCallback callback) {
        // The content view is set in the constructor and the window is stretched to MATCH_PARENT
        // both ways; getWindow may return null, hence the guard.
        super(context, R.style.ImageTextDialog);
        setContentView(R.layout.image_label_dialog);
        mCallback = callback;
        Window window = getWindow();
        if (window != null) {
            window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEditText = findViewById(R.id.table_et);
        editTextChangedListener();
        findViewById(R.id.label_cancel_tv).setOnClickListener(this);
        findViewById(R.id.create_label_tv).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing on every start means a reopened dialog never shows the previous label.
        mEditText.setText("");
    }

    /**
     * 监听editText输入
     */
    private void editTextChangedListener() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With no emoji the cap is 10 chars; with emoji it is 20 chars, and any text whose
                // counted length passes 10 is cut back. A toast warns once the counted length
                // reaches 10.
                int emojiCount = EmoticonManager.emojiCount(editable.toString());
                //不包含emoji
                if (emojiCount <= 0) {
                    if (editable.length() >= 10) {
                        JiujiToast.showToast(getContext().getString(R.string.image_label_limit));
                    }
                    mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                } else {
                    // Example: 9 letters, a two-char emoji that emojiCount reports as 1, then one
                    // letter gives countLength 11, so the text is cut and the caret is moved to
                    // the end.
                    if (countLength(editable) > 10) {
                        int lastStrPosition = getLastStrPosition(editable.toString(), 10);
                        // Calling setText inside afterTextChanged runs this watcher again on the
                        // shortened text.
                        mEditText.setText(editable.toString().substring(0, lastStrPosition + 1));
                        mEditText.setSelection(mEditText.length());
                        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lastStrPosition)});
                        JiujiToast.showToast(getContext().getString(R.string.image_label_limit));
                    } else {
                        if (countLength(editable) == 10) {
                            JiujiToast.showToast(getContext().getString(R.string.image_label_limit));
                        }
                        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                }
            }
        });

    }

    /**
     * Counted length is the char length minus EmoticonManager.emojiCount; a null editable counts
     * as 0.
     */
    private int countLength(Editable editable) {
        if (editable == null) {
            return 0;
        }
        String inputStr = editable.toString();
        int emojiCount = EmoticonManager.emojiCount(inputStr);
        return inputStr.length() - emojiCount;
    }

    /**
     * Returns the index where the counted length first reaches length, counting every two chars of
     * type 19 or 28 as one unit and any other char as one. Empty input, or text that never reaches
     * length, returns length. Example with length 10: "ab", a two-char emoji, then "cdefghi"
     * reaches 10 at index 10, so the caller keeps substring(0, 11).
     */
    private int getLastStrPosition(String inputStr, int length) {
        if (TextUtils.isEmpty(inputStr)) {
            return length;
        }
        int temp = 0;
        int emoj = 0;
        for (int i = 0; i < inputStr.length(); i++) {
            if (Character.getType(inputStr.charAt(i)) == 19 || Character.getType(inputStr.charAt(i)) == 28) {
                emoj++;
            }else {
                temp++;
            }

            if (emoj == 2) {
                emoj = 0;
                temp++;
            }

            if (temp >= length) {
                return i;
            }
        }
        return length;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.create_label_tv) {
            onDone();

        } else if (i == R.id.label_cancel_tv) {
            dismiss();

        }
    }

    /**
     * Whitespace-only input is cleared and rejected like empty input. Accepted text is trimmed and
     * wrapped with -1 as IMGText's second argument, and the dialog dismisses even when no callback
     * was given.
     */
    private void onDone() {
        String text = mEditText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            JiujiToast.showToast(getContext().getString(R.string.image_empty_label_tips));
            return;
        }
        if (TextUtils.isEmpty(text.trim())) {
            mEditText.setText("");
            JiujiToast.showToast(getContext().getString(R.string.image_empty_label_tips));
            return;
        }
        if (mCallback != null) {
            mCallback.onLabelText(new IMGText(text.trim(), -1));
        }
        dismiss();
    }


    /**
     * Receives the trimmed label when the user confirms non-blank text.
     */
    public interface LabelCallback {
        /**
         * 渲染TableText
         *
         * @param tableText tableText
         */
        void onLabelText(IMGText tableText);
    }


}
