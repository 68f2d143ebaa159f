/*
 * A sticker whose content is an IMGLabelView with 15dp padding. Its top-right button, shown
 * instead of the adjust button, flips the label's marker side, and setLabel forwards text and
 * color to the label view.
 */
package me.selnotec.imaging.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import me.selnotec.imaging.R;
import me.selnotec.imaging.core.IMGText;
import me.selnotec.imaging.core.util.DensityUtil;

public class IMGStickerLabelView extends IMGStickerView {
    private static final String TAG = "IMGStickerLabelView";
    private IMGLabelView mLabelView;


    public IMGStickerLabelView(Context context) {
        this(context, null);
    }

    public IMGStickerLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IMGStickerLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getRemoveViewResource() {
        return R.mipmap.image_ic_label_delete;
    }

    @Override
    int getTopRightViewResource() {
        return R.mipmap.image_ic_label_position;
    }

    @Override
    protected void onTopRightClickEvent() {
        super.onTopRightClickEvent();
        //点击切换标签位置
        if (mLabelView != null) {
            mLabelView.switchLabelPosition();
        }
    }

    @Override
    protected boolean isShowAdjustView() {
        return false;
    }

    @Override
    protected boolean isShowTopRightView() {
        return true;
    }

    @Override
    public View onCreateContentView(Context context) {
        // The created label view is kept so later setLabel and position-switch calls reach the
        // same instance.
        mLabelView = new IMGLabelView(context);
        int padding = DensityUtil.dip2px(context, 15);
        mLabelView.setPadding(padding, padding, padding, padding);
        return mLabelView;
    }

    /**
     * 设置标签内容
     *
     * @param text 标签内容
     */
    public void setLabel(IMGText text) {
        // A null text, or a call made before the content view exists, changes nothing.
        if (text != null && mLabelView != null) {
            mLabelView.setLabelContent(text);
        }
    }


}
