package com.teldevan.picturecraft.touch;

import android.app.Activity;
import android.view.View;

/**
 * Drag, pinch-zoom and rotate for the background changer's cut-out; the same gestures as
 * myTouch.MultiTouchListener2, taking the view first.
 */
public class MultiTouchListener2 extends com.teldevan.picturecraft.myTouch.MultiTouchListener2 {

    public MultiTouchListener2(View view, Activity activity) {
        super(activity, view);
    }
}
