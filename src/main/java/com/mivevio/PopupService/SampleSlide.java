/*
 * Builds a fragment that shows a layout chosen when it is created. newInstance stores the layout
 * id in a copy of the caller's extras, and onCreateView reads it back from the arguments.
 */
package com.mivevio.PopupService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * One intro slide: shows the given layout and carries the given extras as its arguments.
 */
public class SampleSlide extends Fragment {

    private static final String ARG_LAYOUT_RES_ID = "layoutResId";

    public static SampleSlide newInstance(int layoutResId, Bundle extras) {
        SampleSlide sampleSlide = new SampleSlide();
        // Copying into a new Bundle leaves the caller's bundle untouched. If extras already holds
        // a layoutResId key, the put below overwrites it.
        Bundle args = new Bundle(extras);
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        sampleSlide.setArguments(args);
        return sampleSlide;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false attaches nothing to container, because the fragment manager adds the
        // returned view. requireArguments throws if no arguments were ever set.
        return inflater.inflate(requireArguments().getInt(ARG_LAYOUT_RES_ID), container, false);
    }
}
