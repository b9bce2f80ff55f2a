package com.teldevan.picturecraft.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.teldevan.picturecraft.activities.ManualErase;
import com.teldevan.picturecraft.myTouch.HoverView2;

/**
 * ManualErase's editing view over the cut-out. In ERASE_MODE strokes make the brushed pixels
 * transparent, in UNERASE_MODE they bring them back from the original bitmap. The brush, pointer
 * offset, undo and redo are HoverView2's.
 */
public class HoverViewBG extends HoverView2 {

    public static final int ERASE_MODE = 0;
    public static final int UNERASE_MODE = 1;

    public HoverViewBG(Context context, Bitmap bitmap, int bmWidth, int bmHeight, int viewWidth, int viewHeight) {
        super(context, bitmap, bmWidth, bmHeight, viewWidth, viewHeight);
    }

    public void switchMode(int mode) {
        this.mode = mode;
    }

    /** The edited cut-out, at the bitmap's size. */
    public Bitmap saveDrawnBitmap() {
        return layer.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void resetLayer() {
        System.arraycopy(source, 0, pixels, 0, pixels.length);
    }

    @Override
    protected void brushPixel(int i, int mode) {
        pixels[i] = mode == ERASE_MODE ? 0 : source[i];
    }

    @Override
    protected void updateButtons() {
        if (getContext() instanceof ManualErase) {
            ((ManualErase) getContext()).updateUndoButton();
            ((ManualErase) getContext()).updateRedoButton();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(layer, null, dst, null);
        drawPointer(canvas);
    }
}
