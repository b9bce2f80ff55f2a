/*
 * Lets the user hand-erase or restore parts of the bitmap held in
 * BackgroundChanger.backgroundChanger.toErase. onCreate wires the toolbar, then
 * drawtheObjectToRemove scales that bitmap to fit the screen area between the top and bottom bars
 * and places a HoverViewBG in mainLayout. Buttons and seek bars only forward to that view, so they
 * do nothing until it exists. Pressing next stores the view's saved bitmap back into toErase and
 * finishes with RESULT_OK, which is how the edited image gets back to the caller.
 */
package com.teldevan.picturecraft.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.view.HoverViewBG;

public class ManualErase extends AppCompatActivity {

    /**
     * Layout metrics, all in pixels, that drawtheObjectToRemove recomputes on each call.
     */
    double viewRatio;
    int viewHeight;
    int viewWidth;
    double bmRatio;
    int actionBarHeight;
    int bottombarHeight;
    double mDensity;
    int bmWidth;
    int bmHeight;
    /**
     * Stays null when no source bitmap was available, which is why every handler checks it first.
     */
    HoverViewBG bgHoverView;
    ImageView back, next, undo, redo, erase, unerase;
    SeekBar brushSize, brushOffset;
    FrameLayout mainLayout;
    RelativeLayout subBottomBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_erase);
        back = findViewById(R.id.back);
        next = findViewById(R.id.next);
        undo = findViewById(R.id.undoButton);
        redo = findViewById(R.id.redoButton);
        erase = findViewById(R.id.erase_sub_button);
        unerase = findViewById(R.id.unerase_sub_button);
        brushSize = findViewById(R.id.brush_siz_seekbar);
        brushOffset = findViewById(R.id.brush_offset_seekbar);
        mainLayout = findViewById(R.id.mainLayout);
        subBottomBar = findViewById(R.id.subBottomBar);
        // After an undo, the undo button is refreshed inline, the same logic as updateUndoButton.
        // Redo is refreshed as well, since undoing normally makes a redo possible.
        undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bgHoverView != null) {
                    bgHoverView.undo();
                    if (bgHoverView.checkUndoEnable()) {
                        undo.setEnabled(true);
                        undo.setAlpha(1.0f);
                    } else {
                        undo.setEnabled(false);
                        undo.setAlpha(0.3f);
                    }
                }
                updateRedoButton();
            }
        });

        // A redo can change both stacks, so both buttons are refreshed afterwards.
        redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bgHoverView != null) {
                    bgHoverView.redo();
                }
                updateUndoButton();
                updateRedoButton();
            }
        });
        // Mode buttons act as a radio pair: both are cleared, then only the tapped one is marked
        // selected.
        unerase.setOnClickListener(v -> {
            if (bgHoverView != null) {
                bgHoverView.switchMode(HoverViewBG.UNERASE_MODE);
            }
            resetSubEraserButtonState();
            unerase.setSelected(true);
        });

        erase.setOnClickListener(v -> {
            if (bgHoverView != null) {
                bgHoverView.switchMode(HoverViewBG.ERASE_MODE);
            }
            resetSubEraserButtonState();
            erase.setSelected(true);
        });
        // The thumb moves up by 20 before the maximum is widened to 200, so progress, and hence
        // brush size, ranges from 0 to 200.
        brushSize.incrementProgressBy(20);
        brushSize.setMax(200);
        brushSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The value is applied only when the finger lifts, so dragging does not resize the
            // brush on every progress step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null && bgHoverView != null) {
                    bgHoverView.setEraseBrushSize(seekBar.getProgress());
                }
            }
        });
        brushOffset.incrementProgressBy(20);
        brushOffset.setMax(200);
        brushOffset.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null && bgHoverView != null) {
                    bgHoverView.setPointerOffset(seekBar.getProgress());
                }
            }
        });
        // The editing view is built only if the shared activity and its bitmap both exist.
        // Otherwise the screen shows no canvas and the controls stay inert.
        if (BackgroundChanger.backgroundChanger != null && BackgroundChanger.backgroundChanger.toErase!=null){
            drawtheObjectToRemove(BackgroundChanger.backgroundChanger.toErase,ManualErase.this);
        }
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bgHoverView != null) {
                    // The result goes back through the shared static field rather than the Intent,
                    // which carries no extras.
                    BackgroundChanger.backgroundChanger.toErase  = bgHoverView.saveDrawnBitmap();
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The bitmap is fitted to the area left after subtracting 110 dp and 60 dp of bars, keeping
     * its aspect ratio. The context argument is not used; the activity itself is passed to the
     * view.
     */
    public void drawtheObjectToRemove(Bitmap bitmap, Context context) {

        mDensity = getResources().getDisplayMetrics().density;
        // The dp-to-pixel conversion uses density. For example, at density 3 the two bars take 330
        // px and 180 px.
        actionBarHeight = (int) (110 * mDensity);
        bottombarHeight = (int) (60 * mDensity);
        viewWidth = getResources().getDisplayMetrics().widthPixels;
        // For example, on a 1080x2340 screen at density 3, the view is 1080 wide by 1830 high, so
        // viewRatio is about 1.694.
        viewHeight = getResources().getDisplayMetrics().heightPixels - actionBarHeight - bottombarHeight;
        viewRatio = (double) viewHeight / viewWidth;
        if (bitmap != null) {
            bmRatio = (double) bitmap.getHeight() / bitmap.getWidth();
            // A bitmap relatively wider than the view is fitted by width, otherwise by height.
            // With a 1080x1830 view, a 1000x1000 bitmap (ratio 1) becomes 1080x1080, and a
            // 1000x2000 bitmap (ratio 2) becomes 915x1830.
            if (bmRatio < viewRatio) {
                bmWidth = viewWidth;
                bmHeight = (int) (bmWidth * ((double) bitmap.getHeight() / bitmap.getWidth()));
            } else {
                bmHeight = viewHeight;
                bmWidth = (int) (bmHeight * ((double) bitmap.getWidth() / bitmap.getHeight()));
            }
            // Scaling uses no filtering. The view gets both the scaled bitmap size and the full
            // view size, and the view's layout params fill the whole area, leaving the bitmap
            // smaller in one dimension.
            bitmap = Bitmap.createScaledBitmap(bitmap, bmWidth, bmHeight, false);
            bgHoverView = new HoverViewBG(ManualErase.this, bitmap, bmWidth, bmHeight, viewWidth, viewHeight);
            bgHoverView.setLayoutParams(new ViewGroup.LayoutParams(viewWidth, viewHeight));
            mainLayout.addView(bgHoverView);
            bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Sets a starting pointer offset of 1 before any seek bar input.
            bgHoverView.setPointerOffset(1);
        }

    }

    /**
     * Disabled buttons are dimmed to 30% opacity, enabled ones restored to full. Nothing changes
     * while the view is absent.
     */
    public void updateRedoButton() {
        if (bgHoverView != null) {
            if (bgHoverView.checkRedoEnable()) {
                redo.setEnabled(true);
                redo.setAlpha(1.0f);
            } else {
                redo.setEnabled(false);
                redo.setAlpha(0.3f);
            }
        }
    }

    public void updateUndoButton() {
        if (bgHoverView != null) {
            if (bgHoverView.checkUndoEnable()) {
                undo.setEnabled(true);
                undo.setAlpha(1.0f);
            } else {
                undo.setEnabled(false);
                undo.setAlpha(0.3f);
            }
        }
    }

    /**
     * Sets the view's magic threshold to 0. It has no effect before the view exists.
     */
    public void resetSeekBar() {
        if (bgHoverView != null) {
            bgHoverView.setMagicThreshold(0);
        }
    }

    /**
     * Only clears the selection state; callers then select the button that was tapped.
     */
    public void resetSubEraserButtonState() {
        erase.setSelected(false);
        unerase.setSelected(false);
    }
}
