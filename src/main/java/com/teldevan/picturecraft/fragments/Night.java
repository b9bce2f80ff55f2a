package com.teldevan.picturecraft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.databinding.FragmentNightBinding;

/**
 * Night tab of SkyChanger: lists its pictures; a tap sets the picture as the sky.
 */
public class Night extends PictureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentNightBinding binding = FragmentNightBinding.inflate(inflater, container, false);
        showPictures(binding.recyclerViewN, true, R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5);
        return binding.getRoot();
    }
}
