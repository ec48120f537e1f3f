// Stands for the image loader library's bitmap processor (display options): turns a loaded bitmap into the shown one.
package com.a.a;

import android.graphics.Bitmap;

/**
 * Maps each decoded bitmap to the one that is shown.
 */
public interface c {
    Bitmap a(Bitmap source);
}
