package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

/**
 * Stand-in for Huawei ML Kit's MLImageSegmentation: the result of a segmentation, the foreground
 * cut out of the picture on a transparent ARGB_8888 bitmap.
 */
public class MLImageSegmentation {

    private final Bitmap foreground;

    MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    public Bitmap getForeground() {
        return foreground;
    }
}
