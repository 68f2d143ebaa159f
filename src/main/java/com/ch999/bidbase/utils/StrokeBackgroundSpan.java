/*
 * Draws a run of text inside a rounded box, using the span's own text size instead of the
 * surrounding one; the box can be an outline, a solid fill or a linear gradient fill. getSize
 * measures the run at the span's size and reports the width of text plus padding, stroke and right
 * margin. draw then centres the box and the text on the middle of the host line. getSize saves the
 * host paint's text size in originTextSize and draw reads it back to find that middle, so draw
 * relies on getSize having run first. The setters change colours and corners between layouts.
 */
package com.ch999.bidbase.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ch999.commonUI.UITools;

public class StrokeBackgroundSpan extends ReplacementSpan {
    private int textColor;
    private float textSize;//文本大小
    /**
     * Reused by every draw call to hold the box bounds.
     */
    private RectF rectf = new RectF();
    private int textPaddingHorizontal;//文本内容距离左右padding
    private int textPaddingVertical;
    private int marginRight;//文本右间距
    private int paintColor;//画笔颜色
    private int startColor;
    private int endColor;
    private int solidColor;
    /**
     * Whole pixels, because the dp value from dip2px is stored in an int field.
     */
    private int cornerRadius;//圆角
    private float strokeWidth;//画笔宽度
    /**
     * Host paint's text size, saved by getSize so draw can find the centre of the surrounding
     * text.
     */
    private float originTextSize;
    /**
     * Per-corner radii in Path order. When null, every corner uses cornerRadius.
     */
    private float[] cornerRadiusArray;
    /**
     * In pixels. Text narrower than this is widened to it and centred; a value of 0 or less leaves
     * the measured width unchanged.
     */
    private float textMinWidth;

    /**
     * @param textMinWidth 文本最小宽度，<=0 则不需要
     */
    public StrokeBackgroundSpan(Context context, float textSize, float marginRight, float textPaddingHorizontal,
                                float textPaddingVertical, @ColorInt int paintColor, float strokeWidth, float cornerRadius, float textMinWidth) {
        // Sizes arrive in sp or dp and are converted to pixels once here. cornerRadius is
        // therefore already in pixels when setCornerRadiusPosition copies it.
        this.textSize = UITools.sp2px(context, textSize);
        this.textPaddingHorizontal = UITools.dip2px(context, textPaddingHorizontal);
        this.textPaddingVertical = UITools.dip2px(context, textPaddingVertical);
        this.marginRight = UITools.dip2px(context, marginRight);
        this.paintColor = paintColor;
        this.strokeWidth = UITools.dip2px(context, strokeWidth);
        this.cornerRadius = UITools.dip2px(context , cornerRadius);
        this.textMinWidth = UITools.dip2px(context, textMinWidth);
    }

    /**
     *
     * @param position 4个值时每个值对应一个角（同时作用于该角的x、y半径）；8个值时按 Path 圆角数组顺序逐一对应
     */
    public void setCornerRadiusPosition(boolean[] position){
        if (position.length != 4 && position.length != 8){
            throw new IllegalArgumentException("position length should be 4 or 8, got " + position.length);
        }
        // Example: {true,false,true,false} becomes {r,r,0,0,r,r,0,0}. This rounds the top-left and
        // bottom-right corners, since Path takes the corners clockwise from top-left.
        if (position.length == 4){
            boolean[] newPosition = new boolean[8];
            for (int i = 0; i < 4; i++){
                newPosition[i * 2] = position[i];
                newPosition[i * 2 + 1] = position[i];
            }
            position = newPosition;
        }
        // Radii are copied from cornerRadius at this moment. False slots stay 0, so those corners
        // are square.
        cornerRadiusArray = new float[position.length];
        for (int i = 0; i < position.length; i++){
            if (position[i]){
                cornerRadiusArray[i] = cornerRadius;
            }
        }
    }

    /**
     * 设置填充颜色，0为不填充
     */
    public void setSolidColor(@ColorInt int solidColor){
        // Any non-zero colour switches draw from a stroked outline to a filled box, so fully
        // transparent black cannot be used as a fill.
        this.solidColor = solidColor;
    }

    public void setPaintColor(@ColorInt int paintColor){
        this.paintColor = paintColor;
    }

