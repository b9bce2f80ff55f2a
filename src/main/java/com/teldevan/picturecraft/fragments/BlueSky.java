package com.teldevan.picturecraft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.databinding.FragmentBlueSkyBinding;

/**
 * Blue sky tab of SkyChanger: lists its pictures; a tap sets the picture as the sky.
 */
public class BlueSky extends PictureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBlueSkyBinding binding = FragmentBlueSkyBinding.inflate(inflater, container, false);
        showPictures(binding.recyclerViewBs, true, R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5);
        return binding.getRoot();
    }
}
