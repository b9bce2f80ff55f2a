package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

/**
 * Stand-in for Play Services Vision's FaceDetector (which needs Play services on a device). It counts
 * faces from the picture itself: skin-toned pixels (a YCbCr skin rule) on a copy sampled down to at
 * most 128 px on the long side are grouped into 4-neighbour connected regions, and every region
 * covering at least 1.5% of the picture is one face.
 */
public class FaceDetector {

    public static final int NO_LANDMARKS = 0;
    public static final int ALL_LANDMARKS = 1;

    private static final int MAX_SIDE = 128;
    private static final float MIN_SHARE = 0.015f;

    private FaceDetector() {
    }

    public boolean isOperational() {
        return true;
    }

    public SparseArray<Face> detect(Frame frame) {
        SparseArray<Face> faces = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null) {
            return faces;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int step = Math.max(1, (Math.max(w, h) + MAX_SIDE - 1) / MAX_SIDE);
        int sw = (w + step - 1) / step;
        int sh = (h + step - 1) / step;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[] skin = new boolean[sw * sh];
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                skin[y * sw + x] = isSkin(pixels[y * step * w + x * step]);
            }
        }

        int minSize = Math.max(1, (int) (sw * sh * MIN_SHARE));
        int[] stack = new int[sw * sh];
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start]) {
                continue;
            }
            // Flood fill one region, clearing it as it goes and keeping its size and bounds.
            int top = 0, count = 0;
            int left = sw, right = 0, upper = sh, lower = 0;
            stack[top++] = start;
            skin[start] = false;
            while (top > 0) {
                int p = stack[--top];
                int x = p % sw;
                int y = p / sw;
                count++;
                left = Math.min(left, x);
                right = Math.max(right, x);
                upper = Math.min(upper, y);
                lower = Math.max(lower, y);
                if (x > 0 && skin[p - 1]) { skin[p - 1] = false; stack[top++] = p - 1; }
                if (x < sw - 1 && skin[p + 1]) { skin[p + 1] = false; stack[top++] = p + 1; }
                if (y > 0 && skin[p - sw]) { skin[p - sw] = false; stack[top++] = p - sw; }
                if (y < sh - 1 && skin[p + sw]) { skin[p + sw] = false; stack[top++] = p + sw; }
            }
            if (count >= minSize) {
                int id = faces.size();
                faces.append(id, new Face(id, new PointF(left * step, upper * step),
                        (right - left + 1) * step, (lower - upper + 1) * step));
            }
        }
        return faces;
    }

    public void release() {
    }

    // Skin rule in YCbCr: 77 <= Cb <= 127 and 133 <= Cr <= 173; transparent pixels are never skin.
    private static boolean isSkin(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
        double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
        return cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }

    /**
     * Builds a detector; tracking and landmarks do not change what it finds, so they are ignored.
     */
    public static class Builder {

        public Builder(Context context) {
        }

        public Builder setTrackingEnabled(boolean trackingEnabled) {
            return this;
        }

        public Builder setLandmarkType(int landmarkType) {
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }
}
