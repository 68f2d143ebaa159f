/* Stand-in for BubbleView (com.cpiz.android.bubbleview). */
package com.cpiz.android.bubbleview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/** Draws the bubble shape behind a bubble view and pads the view away from the arrow. */
class BubbleDrawer {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float arrow, radius;
    BubbleStyle.ArrowDirection direction = BubbleStyle.ArrowDirection.None;
    float position = -1;
    private final Path path = new Path();

    BubbleDrawer(View view) {
        float d = view.getResources().getDisplayMetrics().density;
        arrow = 6 * d;
        radius = 4 * d;
        // Arrow size, corner radius and fill colour are fixed values in this stub. BubbleView
        // takes them from the view's bb_ attributes, such as bb_fillColor and bb_cornerRadius.
        paint.setColor(0xCC000000);
    }

    void setDirection(View view, BubbleStyle.ArrowDirection newDirection) {
        int a = (int) arrow;
        int l = view.getPaddingLeft() - (direction == BubbleStyle.ArrowDirection.Left ? a : 0);
        int t = view.getPaddingTop() - (direction == BubbleStyle.ArrowDirection.Up ? a : 0);
        int r = view.getPaddingRight() - (direction == BubbleStyle.ArrowDirection.Right ? a : 0);
        int b = view.getPaddingBottom() - (direction == BubbleStyle.ArrowDirection.Down ? a : 0);
        direction = newDirection;
        view.setPadding(l + (direction == BubbleStyle.ArrowDirection.Left ? a : 0), t + (direction == BubbleStyle.ArrowDirection.Up ? a : 0),
                r + (direction == BubbleStyle.ArrowDirection.Right ? a : 0), b + (direction == BubbleStyle.ArrowDirection.Down ? a : 0));
        view.invalidate();
    }

    void draw(View view, Canvas canvas) {
        float w = view.getWidth(), h = view.getHeight();
        RectF body = new RectF(direction == BubbleStyle.ArrowDirection.Left ? arrow : 0, direction == BubbleStyle.ArrowDirection.Up ? arrow : 0,
                w - (direction == BubbleStyle.ArrowDirection.Right ? arrow : 0), h - (direction == BubbleStyle.ArrowDirection.Down ? arrow : 0));
        path.reset();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        boolean vertical = direction == BubbleStyle.ArrowDirection.Up || direction == BubbleStyle.ArrowDirection.Down;
        float p = position >= 0 ? position : (vertical ? w : h) / 2;
        p = Math.max(radius + arrow, Math.min(p, (vertical ? w : h) - radius - arrow));
        Path tip = new Path();
        switch (direction) {
            case Up: tip.moveTo(p - arrow, body.top); tip.lineTo(p, 0); tip.lineTo(p + arrow, body.top); break;
            case Down: tip.moveTo(p - arrow, body.bottom); tip.lineTo(p, h); tip.lineTo(p + arrow, body.bottom); break;
            case Left: tip.moveTo(body.left, p - arrow); tip.lineTo(0, p); tip.lineTo(body.left, p + arrow); break;
            case Right: tip.moveTo(body.right, p - arrow); tip.lineTo(w, p); tip.lineTo(body.right, p + arrow); break;
            default: break;
        }
        tip.close();
        path.op(tip, Path.Op.UNION);
        canvas.drawPath(path, paint);
    }
}
