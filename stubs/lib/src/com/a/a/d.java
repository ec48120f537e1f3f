// Stands for the image loader library's loader: loads a URL's image on a background thread into an ImageView.
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Two daemon threads fetch, decode and process each URL; the main thread then sets the bitmap only
 * if the view still wants that URL, and nothing is cached.
 */
public class d {
    private static d instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The URL each view last asked for, so a recycled row never shows an older row's image. */
    private final Map<ImageView, String> pending = new WeakHashMap<>();

    public static synchronized d a(Context context) {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    public void a(String url, ImageView view) {
        a(url, view, null);
    }

    public void a(String url, ImageView view, c options) {
        view.setImageDrawable(null);
        pending.put(view, url);
        executor.execute(() -> {
            Bitmap bitmap = load(url, options);
            handler.post(() -> {
                if (bitmap != null && url.equals(pending.get(view))) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap load(String url, c options) {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null || options == null ? bitmap : options.a(bitmap);
        } catch (Exception e) {
            return null;
        }
    }
}
