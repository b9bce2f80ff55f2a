package com.google.android.gms.vision;

import android.graphics.Bitmap;

/**
 * Stand-in for Play Services Vision's Frame: holds the picture handed to a detector.
 */
public class Frame {

    private Bitmap bitmap;

    private Frame() {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Builds a frame around a bitmap.
     */
    public static class Builder {

        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
