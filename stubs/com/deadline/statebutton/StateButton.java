/* Stand-in for StateButton (com.deadline.statebutton). */
package com.deadline.statebutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button that shows its state: faded while disabled, dimmed while pressed. */
public class StateButton extends AppCompatButton {
    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only the alpha changes here. StateButton colours each state's text, background and
        // stroke from its own attributes, which this stub ignores.
        setAlpha(!isEnabled() ? 0.5f : isPressed() ? 0.8f : 1f);
    }
}
