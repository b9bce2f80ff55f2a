package com.teldevan.picturecraft.myTouch;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that moves its view with one finger, and with two fingers moves, pinch-zooms
 * (0.5x to 10x) and rotates it, through the view's translation, scale and rotation.
 */
public class MultiTouchListener2 implements View.OnTouchListener {

    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 10f;

    private final View view;
    private int lastCount;
    private float lastX, lastY, lastSpanLength;
    private Vector2D lastSpan = new Vector2D();

    public MultiTouchListener2(Activity activity, View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int count = Math.min(event.getPointerCount(), 2);
        int action = event.getActionMasked();
        // Screen positions: the first finger's raw point, and the second finger's offset turned
        // from the view's own (scaled, rotated) coordinates into screen coordinates.
        Vector2D span = new Vector2D();
        if (count == 2) {
            double angle = Math.toRadians(view.getRotation());
            float dx = (event.getX(1) - event.getX(0)) * view.getScaleX();
            float dy = (event.getY(1) - event.getY(0)) * view.getScaleY();
            span.set((float) (dx * Math.cos(angle) - dy * Math.sin(angle)),
                    (float) (dx * Math.sin(angle) + dy * Math.cos(angle)));
        }
        float x = event.getRawX() + span.x / 2;
        float y = event.getRawY() + span.y / 2;
        float spanLength = span.length();

        if (action == MotionEvent.ACTION_MOVE && count == lastCount) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
            if (count == 2 && lastSpanLength > 0 && spanLength > 0) {
                float scale = view.getScaleX() * spanLength / lastSpanLength;
                scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setRotation(view.getRotation() + Vector2D.getAngle(lastSpan, new Vector2D(span.x, span.y)));
            }
        }
        // A finger going up ends the current gesture; the next move starts afresh.
        lastCount = action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP ? 0 : count;
        lastX = x;
        lastY = y;
        lastSpan = span;
        lastSpanLength = spanLength;
        return true;
    }
}
