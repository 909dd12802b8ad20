/* Stand-in for Flutter's Android embedding (the host engine, served by no registry here): only the members this project calls. */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Carries encoded messages from the platform side to Dart. */
public interface BinaryMessenger {
    void send(String channel, ByteBuffer message);
}
