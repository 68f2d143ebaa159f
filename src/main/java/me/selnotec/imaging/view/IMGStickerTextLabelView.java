/*
 * A non-rotating sticker that shows a text label inside a rounded stroke matching the text color.
 * onInitialize sets the corner radius, and onCreateContentView inflates the text view. setText and
 * onText both store the IMGText and apply it to the stroke and the text. Tapping the content opens
 * one lazily created IMGTextEditDialog preloaded with the current text; the dialog reports back
 * through onText.
 */
package me.selnotec.imaging.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import me.selnotec.imaging.IMGTextEditDialog;
import me.selnotec.imaging.R;
import me.selnotec.imaging.core.IMGText;
import me.selnotec.imaging.core.util.DensityUtil;

public class IMGStickerTextLabelView extends IMGStickerView implements IMGTextEditDialog.Callback {

    private static final String TAG = "IMGStickerTextLabelView";

    private static final float TEXT_SIZE_SP = 14.0f;

    /**
     * Static, so it is computed once per process, as 14sp in pixels for the first context that
     * initializes this view.
     */
    private static float mBaseTextSize = -1f;

    private IMGText mText;
    private IMGTextEditDialog mDialog;
    private TextView mTextView;

    public IMGStickerTextLabelView(Context context) {
        this(context, null);
    }

    public IMGStickerTextLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGStickerTextLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInitialize(Context context) {
        if (mBaseTextSize <= 0f) {
            mBaseTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, context.getResources()
                    .getDisplayMetrics());
        }
        //给一个弧度
        int pxRadius = DensityUtil.dip2px(context, 4f);
        setStrokeRadius(pxRadius);
        super.onInitialize(context);
    }

    @Override
    public View onCreateContentView(Context context) {
        // Inflating with a null root drops the layout_* attributes of the layout's root element.
        View view = LayoutInflater.from(context).inflate(R.layout.image_text_label_layout, null);
        mTextView = view.findViewById(R.id.tvText);
        return view;
    }


    //标签文字
    public void setText(IMGText imgText) {
        // The text is stored even when mTextView is not yet created, but is then not shown until
        // set again.
        mText = imgText;
        if (mText != null && mTextView != null) {
            setStrokeColor(mText.getColor());
            mTextView.setText(mText.getText());
            mTextView.setTextColor(mText.getColor());
        }
    }

    //标签文字
    public IMGText getText() {
        return mText;
    }

    @Override
    public void onContentTap() {
        IMGTextEditDialog dialog = getDialog();
        // The dialog opens with the current label, which may be null if none was set.
        dialog.setText(mText);
        dialog.show();
    }

    private IMGTextEditDialog getDialog() {
        if (mDialog == null) {
            // Created once and reused on later taps; this view is its callback, so an edit ends in
            // onText.
            mDialog = new IMGTextEditDialog(getContext(), Color.parseColor("#F21C1C"), this);
        }
        return mDialog;
    }

    @Override
    public void onText(IMGText text) {
        // Applies the edit exactly as setText does: stroke color, text and text color.
        mText = text;
        if (mText != null && mTextView != null) {
            setStrokeColor(mText.getColor());
            mTextView.setText(mText.getText());
            mTextView.setTextColor(mText.getColor());
        }
    }

    @Override
    protected int getRemoveViewResource() {
        return R.mipmap.image_ic_text_label_delete;
    }

    @Override
    protected int getAdjustViewResource() {
        return R.mipmap.image_ic_text_label_adjust;
    }

    @Override
    protected boolean canRotate() {
        // Returning false tells the base sticker that this label may not be rotated.
        return false;
    }
}
