/*
 * Drives the plug-in as an engine would. attach() registers it, collecting its view factories by
 * type and recording every message it sends to Dart, then hands over the activity if there is one.
 * create() must follow attach(): it builds a view of a registered type from JSON args. run()
 * chains both, taking the type and args from the viewType and args system properties.
 */
package com.zj.zjsdk.flutter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.JSONMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Example host: plays the Flutter engine's part under Robolectric. It attaches the plug-in to a
 * FragmentActivity, creates the platform view named by -DviewType with the JSON creation args of
 * -Dargs, and prints every message the plug-in sends to Dart. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterHost {

    public final Map<String, PlatformViewFactory> factories = new HashMap<>();
    /**
     * What reached Dart, one "channel: JSON" line a message.
     */
    public final List<String> messages = new ArrayList<>();
    public final ZJAndroid plugin = new ZJAndroid();
    public Activity activity;
    private int nextViewId;

    public FlutterHost attach(Activity activity) {
        this.activity = activity;
        // Messages are decoded with the JSON codec, so anything that is not valid JSON throws
        // here. The registry answers true only for a new type; a repeated type replaces the
        // earlier factory and answers false.
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding((channel, message) -> {
            String line = channel + ": " + JSONMessageCodec.INSTANCE.decodeMessage(message);
            System.out.println(line);
            messages.add(line);
        }, (viewType, factory) -> factories.put(viewType, factory) == null));
        if (activity != null) {
            plugin.onAttachedToActivity(() -> activity);
        }
        return this;
    }

    /**
     * Creates the view as Flutter does (args encoded by Dart, decoded by the factory's codec), puts
     * it into the activity and runs the main looper.
     */
    public PlatformView create(String viewType, String argsJson) {
        // An unregistered type gives null here, so the next line throws NullPointerException.
        PlatformViewFactory factory = factories.get(viewType);
        Object args = factory.getCreateArgsCodec().decodeMessage(ByteBuffer.wrap(argsJson.getBytes(StandardCharsets.UTF_8)));
        // Ids count up from 0 for each host.
        PlatformView view = factory.create(activity, nextViewId++, args);
        if (activity != null) {
            activity.setContentView(view.getView());
        }
        // Runs what the view posted to the main thread, such as committed fragment transactions,
        // so that its messages are in messages on return.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void run() {
        attach(Robolectric.setupActivity(FragmentActivity.class));
        create(System.getProperty("viewType"), System.getProperty("args"));
        System.out.println(messages.size() + " message(s) reached Dart");
    }
}
