package com.teldevan.picturecraft.myTouch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.teldevan.picturecraft.activities.MainActivity;
import com.teldevan.picturecraft.activities.ObjectRemover;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * ObjectRemover's editing view. The picture is drawn at bmWidth x bmHeight, centred in a
 * viewWidth x viewHeight area. Dragging a finger paints a round brush, pointer-offset pixels above
 * the finger, that marks the object in translucent red; strokes can be undone and redone.
 * saveHere() fills the marked pixels in from the pixels around them and makes the result
 * MainActivity.mainActivity.universalBitmap. The brush, strokes, undo and redo are shared with
 * view.HoverViewBG, which paints the strokes into the picture instead of a mark layer.
 */
public class HoverView2 extends View {

    private static final int MARK_COLOR = 0xFFFF3030;

    protected Bitmap bitmap;
    // What the strokes paint, bitmap-sized: the marks here, the cut-out in HoverViewBG.
    protected Bitmap layer;
    protected int[] source;
    protected int[] pixels;
    protected int mode;
    protected Rect dst;
    float scale;
    int brushSize = 50;
    int pointerOffset;
    int magicThreshold;
    float touchX, touchY;
    boolean touching;
    Stroke current;
    ArrayList<Stroke> strokes = new ArrayList<>();
    ArrayList<Stroke> redoStrokes = new ArrayList<>();
    Paint markPaint = new Paint();
    Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** One brush stroke in bitmap pixels. */
    static class Stroke {
        final int mode;
        final float radius;
        final ArrayList<PointF> points = new ArrayList<>();

        Stroke(int mode, float radius) {
            this.mode = mode;
            this.radius = radius;
        }
    }

    public HoverView2(Context context, Bitmap bitmap, int bmWidth, int bmHeight, int viewWidth, int viewHeight) {
        super(context);
        int left = (viewWidth - bmWidth) / 2;
        int top = (viewHeight - bmHeight) / 2;
        dst = new Rect(left, top, left + bmWidth, top + bmHeight);
        scale = (float) bitmap.getWidth() / bmWidth;
        markPaint.setAlpha(110);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(3);
        pointerPaint.setColor(Color.WHITE);
        setPicture(bitmap);
    }

    void setPicture(Bitmap bitmap) {
        this.bitmap = bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        source = new int[w * h];
        bitmap.getPixels(source, 0, w, 0, 0, w, h);
        pixels = new int[w * h];
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        strokes.clear();
        redoStrokes.clear();
        redraw();
    }

    /** Starts the layer afresh: no marks. */
    protected void resetLayer() {
        Arrays.fill(pixels, 0);
    }

    /** Applies the brush to layer pixel i. */
    protected void brushPixel(int i, int mode) {
        pixels[i] = MARK_COLOR;
    }

    /** Lets the screen refresh its undo and redo buttons. */
    protected void updateButtons() {
        if (getContext() instanceof ObjectRemover) {
            ((ObjectRemover) getContext()).updateUndoButton();
            ((ObjectRemover) getContext()).updateRedoButton();
        }
    }

    /** Repaints the layer from the kept strokes. */
    void redraw() {
        resetLayer();
        for (Stroke stroke : strokes) {
            paint(stroke, 0);
        }
        showLayer();
    }

    void showLayer() {
        layer.setPixels(pixels, 0, layer.getWidth(), 0, 0, layer.getWidth(), layer.getHeight());
        invalidate();
    }

    /** Paints the stroke's segments from point index from on, stamping the brush along each. */
    void paint(Stroke stroke, int from) {
        for (int k = from; k < stroke.points.size(); k++) {
            PointF a = stroke.points.get(Math.max(k - 1, 0));
            PointF b = stroke.points.get(k);
            int steps = Math.max(1, (int) Math.ceil(Math.hypot(b.x - a.x, b.y - a.y) / Math.max(1, stroke.radius / 2)));
            for (int t = 0; t <= steps; t++) {
                stamp(a.x + (b.x - a.x) * t / steps, a.y + (b.y - a.y) * t / steps, stroke);
            }
        }
    }

