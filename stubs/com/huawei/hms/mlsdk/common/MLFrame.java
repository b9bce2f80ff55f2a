package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

/**
 * Stand-in for Huawei ML Kit's MLFrame: holds the picture handed to an analyzer.
 */
public class MLFrame {

    private Bitmap bitmap;

    private MLFrame() {
    }

    public Bitmap readBitmap() {
        return bitmap;
    }

    /**
     * Builds a frame around a bitmap.
     */
    public static class Creator {

        private final MLFrame frame = new MLFrame();

        public Creator setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public MLFrame create() {
            return frame;
        }
    }
}
