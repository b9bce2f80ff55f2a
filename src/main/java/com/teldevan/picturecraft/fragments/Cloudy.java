package com.teldevan.picturecraft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.databinding.FragmentCloudyBinding;

/**
 * Cloudy tab of SkyChanger: lists its pictures; a tap sets the picture as the sky.
 */
public class Cloudy extends PictureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCloudyBinding binding = FragmentCloudyBinding.inflate(inflater, container, false);
        showPictures(binding.recyclerViewC, true, R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5);
        return binding.getRoot();
    }
}
