package com.talvetor.plamHospital.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.talvetor.plamHospital.module.Image;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<Image> images;
	private int screenWidth;
	private int screenHeight;
	private int barHeight;

	public GalleryAdapter(Context context, ArrayList<Image> images) {
		this.context = context;
		this.images = images;
	}

	public void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	public void setBarHeight(int barHeight) {
		this.barHeight = barHeight;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = convertView == null ? new ImageView(context) : (ImageView) convertView;
		int height = screenHeight - barHeight;
		view.setLayoutParams(new Gallery.LayoutParams(screenWidth, height));
		images.get(position).show(view, screenWidth, height);
		return view;
	}
}
