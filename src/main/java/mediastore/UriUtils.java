package mediastore;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Which media store URIs the loaders take: a thumbnail URI names a row of a thumbnails table
 * (content://media/.../thumbnails/...), an original URI any other media store row.
 */
public final class UriUtils {

    /**
     * Both sides must be positive; 100 by -1 fails.
     */
    public static boolean isValidSize(int width, int height) {
        return width > 0 && height > 0;
    }

    public static boolean isOriginalUri(Uri uri) {
        return isMediaStoreUri(uri) && !uri.getPathSegments().contains("thumbnails");
    }

    public static boolean isThumbnailUri(Uri uri) {
        return isMediaStoreUri(uri) && uri.getPathSegments().contains("thumbnails");
    }

    private static boolean isMediaStoreUri(Uri uri) {
        return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }
}
