/*
 * Provides an InputStream of a Uri's thumbnail. handles() accepts only Uris that
 * UriUtils.isThumbnailUri approves. buildLoadData returns LoadData keyed by a UriKey of the Uri,
 * with UriFetchers.thumbnailFetcher as the source, whenever UriUtils accepts the size, and it does
 * not look at the options. Factory creates a new loader on each build call.
 */
package com.garlaren.dsp.internal.uri;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.garlaren.dsp.internal.model.ModelLoader;
import com.garlaren.dsp.internal.model.ModelLoaderFactory;

import mediastore.UriFetchers;
import mediastore.UriUtils;

import java.io.InputStream;

import load.Options;
import signature.UriKey;
import factory.LoaderFactory;

public class ThumbnailUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context appContext;

    public ThumbnailUriLoader(Context context) {
        // Keeps only the application context, so no Activity is held through this loader.
        appContext = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        // Unlike the original-content loader, no TARGET_FRAME option is required here; a valid
        // size alone is enough.
        if (UriUtils.isValidSize(width, height)) {
            return new LoadData<>(new UriKey(model), UriFetchers.thumbnailFetcher(appContext, model));
        }
        // Null when the size is rejected.
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return UriUtils.isThumbnailUri(uri);
    }

    public static class Factory implements LoaderFactory<Uri, InputStream> {

        public final Context appContext;

        public Factory(Context context) {
            // The raw context is stored here; the loader constructor reduces it to the application
            // context.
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
            return new ThumbnailUriLoader(appContext);
        }
    }
}
