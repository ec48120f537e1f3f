// Stands for the image library's blend processor: draws a drawable over (or under) the bitmap.
package com.d.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Draws the stretched drawable under the source, or on top of it when over is true.
 */
public class a implements com.a.a.c {
    private final Drawable blend;
    private final boolean over;

    public a(Context context, int blendRes, boolean over) {
        blend = context.getResources().getDrawable(blendRes);
        this.over = over;
    }

    public Bitmap a(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        blend.setBounds(0, 0, w, h);
        if (!over) {
            blend.draw(canvas);
        }
        canvas.drawBitmap(source, 0, 0, null);
        if (over) {
            blend.draw(canvas);
        }
        return out;
    }
}
