/*
 * Factory for ModelLoaders; build receives a ModelLoaderFactory, which UriLoadersTest supplies as
 * an empty one.
 */
package factory;

import androidx.annotation.NonNull;

import com.garlaren.dsp.internal.model.ModelLoader;
import com.garlaren.dsp.internal.model.ModelLoaderFactory;

/**
 * Builds a loader; teardown() releases what the factory holds.
 */
public interface LoaderFactory<Model, Data> {
    @NonNull
    ModelLoader<Model, Data> build(ModelLoaderFactory multiFactory);

    void teardown();
}
