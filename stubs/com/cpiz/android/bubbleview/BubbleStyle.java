/* Stand-in for BubbleView (com.cpiz.android.bubbleview). */
package com.cpiz.android.bubbleview;

/** A view drawn as a bubble with an arrow on one side. */
public interface BubbleStyle {
    enum ArrowDirection {
        None, Left, Up, Right, Down
    }

    void setArrowDirection(ArrowDirection direction);

    /** Moves the arrow along its side to point at the given x (Up/Down) or y (Left/Right), in the bubble's coordinates. */
    void setArrowPosition(float position);
}
