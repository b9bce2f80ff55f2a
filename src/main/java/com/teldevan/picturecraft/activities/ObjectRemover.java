/*
 * Shows the bitmap in MainActivity.mainActivity.universalBitmap inside a HoverView2 sized to the
 * screen area between the top and bottom bars, where the user brushes over an object to remove.
 * Seek bars set the brush size and pointer offset, the erase button asks the view to save its
 * result, and undo/redo forward to the view. The view reports back through the public
 * updateUndoButton and updateRedoButton, and it is reached through mHoverView. Every control
 * checks that mHoverView exists, since it is created only when a bitmap is present.
 */
package com.teldevan.picturecraft.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.databinding.ActivityObjectRemoverBinding;
import com.teldevan.picturecraft.myTouch.HoverView2;

public class ObjectRemover extends AppCompatActivity {

    /**
     * Pixel measurements that drawtheObjectToRemove fills in and then hands to HoverView2.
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
     * Public, so code outside this activity can reach the editing view. It stays null if there was
     * no bitmap to draw.
     */
    public HoverView2 mHoverView;
    ActivityObjectRemoverBinding mainBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_object_remover);
        // The binding's root becomes the content view, so every view below is reached through
        // mainBinding, including mainLayout, which the editing view is added to.
        mainBinding = ActivityObjectRemoverBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        // This runs after the binding is set, because it adds the view to mainBinding.mainLayout.
        // It also runs before the listeners, so they find mHoverView already built.
        drawtheObjectToRemove(MainActivity.mainActivity.universalBitmap,ObjectRemover.this);
        // Progress grows by 20 before the maximum is set, giving a brush size range of 0 to 200.
        mainBinding.brushSizSeekbar.incrementProgressBy(20);
        mainBinding.brushSizSeekbar.setMax(200);
        mainBinding.brushSizSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Applied on release only, so intermediate drag positions never reach the view.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null && mHoverView != null) {
                    mHoverView.setEraseBrushSize(seekBar.getProgress());
                }
            }
        });
        mainBinding.brushOffsetSeekbar.incrementProgressBy(20);
        mainBinding.brushOffsetSeekbar.setMax(200);
        mainBinding.brushOffsetSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null && mHoverView != null) {
                    mHoverView.setPointerOffset(seekBar.getProgress());
                }
            }
        });
        mainBinding.eraseObj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHoverView != null) {
                    // The saving step itself is left to the view; the activity only triggers it.
                    mHoverView.saveHere();
                }
            }
        });
        // The editing view's undo and redo refresh both buttons through updateUndoButton and
        // updateRedoButton.
        mainBinding.undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHoverView != null) {
                    mHoverView.undo();
                }
            }
        });
        mainBinding.redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHoverView != null) {
                    mHoverView.redo();
                }
            }
        });
    }

    /**
     * Scales the bitmap to fit width or height of the area below a 110 dp top bar and above a 60
     * dp bottom bar, preserving aspect ratio. The context parameter is ignored.
     */
    public void drawtheObjectToRemove(Bitmap bitmap, Context context) {

        mDensity = getResources().getDisplayMetrics().density;
        actionBarHeight = (int) (110 * mDensity);
        bottombarHeight = (int) (60 * mDensity);
        viewWidth = getResources().getDisplayMetrics().widthPixels;
        viewHeight = getResources().getDisplayMetrics().heightPixels - actionBarHeight - bottombarHeight;
        viewRatio = (double) viewHeight / viewWidth;
        if (bitmap != null) {
            bmRatio = (double) bitmap.getHeight() / bitmap.getWidth();
            // For example, in a 1080x1830 view (ratio about 1.694), a 1600x1200 bitmap (ratio
            // 0.75) is fitted by width to 1080x810, while a 1000x2000 bitmap is fitted by height
            // to 915x1830.
            if (bmRatio < viewRatio) {
                bmWidth = viewWidth;
                bmHeight = (int) (bmWidth * ((double) bitmap.getHeight() / bitmap.getWidth()));
            } else {
                bmHeight = viewHeight;
                bmWidth = (int) (bmHeight * ((double) bitmap.getWidth() / bitmap.getHeight()));
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, bmWidth, bmHeight, false);
            // The view receives both the scaled bitmap size and the full view size, which it needs
            // to place the smaller bitmap within the area it covers.
            mHoverView = new HoverView2(ObjectRemover.this, bitmap, bmWidth, bmHeight, viewWidth, viewHeight);
            mHoverView.setLayoutParams(new ViewGroup.LayoutParams(viewWidth, viewHeight));
            mainBinding.mainLayout.addView(mHoverView);
            bitmap.copy(Bitmap.Config.ARGB_8888, true);

        }

    }

    /**
     * Resets the view's magic threshold to 0, doing nothing before the view exists.
     */
    public void resetSeekBar() {
        if (mHoverView != null) {
            mHoverView.setMagicThreshold(0);
        }
    }

    /**
     * Undo is usable at full opacity, or disabled and dimmed to 0.3, depending on the view's undo
     * state.
     */
    public void updateUndoButton() {
        if (mHoverView != null) {
            if (mHoverView.checkUndoEnable()) {
                mainBinding.undoButton.setEnabled(true);
                mainBinding.undoButton.setAlpha(1.0f);
            } else {
                mainBinding.undoButton.setEnabled(false);
                mainBinding.undoButton.setAlpha(0.3f);
            }
        }
    }

    /**
     * Mirrors updateUndoButton for the redo state; a null view leaves the button as it is.
     */
    public void updateRedoButton() {
        if (mHoverView != null) {
            if (mHoverView.checkRedoEnable()) {
                mainBinding.redoButton.setEnabled(true);
                mainBinding.redoButton.setAlpha(1.0f);
            } else {
                mainBinding.redoButton.setEnabled(false);
                mainBinding.redoButton.setAlpha(0.3f);
            }
        }
    }
}
