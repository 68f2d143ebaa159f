/*
 * Text-sticker editor dialog: the caller passes an IMGText through setText and then shows the
 * dialog. onCreate wires the views once, onStart refills the field on every show, and Done builds
 * a new IMGText for the Callback. The color is never edited here; it is only carried over from the
 * given text or taken from the constructor's default.
 */
package me.selnotec.imaging;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;

import me.selnotec.imaging.core.IMGText;

/**
 * Dialog for editing a text sticker: opens on the sticker's text and color (the default color
 * when it has none) and hands the trimmed text back in that color; blank text closes it unchanged.
 */
public class IMGTextEditDialog extends Dialog {
    private final int mDefaultColor;
    private final Callback mCallback;
    private EditText mEditText;
    private IMGText mDefaultText;

    public IMGTextEditDialog(Context context, int defaultColor, Callback callback) {
        super(context, R.style.ImageTextDialog);
        // Content is set in the constructor, so the views exist by the time onCreate looks them up
        // on the first show.
        setContentView(R.layout.image_text_edit_dialog);
        mDefaultColor = defaultColor;
        mCallback = callback;
        Window window = getWindow();
        if (window != null) {
            window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEditText = findViewById(R.id.image_text_et);
        findViewById(R.id.image_text_cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.image_text_done_tv).setOnClickListener(v -> onDone());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so setText takes effect only if it is called before show();
        // a null text opens an empty field.
        String text = mDefaultText == null ? "" : mDefaultText.getText();
        mEditText.setText(text);
        // Cursor placed after the last character, so typing appends.
        mEditText.setSelection(mEditText.length());
        mEditText.setTextColor(currentColor());
    }

    public void setText(IMGText text) {
        mDefaultText = text;
    }

    private int currentColor() {
        return mDefaultText == null ? mDefaultColor : mDefaultText.getColor();
    }

    private void onDone() {
        String text = mEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(text) && mCallback != null) {
            // The callback receives a new IMGText, never the instance passed to setText, which is
            // left unchanged.
            mCallback.onText(new IMGText(text, currentColor()));
        }
        dismiss();
    }

    public interface Callback {
        void onText(IMGText text);
    }
}
