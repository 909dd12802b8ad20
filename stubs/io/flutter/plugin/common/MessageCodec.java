/* Stand-in for Flutter's Android embedding (the host engine, served by no registry here): only the members this project calls. */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
