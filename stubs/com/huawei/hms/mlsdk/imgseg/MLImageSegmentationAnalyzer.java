package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.Arrays;

/**
 * Stand-in for Huawei ML Kit's MLImageSegmentationAnalyzer (not served). It computes the foreground
 * from the picture itself: the background colour is the per-channel median of the border pixels, and
 * every pixel farther than {@link #THRESHOLD} from it (RGB distance) keeps its colour while the rest
 * become transparent. A picture of nothing but background gives an all-transparent foreground.
 */
public class MLImageSegmentationAnalyzer {

    private static final int THRESHOLD = 60;

    private final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    /** Segments the frame; the returned task reports on the main looper. */
    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Task<MLImageSegmentation> task = new Task<>();
        Bitmap bitmap = frame.readBitmap();
        if (bitmap == null) {
            task.setException(new IllegalArgumentException("The frame holds no bitmap"));
        } else {
            task.setResult(new MLImageSegmentation(foreground(bitmap)));
        }
        return task;
    }

    /** Releases the analyzer; the stand-in holds nothing to release. */
    public void stop() throws IOException {
    }

    private static Bitmap foreground(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        int[] border = new int[2 * w + 2 * h];
        for (int x = 0; x < w; x++) {
            border[x] = pixels[x];
            border[w + x] = pixels[(h - 1) * w + x];
        }
        for (int y = 0; y < h; y++) {
            border[2 * w + y] = pixels[y * w];
            border[2 * w + h + y] = pixels[y * w + w - 1];
        }
        int r = median(border, 16);
        int g = median(border, 8);
        int b = median(border, 0);

        for (int i = 0; i < pixels.length; i++) {
            int dr = Color.red(pixels[i]) - r;
            int dg = Color.green(pixels[i]) - g;
            int db = Color.blue(pixels[i]) - b;
            if (dr * dr + dg * dg + db * db <= THRESHOLD * THRESHOLD) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        Bitmap foreground = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        foreground.setPixels(pixels, 0, w, 0, 0, w, h);
        return foreground;
    }

    // Median of one 8-bit channel, the one at the given bit shift.
    private static int median(int[] colors, int shift) {
        int[] channel = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            channel[i] = (colors[i] >> shift) & 0xFF;
        }
        Arrays.sort(channel);
        return channel[channel.length / 2];
    }
}
