// Stands for the image library's mask processor: keeps the bitmap only where the mask drawable is opaque.
package com.d.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

/**
 * Draws the mask, then the source in SRC_IN mode, so only the pixels the mask covers remain.
 */
public class b implements com.a.a.c {
    private final Drawable mask;

    public b(Context context, int maskRes) {
        mask = context.getResources().getDrawable(maskRes);
    }

    public Bitmap a(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        mask.setBounds(0, 0, w, h);
        mask.draw(canvas);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return out;
    }
}
