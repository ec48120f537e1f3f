/*
 * newInstance stores a drawable resource id in the arguments, and onCreateView builds an ImageView
 * from it. Because the id lives in the arguments, the page shows the same picture after the
 * fragment is recreated.
 */
package com.talvetor.guahao.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page of the first-run guide: a full-screen picture.
 */
public class GuideFragment extends Fragment {

    public static Fragment newInstance(int drawableRes) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("drawable", drawableRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        // FIT_XY stretches the picture to the view on both axes without keeping its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // The fragment must be made by newInstance; without arguments getArguments() is null here.
        image.setImageResource(getArguments().getInt("drawable"));
        return image;
    }
}
