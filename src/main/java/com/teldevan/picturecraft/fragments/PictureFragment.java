package com.teldevan.picturecraft.fragments;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/**
 * Base of the background and sky tabs: fills a tab's RecyclerView with its pictures in a grid.
 */
public abstract class PictureFragment extends Fragment {

    protected void showPictures(RecyclerView recyclerView, boolean sky, Integer... pictures) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(new BackgroundAdapter(Arrays.asList(pictures), sky));
    }
}
