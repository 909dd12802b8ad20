/*
 * Key whose equals and hashCode delegate to the Uri, so keys from equal URIs match in hash-based
 * maps.
 */
package signature;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * The key of a load made from its Uri; equal for equal URIs.
 */
public final class UriKey {
    public final Uri uri;

    public UriKey(@NonNull Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UriKey && uri.equals(((UriKey) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
