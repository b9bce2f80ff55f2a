package com.google.android.gms.vision.face;

import android.graphics.PointF;

/**
 * Stand-in for Play Services Vision's Face: one face found by {@link FaceDetector}, with its id and
 * its bounds in the picture's pixels.
 */
public class Face {

    private final int id;
    private final PointF position;
    private final float width;
    private final float height;

    Face(int id, PointF position, float width, float height) {
        this.id = id;
        this.position = position;
        this.width = width;
        this.height = height;
    }

    public int getId() {
        return id;
    }

    /** Top-left corner of the face. */
    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
