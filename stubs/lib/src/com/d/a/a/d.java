// Stands for the image library's resize processor: scales a bitmap to a fixed size (the mask's).
package com.d.a.a;

import android.graphics.Bitmap;

/**
 * Scales with filtering and ignores the aspect ratio.
 */
public class d implements com.a.a.c {
    private final int width;
    private final int height;

    public d(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Bitmap a(Bitmap source) {
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