    /**
     * The gradient is used only when both colours are non-zero. It then replaces the solid or
     * stroke style with a fill.
     */
    public void setGradient(@ColorInt int startColor, @ColorInt int endColor){
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * A value of 0 leaves the text in paintColor.
     */
    public void setTextColor(@ColorInt int textColor){
        this.textColor = textColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Saved before the paint is switched to the span's size, so that draw can restore it to
        // locate the host line.
        originTextSize = paint.getTextSize();
        paint.setTextSize(textSize);
        // Example: text 40 px wide with textMinWidth 60, horizontal padding 8, stroke 2 and margin
        // 4 gives 60 + 16 + 4 + 4 = 84.
        int w = (int) (measureTextMinWidth(paint, text, start, end) + textPaddingHorizontal * 2 + strokeWidth * 2 + marginRight);
        return w;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Restores the host size, so the centre computed next follows the surrounding text and not
        // the span's own size.
        paint.setTextSize(originTextSize);
        //第一步，计算原始文本的上下坐标和中心点
        float textViewBottomY = y + paint.getFontMetrics().descent;
        float textViewTopY = y + paint.getFontMetrics().ascent;
        float textViewCenterY = textViewTopY + (textViewBottomY - textViewTopY) / 2;

        // A solid fill takes priority over the outline. The stroke width set below has no effect
        // on a FILL style.
        if (solidColor != 0){
            paint.setColor(solidColor);
            paint.setStyle(Paint.Style.FILL);
        }else{
            paint.setColor(paintColor);
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(textSize);
        //第二步：根据变化后的字体大小，计算矩形框的上下坐标、高度
        float height = paint.getFontMetrics().descent - paint.getFontMetrics().ascent ;//高度

        //top：中心点y坐标 - 字体高度一半 - textPaddingVertical，且不小于 top + strokeWidth/2
        //bottom：中心点y坐标 + 字体高度一半 + textPaddingVertical，且不大于 bottom - strokeWidth/2
        float rectfTop = Math.max(textViewCenterY - height/2 - textPaddingVertical ,  top + strokeWidth / 2);
        // Example: centre 50, span font height 20 and vertical padding 4 give a box from 36 to 64,
        // unless the clamps pull it inside the line bounds.
        float rectfBottom = Math.min(textViewCenterY + height/2 + textPaddingVertical ,  bottom - strokeWidth / 2);

        //第三步：计算矩形框的长度(开始坐标：x + strokeWidth / 2   结束坐标(宽度)：measureTextMinWidth(paint, text, start, end) + textPaddingHorizontal * 2 + strokeWidth * 2)
        //开始坐标：x + strokeWidth / 2，即填充坐标为（x + strokeWidth / 2）至（x + measureTextMinWidth(paint, text, start, end) + textPaddingHorizontal * 2 + strokeWidth * 2）
        rectf.set(x + strokeWidth / 2,
                rectfTop,
                x + measureTextMinWidth(paint, text, start, end) + textPaddingHorizontal * 2 + strokeWidth * 2, rectfBottom);

        // Colour stops run from the canvas origin to the box's bottom-right corner. MIRROR
        // reflects the ramp beyond that range.
        if (startColor != 0 && endColor != 0){
            paint.setShader(new LinearGradient(0, 0, x + measureTextMinWidth(paint, text, start, end) + textPaddingHorizontal * 2 + strokeWidth * 2, rectfBottom, startColor, endColor, Shader.TileMode.MIRROR));
            paint.setStyle(Paint.Style.FILL);
        }

        //第四步：绘制矩形
        if (cornerRadiusArray != null){
            // Per-corner radii need a Path, because drawRoundRect takes one radius pair for all
            // four corners.
            drawDoubleRoundRect(canvas, rectf, cornerRadiusArray, paint);
        } else {
            canvas.drawRoundRect(rectf, cornerRadius, cornerRadius, paint);
        }

        //第五步：绘制文本文字
        paint.setShader(null);
        // The shader was cleared just above so the gradient does not tint the text. Text defaults
        // to the outline colour.
        paint.setColor(paintColor);
        paint.setStyle(Paint.Style.FILL);
        //基线：文字区域底部减去 descent
        float drawY  = textViewCenterY + height / 2 - paint.getFontMetrics().descent;
        if (textColor != 0){
            paint.setColor(textColor);
        }
        // The text keeps the span's size set earlier. Its start x includes padding and stroke,
        // plus a centring offset when textMinWidth is wider than the text.
        canvas.drawText(text, start, end, getTextViewDrawX(x, paint, text, start, end) , drawY, paint);
    }

    private float getTextViewDrawX(float x, Paint paint, CharSequence text, int start, int end){
        float textWidth = paint.measureText(text, start, end);
        // Example: text 40 px, textMinWidth 60, padding 8, stroke 2 gives x + 8 + 2 + 10, which
        // centres the text in the widened box.
        if (textWidth > textMinWidth){
            return x + textPaddingHorizontal  + strokeWidth;
        }else {
            return x + textPaddingHorizontal  + strokeWidth + (textMinWidth - textWidth) / 2;
        }
    }

    /**
     * Box width: the measured text width, raised to textMinWidth when smaller. With textMinWidth
     * of 0 or less, the measured width always wins.
     */
    private float measureTextMinWidth(Paint paint, CharSequence text, int start, int end) {
        float textWidth = paint.measureText(text, start, end);
        if (textWidth < textMinWidth){
            return textMinWidth;
        }
        return textWidth;
    }

    private void drawDoubleRoundRect(Canvas canvas, RectF rectF,float[] cornerRadii, Paint paint) {
        // A new Path each call holds the outline with per-corner radii. setCornerRadiusPosition
        // always supplies the 8 entries it needs.
        Path path = new Path();
        path.addRoundRect(rectF, cornerRadii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }}
