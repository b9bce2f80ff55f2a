/*
 * Each row binds one drawable id to a thumbnail and a click handler. The click reaches the editing
 * screen through that screen's static instance field, and the sky flag given at construction
 * decides which screen.
 */
package com.teldevan.picturecraft.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevan.picturecraft.activities.BackgroundChanger;
import com.teldevan.picturecraft.activities.SkyChanger;
import com.teldevan.picturecraft.databinding.BackgroundAdapterBinding;

import java.util.List;

/**
 * Shows a list of drawable pictures as thumbnails. A tap puts the picture behind the cut-out in
 * BackgroundChanger, or, for sky lists, behind the picture in SkyChanger.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ViewHolder> {

    /**
     * These are drawable resource ids in grid order. The list is kept as passed, not copied.
     */
    private List<Integer> mPictures;
    private boolean mSky;

    public BackgroundAdapter(List<Integer> pictures, boolean sky) {
        mPictures = pictures;
        mSky = sky;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BackgroundAdapterBinding binding = BackgroundAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The id is final so the click listener captures this row's picture. The listener is set
        // again on every bind, so a recycled holder never keeps an earlier row's picture.
        final int picture = mPictures.get(position);
        holder.binding.imageView.setImageResource(picture);
        holder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This assumes the matching screen has already set its static field. The other
                // screen's field is never touched.
                if (mSky) {
                    SkyChanger.skyChanger.BackgroundImageSC.setImageResource(picture);
                } else {
                    BackgroundChanger.backgroundChanger.BackgroundImage.setImageResource(picture);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPictures.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        BackgroundAdapterBinding binding;

        public ViewHolder(BackgroundAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
