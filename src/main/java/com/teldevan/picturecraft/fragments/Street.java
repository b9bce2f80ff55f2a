package com.teldevan.picturecraft.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.databinding.FragmentStreetBinding;

/**
 * Street tab of BackgroundChanger: lists its pictures; a tap sets the picture as the background.
 */
public class Street extends PictureFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentStreetBinding binding = FragmentStreetBinding.inflate(inflater, container, false);
        showPictures(binding.recyclerView, false, R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5);
        return binding.getRoot();
    }
}
