/*
 * Robolectric tests of the original and thumbnail URI loaders. Each test builds a loader from its
 * factory, checks which URIs it handles and checks the inputs for which buildLoadData returns
 * null. It then serves the URI through the shadow ContentResolver and reads the loaded bytes back.
 */
package com.garlaren.dsp.internal.uri;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import com.garlaren.dsp.internal.model.ModelLoader;
import com.garlaren.dsp.internal.model.ModelLoaderFactory;
import com.garlaren.dsp.internal.video.VideoFrameOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import load.Options;
import signature.UriKey;

@RunWith(RobolectricTestRunner.class)
public class UriLoadersTest {

    private static final Uri ORIGINAL = Uri.parse("content://media/external/video/media/7");
    private static final Uri THUMBNAIL = Uri.parse("content://media/external/images/thumbnails/3");
    /**
     * A content URI outside the media store authority, so neither loader handles it.
     */
    private static final Uri OTHER = Uri.parse("content://com.example.files/media/7");

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The interface has no methods, so an anonymous empty class serves.
     */
    private final ModelLoaderFactory multiFactory = new ModelLoaderFactory() {
    };

    /** The load data carries the URI's key and its fetcher reads what the ContentResolver serves. */
    private void assertLoads(ModelLoader.LoadData<InputStream> data, Uri uri) throws Exception {
        assertEquals(new UriKey(uri), data.key);
        try (InputStream in = data.fetcher.loadData()) {
            assertArrayEquals(uri.toString().getBytes(), in.readAllBytes());
        }
    }

    private void serve(Uri uri) {
        // The served bytes are the URI's own text, which assertLoads compares against.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(uri.toString().getBytes()));
    }

    @Test
    public void originalLoaderTakesOriginalUrisAtTheOriginalFrame() throws Exception {
        ModelLoader<Uri, InputStream> loader = new OriginalUriLoader.Factory(context).build(multiFactory);
        assertTrue(loader.handles(ORIGINAL));
        // THUMBNAIL has a thumbnails path segment and ORIGINAL does not; the assertions show each
        // loader takes only its own kind.
        assertFalse(loader.handles(THUMBNAIL));
        assertFalse(loader.handles(OTHER));

        Options options = new Options();
        // With no TARGET_FRAME set the result is null, with 1000 still null, and with -1 but width
        // 0 null; only -1 with 100 by 100 yields load data.
        assertNull(loader.buildLoadData(ORIGINAL, 100, 100, options));
        options.set(VideoFrameOption.TARGET_FRAME, 1000L);
        assertNull(loader.buildLoadData(ORIGINAL, 100, 100, options));
        options.set(VideoFrameOption.TARGET_FRAME, -1L);
        assertNull(loader.buildLoadData(ORIGINAL, 0, 100, options));
        serve(ORIGINAL);
        assertLoads(loader.buildLoadData(ORIGINAL, 100, 100, options), ORIGINAL);
    }

    @Test
    public void thumbnailLoaderTakesThumbnailUrisOfValidSize() throws Exception {
        ModelLoader<Uri, InputStream> loader = new ThumbnailUriLoader.Factory(context).build(multiFactory);
        assertTrue(loader.handles(THUMBNAIL));
        assertFalse(loader.handles(ORIGINAL));
        assertFalse(loader.handles(OTHER));

        // A negative height gives no load data.
        assertNull(loader.buildLoadData(THUMBNAIL, 100, -1, new Options()));
        serve(THUMBNAIL);
        assertLoads(loader.buildLoadData(THUMBNAIL, 100, 100, new Options()), THUMBNAIL);
    }
}
