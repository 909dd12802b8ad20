/*
 * Lazy fetchers for media store URIs: creating one does no I/O, and each loadData opens a fresh
 * stream that the caller must close.
 */
package mediastore;

import android.content.Context;
import android.net.Uri;

import com.garlaren.dsp.internal.model.ModelLoader.DataFetcher;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Fetchers that open a media store stream through the context's ContentResolver when asked.
 */
public final class UriFetchers {

    /**
     * The original media of an original URI.
     */
    public static DataFetcher<InputStream> originalFetcher(Context context, Uri uri) {
        return () -> open(context, uri);
    }

    /**
     * The thumbnail that a thumbnail URI names.
     */
    public static DataFetcher<InputStream> thumbnailFetcher(Context context, Uri uri) {
        return () -> open(context, uri);
    }

    private static InputStream open(Context context, Uri uri) throws FileNotFoundException {
        // openInputStream may return null; turning that into FileNotFoundException means loadData
        // either returns a stream or throws.
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException("No stream for " + uri);
        }
        return stream;
    }
}
