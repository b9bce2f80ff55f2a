package com.teldevan.picturecraft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.databinding.FragmentFloralBinding;

/**
 * Floral tab of BackgroundChanger: lists its pictures; a tap sets the picture as the background.
 */
public class Floral extends PictureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFloralBinding binding = FragmentFloralBinding.inflate(inflater, container, false);
        showPictures(binding.recyclerViewf, false, R.drawable.fl1, R.drawable.fl2, R.drawable.fl3, R.drawable.fl4, R.drawable.fl5);
        return binding.getRoot();
    }
}
