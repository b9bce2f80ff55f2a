package com.teldevan.picturecraft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.databinding.FragmentFantasyBinding;

/**
 * Fantasy tab of BackgroundChanger: lists its pictures; a tap sets the picture as the background.
 */
public class Fantasy extends PictureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFantasyBinding binding = FragmentFantasyBinding.inflate(inflater, container, false);
        showPictures(binding.recyclerViewFa, false, R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5);
        return binding.getRoot();
    }
}
