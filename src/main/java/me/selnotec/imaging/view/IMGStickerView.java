/*
 * Base class for a movable sticker whose content a subclass supplies. The constructor's
 * onInitialize builds the children: the content centred with a half-button margin, then the corner
 * buttons. The buttons are added after the content, so they sit on top and take touches where they
 * overlap it. Gestures change only the view's translation, scale and rotation properties, never
 * its layout. The move and adjust handlers each keep their own gesture-start fields, and
 * dispatchDraw strokes the frame around the content before the children draw.
 */
package me.selnotec.imaging.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import me.selnotec.imaging.R;
import me.selnotec.imaging.core.util.DensityUtil;

/**
 * Sticker on an edited image: the content view made by the subclass inside a stroked frame, a
 * remove button at the top left, an optional button at the top right and an optional adjust
 * handle at the bottom right. Dragging the content moves the sticker, dragging the handle scales
 * it (and rotates it when the subclass allows), a tap on the content calls onContentTap.
 */
public abstract class IMGStickerView extends FrameLayout {
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mFrame = new RectF();
    private int mStrokeRadius;
    private int mButtonSize;
    private View mContentView;
    /**
     * mDown* belong to the move gesture and mStart* to the adjust gesture; each group is set on
     * ACTION_DOWN and read on later moves.
     */
    private float mDownX, mDownY, mStartScale, mStartRotation, mStartDistance, mStartAngle;
    private boolean mMoved;

    public IMGStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onInitialize(context);
    }

    public void onInitialize(Context context) {
        setWillNotDraw(false);
        setClipChildren(false);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(DensityUtil.dip2px(context, 1));
        mStrokePaint.setColor(0xFFFFFFFF);
        mButtonSize = DensityUtil.dip2px(context, 24);
        // At density 3 a button is 72px; half of that, 36px, insets the content so each corner
        // button is centred on a corner of the frame.
        int half = mButtonSize / 2;

        mContentView = onCreateContentView(context);
        LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        contentParams.setMargins(half, half, half, half);
        addView(mContentView, contentParams);
        // Only the content moves the sticker; a touch on a button's area over the content goes to
        // the button.
        mContentView.setOnTouchListener(this::onMoveTouch);

        ImageView remove = addButton(context, getRemoveViewResource(), Gravity.START | Gravity.TOP);
        remove.setOnClickListener(v -> onRemove());
        if (isShowTopRightView()) {
            addButton(context, getTopRightViewResource(), Gravity.END | Gravity.TOP)
                    .setOnClickListener(v -> onTopRightClickEvent());
        }
        if (isShowAdjustView()) {
            addButton(context, getAdjustViewResource(), Gravity.END | Gravity.BOTTOM)
                    .setOnTouchListener(this::onAdjustTouch);
        }
    }

    private ImageView addButton(Context context, int resId, int gravity) {
        ImageView button = new ImageView(context);
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        button.setImageResource(resId);
        addView(button, new LayoutParams(mButtonSize, mButtonSize, gravity));
        return button;
    }

    public abstract View onCreateContentView(Context context);

    protected int getRemoveViewResource() {
        return R.mipmap.image_ic_text_label_delete;
    }

    protected int getAdjustViewResource() {
        return R.mipmap.image_ic_text_label_adjust;
    }

    int getTopRightViewResource() {
        return 0;
    }

    protected boolean isShowAdjustView() {
        return true;
    }

    protected boolean isShowTopRightView() {
        return false;
    }

    protected boolean canRotate() {
        return true;
    }

    protected void onTopRightClickEvent() {
    }

    public void onContentTap() {
    }

    /**
     * Removes the sticker from the image it sits on.
     */
    public void onRemove() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void setStrokeRadius(int radius) {
        mStrokeRadius = radius;
        invalidate();
    }

    public void setStrokeColor(int color) {
        mStrokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mContentView != null) {
            // The frame follows the content's layout box in this view's coordinates and is drawn
            // before the children, so the buttons cover its corners.
            mFrame.set(mContentView.getLeft(), mContentView.getTop(), mContentView.getRight(), mContentView.getBottom());
            canvas.drawRoundRect(mFrame, mStrokeRadius, mStrokeRadius, mStrokePaint);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Raw screen coordinates are used because the view moves under the finger; its own coordinates
     * would shift with every translation.
     */
    private boolean onMoveTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stores finger position minus translation, so translation becomes finger minus
                // this: with translation 50 and a press at 300 this is 250, and the finger at 340
                // then sets 90.
                mDownX = event.getRawX() - getTranslationX();
                mDownY = event.getRawY() - getTranslationY();
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - mDownX, y = event.getRawY() - mDownY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Movement stays off until either axis passes the touch slop, so a shaky tap still
                // counts as a tap; once past it, mMoved keeps the sticker following.
                if (mMoved || Math.abs(x - getTranslationX()) > slop || Math.abs(y - getTranslationY()) > slop) {
                    mMoved = true;
                    setTranslationX(x);
                    setTranslationY(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    onContentTap();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Scales by the change of the handle's distance from the sticker's centre, and rotates by the
     * change of its angle when the subclass allows rotation.
     */
    private boolean onAdjustTouch(View v, MotionEvent event) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        float[] points = {getWidth() / 2f, getHeight() / 2f, 0f, 0f};
        getMatrix().mapPoints(points);
        // The screen position of the transformed origin, plus the offset from the transformed
        // origin to the transformed centre, gives the centre on screen under the current scale and
        // rotation.
        float cx = location[0] + points[0] - points[2], cy = location[1] + points[1] - points[3];
        float dx = event.getRawX() - cx, dy = event.getRawY() - cy;
        float distance = (float) Math.hypot(dx, dy);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartScale = getScaleX();
                mStartRotation = getRotation();
                // Floored at 1px, so a press exactly on the centre can't cause a division by zero
                // later.
                mStartDistance = Math.max(distance, 1f);
                mStartAngle = angle;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Scale follows the distance ratio: start scale 1 with distance 100 at down and
                // 150 now gives 1.5; a distance of 20 would give 0.2, held at 0.3.
                float scale = Math.max(0.3f, mStartScale * distance / mStartDistance);
                setScaleX(scale);
                setScaleY(scale);
                if (canRotate()) {
                    // Rotation 10 with a down angle of 45 and a current angle of 90 becomes 55
                    // degrees.
                    setRotation(mStartRotation + angle - mStartAngle);
                }
                return true;
            default:
                // Up is consumed; cancel and other actions are not, and no gesture state is
                // cleared.
                return event.getActionMasked() == MotionEvent.ACTION_UP;
        }
    }
}
