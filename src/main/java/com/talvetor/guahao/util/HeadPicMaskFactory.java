/*
 * Lazily builds and caches two mask objects, a full-size one and a small one. Each is created on
 * the first request from three inputs: the mask drawable's intrinsic size, the mask drawable
 * itself and a blend drawable.
 */
package com.talvetor.guahao.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.R;

public class HeadPicMaskFactory {
    private static com.a.a.c mask;

    public static com.a.a.c getMask(Context context) {
        // The object is built only on the first call; later calls return the cached object and
        // ignore the context passed in.
        if (mask == null) {
            Drawable topMask = context.getResources().getDrawable(R.drawable.head_pic_mask);
            // Only the drawable's intrinsic width and height are used here, as the size of the
            // mask object.
            int width = topMask.getIntrinsicWidth();
            int height = topMask.getIntrinsicHeight();

            mask = new com.d.a.a.c(new com.d.a.a.d(width, height),
                    new com.d.a.a.b(context, R.drawable.head_pic_mask),
                    new com.d.a.a.a(context, R.drawable.head_pic_blend, true));
        }

        return mask;
    }

    private static com.a.a.c smallMask;

    public static com.a.a.c getSmallMask(Context context) {
        // Works the same as getMask, using the small mask and blend drawables and its own cache
        // field.
        if (smallMask == null) {
            Drawable topMask = context.getResources().getDrawable(R.drawable.head_pic_mask_small);
            int width = topMask.getIntrinsicWidth();
            int height = topMask.getIntrinsicHeight();

            smallMask = new com.d.a.a.c(new com.d.a.a.d(width, height),
                    new com.d.a.a.b(context, R.drawable.head_pic_mask_small),
                    new com.d.a.a.a(context, R.drawable.head_pic_blend_small, true));
        }
        return smallMask;
    }
}
