/*
 * Contract for loaders that map a model to LoadData: handles screens models by type, and
 * buildLoadData pairs a cache key with a DataFetcher that reads nothing until loadData is called.
 */
package com.garlaren.dsp.internal.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import load.Options;

/**
 * Turns a model (such as a Uri) into load data: the key of the load and a fetcher of its data.
 */
public interface ModelLoader<Model, Data> {

    /**
     * Null when this loader cannot load the model at that size with those options.
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);

    boolean handles(@NonNull Model model);

    /**
     * Reads the data when asked.
     */
    interface DataFetcher<Data> {
        /**
         * In UriFetchers each call opens a new stream, which the caller must close.
         */
        Data loadData() throws IOException;
    }

    class LoadData<Data> {
        public final Object key;
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull Object key, @NonNull DataFetcher<Data> fetcher) {
            this.key = key;
            this.fetcher = fetcher;
        }
    }
}
