// Stands for the image library's processor chain: runs resize, mask and blend in turn.
package com.d.a.a;

import android.graphics.Bitmap;

/**
 * Order matters: resize, then mask, then blend.
 */
public class c implements com.a.a.c {
    private final com.a.a.c[] steps;

    public c(d resize, b mask, a blend) {
        steps = new com.a.a.c[] { resize, mask, blend };
    }

    public Bitmap a(Bitmap source) {
        for (com.a.a.c step : steps) {
            source = step.a(source);
        }
        return source;
    }
}
