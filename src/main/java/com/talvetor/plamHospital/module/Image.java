package com.talvetor.plamHospital.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * A navigation picture. Type 0: path names a file in assets.
 */
public class Image {
	private int type;
	private String path;

	public void setType(int type) {
		this.type = type;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/** Shows the picture, sampled down by powers of two while it stays at least maxWidth x maxHeight. */
	public void show(ImageView view, int maxWidth, int maxHeight) {
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			decode(view.getContext(), options);
			options.inJustDecodeBounds = false;
			options.inSampleSize = 1;
			while (maxWidth > 0 && maxHeight > 0 && options.outWidth / (options.inSampleSize * 2) >= maxWidth
					&& options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
				options.inSampleSize *= 2;
			}
			view.setImageBitmap(decode(view.getContext(), options));
		} catch (IOException e) {
			Log.e("Image", path, e);
			view.setImageBitmap(null);
		}
	}

	private Bitmap decode(Context context, BitmapFactory.Options options) throws IOException {
		try (InputStream in = context.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in, null, options);
		}
	}
}
