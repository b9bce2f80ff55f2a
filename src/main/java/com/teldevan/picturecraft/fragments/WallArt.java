package com.teldevan.picturecraft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.databinding.FragmentWallArtBinding;

/**
 * Wall art tab of BackgroundChanger: lists its pictures; a tap sets the picture as the background.
 */
public class WallArt extends PictureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWallArtBinding binding = FragmentWallArtBinding.inflate(inflater, container, false);
        showPictures(binding.recyclerViewW, false, R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5);
        return binding.getRoot();
    }
}
