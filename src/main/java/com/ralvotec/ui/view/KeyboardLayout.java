/*
 * Infers whether the soft keyboard is open from this layout's bottom edge. The largest bottom seen
 * is taken as the full height, and a smaller bottom is treated as the keyboard being open.
 * onLayout reports to the listener set with setListener: -1 after the first layout, -3 while
 * shrunk, and -2 when the bottom returns to full height after having shrunk.
 */
package com.ralvotec.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class KeyboardLayout extends LinearLayout {
    private KeyboardListener listener;
    private boolean keyboardShown;
    /**
     * Largest bottom coordinate seen so far; it only grows.
     */
    private int maxHeight;
    private boolean laidOut;

    public KeyboardLayout(Context context) {
            super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
    }

    public final void setListener(KeyboardListener listener) {
            this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);

            // There is a first initialization.
            if (!laidOut) {
                    this.laidOut = true;
                    // The first pass sets the baseline, so the open check below cannot fire on it,
                    // because maxHeight then equals bottom.
                    this.maxHeight = bottom;

                    if (listener != null) {
                            // initialized
                            listener.onKeyboardStateChanged(-1);
                    }
            } else {
                    // One sure thing, the max height must contain all (or the maximum) system components. :)
                    this.maxHeight = this.maxHeight < bottom ? bottom : this.maxHeight;
            }

            // Open Keyboard
            if (laidOut && (this.maxHeight > bottom)) {
                    this.keyboardShown = true;

                    if (listener != null) {
                            // Sent on every layout pass while the view is shrunk, not only when
                            // the state changes.
                            listener.onKeyboardStateChanged(-3);
                    }
            }

            // Close Keyboard
            if (laidOut && keyboardShown && (this.maxHeight == bottom)) {
                    this.keyboardShown = false;

                    if (listener != null) {
                            listener.onKeyboardStateChanged(-2);
                    }
            }
    }
}
