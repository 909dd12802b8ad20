/* Stand-in for Flutter's Android embedding (the host engine, served by no registry here): only the members this project calls. */
package io.flutter.plugin.common;

/** A named channel: each message is encoded with the codec and handed to the messenger. */
public final class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(T message) {
        messenger.send(name, codec.encodeMessage(message));
    }
}
