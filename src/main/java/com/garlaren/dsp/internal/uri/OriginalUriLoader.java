/*
 * Provides an InputStream of a content Uri's original data. handles() accepts only Uris that
 * UriUtils.isOriginalUri approves. buildLoadData then returns LoadData keyed by a UriKey of the
 * Uri, with UriFetchers.originalFetcher as the source, but only when UriUtils accepts the width
 * and height and the options set TARGET_FRAME to -1. Factory keeps the given context and builds a
 * new loader on each build call, without using the passed ModelLoaderFactory.
 */
package com.garlaren.dsp.internal.uri;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlaren.dsp.internal.model.ModelLoader;
import com.garlaren.dsp.internal.model.ModelLoaderFactory;
import com.garlaren.dsp.internal.video.VideoFrameOption;

import mediastore.UriFetchers;
import mediastore.UriUtils;

import java.io.InputStream;

import load.Options;
import signature.UriKey;
import factory.LoaderFactory;

public class OriginalUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context appContext;

    public OriginalUriLoader(Context context) {
        // The application context is kept instead of the passed one, so the loader holds no
        // reference to a shorter-lived context such as an Activity.
        appContext = context.getApplicationContext();
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        if (UriUtils.isValidSize(width, height) && isOriginalSize(options)) {
            return new LoadData<>(new UriKey(model), UriFetchers.originalFetcher(appContext, model));
        }
        // Null when either check fails, for example when TARGET_FRAME is absent or is 0.
        return null;
    }

    // 仅当帧选项存在且为 -1 时处理
    public final boolean isOriginalSize(Options options) {
        Long frame = options.get(VideoFrameOption.TARGET_FRAME);
        // The null check must come first, because comparing a null Long with -1 unboxes it and
        // throws NullPointerException.
        return frame != null && frame == -1;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return UriUtils.isOriginalUri(uri);
    }

    public static class Factory implements LoaderFactory<Uri, InputStream> {

        public final Context appContext;

        public Factory(Context context) {
            // Stored exactly as passed; the switch to the application context happens in the
            // loader constructor.
            appContext = context;
        }

        @Override
        public void teardown() {

        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(
            ModelLoaderFactory multiFactory
        ) {
            return new OriginalUriLoader(appContext);
        }
    }
}
