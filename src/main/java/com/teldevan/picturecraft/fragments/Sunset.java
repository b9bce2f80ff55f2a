package com.teldevan.picturecraft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.databinding.FragmentSunsetBinding;

/**
 * Sunset tab of SkyChanger: lists its pictures; a tap sets the picture as the sky.
 */
public class Sunset extends PictureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSunsetBinding binding = FragmentSunsetBinding.inflate(inflater, container, false);
        showPictures(binding.recyclerViewSs, true, R.drawable.ss1, R.drawable.ss2, R.drawable.ss3, R.drawable.ss4, R.drawable.ss5);
        return binding.getRoot();
    }
}
