/*
 * Shows a label as a text view with a marker image on the left or the right side. initView
 * inflates the layout into this frame with the left marker shown. switchLabelPosition flips which
 * marker is visible, and setLabelContent copies text and color from an IMGText.
 */
package me.selnotec.imaging.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import me.selnotec.imaging.R;
import me.selnotec.imaging.core.IMGText;

public class IMGLabelView extends FrameLayout {
    private Context mContext;

    private TextView mLabelContentTv = null;

    private ImageView mLeftLabelIv = null;

    private ImageView mRightLabelIv = null;


    public IMGLabelView(Context context) {
        this(context, null);
    }

    public IMGLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IMGLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true makes the layout's views children of this frame, so
        // findViewById finds them here.
        LayoutInflater.from(getContext()).inflate(R.layout.image_label_layout, this, true);
        mLabelContentTv = findViewById(R.id.label_content_tv);
        mLeftLabelIv = findViewById(R.id.left_label_iv);
        mRightLabelIv = findViewById(R.id.right_label_iv);
        //默认 在左侧
        mLeftLabelIv.setVisibility(VISIBLE);
        mRightLabelIv.setVisibility(GONE);
    }

    /**
     * 切换标签位置 左&右
     */
    public void switchLabelPosition() {
        if (mLeftLabelIv != null && mRightLabelIv != null) {
            // Exactly one marker stays visible: whichever is not visible now becomes the shown
            // one.
            if (mLeftLabelIv.getVisibility() == VISIBLE) {
                mLeftLabelIv.setVisibility(GONE);
                mRightLabelIv.setVisibility(VISIBLE);
            } else {
                mRightLabelIv.setVisibility(GONE);
                mLeftLabelIv.setVisibility(VISIBLE);
            }
        }

    }

    /**
     * 设置标签内容
     */
    public void setLabelContent(IMGText imgText) {
        // A null IMGText is ignored and the current label is kept.
        if (mLabelContentTv != null && imgText != null) {
            mLabelContentTv.setText(imgText.getText());
            mLabelContentTv.setTextColor(imgText.getColor());
        }
    }


}
