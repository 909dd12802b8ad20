/*
 * Loads a picture into an ImageView without blocking the caller: a new thread opens and decodes
 * the stream, and only a decoded bitmap is posted to the main looper, where views may be touched.
 */
package com.garlaren.dsp.internal.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * 图片加载：后台线程读取并解码，主线程设置
 */
public class ImageLoader {

    /**
     * Reads the picture at url (http(s), file). A url that cannot be read or decoded leaves the
     * view as it was.
     */
    public static void loadImage(ImageView imageView, String url) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for bytes it cannot decode, so nothing is posted then.
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (Exception ignored) {
            }
        }).start();
    }
}