    void stamp(float cx, float cy, Stroke stroke) {
        int w = layer.getWidth();
        float r = stroke.radius;
        for (int y = Math.max(0, (int) (cy - r)); y <= Math.min(layer.getHeight() - 1, (int) (cy + r)); y++) {
            for (int x = Math.max(0, (int) (cx - r)); x <= Math.min(w - 1, (int) (cx + r)); x++) {
                if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= r * r) {
                    brushPixel(y * w + x, stroke.mode);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY() - pointerOffset;
        PointF point = new PointF((touchX - dst.left) * scale, (touchY - dst.top) * scale);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                current = new Stroke(mode, Math.max(1, brushSize * scale / 2));
                strokes.add(current);
                redoStrokes.clear();
                current.points.add(point);
                paint(current, 0);
                showLayer();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.points.add(point);
                    paint(current, current.points.size() - 1);
                    showLayer();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                current = null;
                invalidate();
                updateButtons();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, dst, null);
        canvas.drawBitmap(layer, null, dst, markPaint);
        drawPointer(canvas);
    }

    /** Ring showing where the brush paints while a finger is down. */
    protected void drawPointer(Canvas canvas) {
        if (touching) {
            canvas.drawCircle(touchX, touchY, brushSize / 2f, pointerPaint);
        }
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            redoStrokes.add(strokes.remove(strokes.size() - 1));
            redraw();
        }
        updateButtons();
    }

    public void redo() {
        if (!redoStrokes.isEmpty()) {
            strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
            redraw();
        }
        updateButtons();
    }

    public boolean checkUndoEnable() {
        return !strokes.isEmpty();
    }

    public boolean checkRedoEnable() {
        return !redoStrokes.isEmpty();
    }

    /** Brush diameter in screen pixels. */
    public void setEraseBrushSize(int size) {
        brushSize = size;
    }

    /** How far above the finger, in screen pixels, the brush paints. */
    public void setPointerOffset(int offset) {
        pointerOffset = offset;
    }

    public void setMagicThreshold(int threshold) {
        magicThreshold = threshold;
    }

    /**
     * Removes the marked object: the marked pixels are filled ring by ring from the edge inwards,
     * each with the average of its already known neighbours. The result is shown with no marks
     * left and becomes MainActivity.mainActivity.universalBitmap.
     */
    public void saveHere() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] result = source.clone();
        boolean[] known = new boolean[result.length];
        int[] todo = new int[result.length];
        int[] done = new int[result.length];
        int count = 0;
        for (int i = 0; i < result.length; i++) {
            known[i] = pixels[i] == 0;
            if (!known[i]) {
                todo[count++] = i;
            }
        }
        while (count > 0) {
            int rest = 0;
            int filled = 0;
            for (int k = 0; k < count; k++) {
                int i = todo[k], x = i % w, y = i / w, n = 0, a = 0, r = 0, g = 0, b = 0;
                for (int ny = Math.max(0, y - 1); ny <= Math.min(h - 1, y + 1); ny++) {
                    for (int nx = Math.max(0, x - 1); nx <= Math.min(w - 1, x + 1); nx++) {
                        if (known[ny * w + nx]) {
                            int c = result[ny * w + nx];
                            n++;
                            a += Color.alpha(c);
                            r += Color.red(c);
                            g += Color.green(c);
                            b += Color.blue(c);
                        }
                    }
                }
                if (n > 0) {
                    result[i] = Color.argb(a / n, r / n, g / n, b / n);
                    done[filled++] = i;
                } else {
                    todo[rest++] = i;
                }
            }
            // Everything marked: nothing to fill from.
            if (filled == 0) {
                break;
            }
            for (int k = 0; k < filled; k++) {
                known[done[k]] = true;
            }
            count = rest;
        }
        setPicture(Bitmap.createBitmap(result, w, h, Bitmap.Config.ARGB_8888));
        MainActivity.mainActivity.universalBitmap = bitmap;
        updateButtons();
    }
}
