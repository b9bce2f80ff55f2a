package com.teldevan.picturecraft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.databinding.FragmentTravelBinding;

/**
 * Travel tab of BackgroundChanger: lists its pictures; a tap sets the picture as the background.
 */
public class Travel extends PictureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTravelBinding binding = FragmentTravelBinding.inflate(inflater, container, false);
        showPictures(binding.recyclerViewt, false, R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5);
        return binding.getRoot();
    }
}
