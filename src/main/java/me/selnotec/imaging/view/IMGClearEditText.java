/*
 * Extends an edit text with a clear icon drawn as the right compound drawable. initAttrs picks the
 * icon and its bounds, starts it hidden, and registers this view as its own focus and text
 * listener. The icon shows only while the field has focus and holds text. A tap released over the
 * icon area empties the text. A static helper also builds a horizontal shake animation.
 */
package me.selnotec.imaging.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import me.selnotec.imaging.R;
import me.selnotec.imaging.util.AttrResUtil;

public class IMGClearEditText extends AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;//清空图标

    private int mIconSize;

    public IMGClearEditText(Context context) {
        this(context, null);
    }

    public IMGClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.image_clear_edit_text_style);
    }

    public IMGClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    /**
     * Returns before reading attributes in the layout editor, so no icon is set up there.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        if (isInEditMode()) {
            return;
        }
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IMGClearEditTextStyle, defStyleAttr, 0);
        mClearDrawable = AttrResUtil.getDrawableAttrRes(getContext(), a, R.styleable.IMGClearEditTextStyle_image_clear_icon);
        mIconSize = a.getDimensionPixelSize(R.styleable.IMGClearEditTextStyle_image_clear_icon_size,0);
        a.recycle();

        // Fallback order: the styled attribute, then a right drawable already set on the view,
        // then the bundled vector icon.
        if (mClearDrawable == null) {
            mClearDrawable = getCompoundDrawables()[2];
            if (mClearDrawable == null) {
                mClearDrawable = AttrResUtil.getVectorDrawable(context, R.mipmap.edit_image_input_clear_icon);
            }
        }
        // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds; an
        // icon size of 0 means use the intrinsic size.
        if (mIconSize != 0) {
            mClearDrawable.setBounds(0, 0, mIconSize, mIconSize);
        } else {
            //如果未设置宽高，默认实际大小
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());//设置边界
        }
        setClearIconVisible(false);//默认设置隐藏图标
        // The view registers itself as its own focus listener, so a caller setting another focus
        // listener replaces it and the icon no longer tracks focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度 - 图标到控件右边的间距 -
     * 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is showing, so taps are only checked while it
        // is visible.
        if (getCompoundDrawables()[2] != null) {

            // Only the x position is checked, using the intrinsic width: with width 300, right
            // padding 20 and icon width 40, a release at 240 < x < 280 clears the text.
            boolean tappedX = event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (tappedX) {
                setText("");
            }
        }
        // The event still goes to the superclass, so normal cursor and focus handling happen after
        // clearing.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // On focus gain the icon reflects the current text; on focus loss it always hides.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        Drawable mRight = visible ? mClearDrawable : null;
        // The other three compound drawables are passed through, so only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mRight, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // super.setText fires onTextChanged, which may show the icon; hiding it afterwards leaves
        // every programmatic setText, including the clear tap, with no icon.
        super.setText(text, type);
        setClearIconVisible(false);
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }


    /**
     * 晃动动画
     *
     * @param counts 晃动次数
     * @return 返回一个平移动画
     */
    public static Animation shakeAnimation(int counts) {
        // The offset is 10 pixels on x; CycleInterpolator swings it back and forth counts times
        // over 500 ms, so setShakeAnimation gives five swings.
        Animation mTranslateAnimation = new TranslateAnimation(0, 10, 0, 0);
        mTranslateAnimation.setInterpolator(new CycleInterpolator(counts));
        mTranslateAnimation.setDuration(500);
        return mTranslateAnimation;
    }
}
