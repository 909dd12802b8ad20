/*
 * Flutter plug-in entry: on engine attach it opens one JSON message channel and hands it to
 * ZJViewFactory together with the view registry. The activity callbacks keep the static activity
 * current for views created later.
 */
package com.zj.zjsdk.flutter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.zj.zjsdk.flutter.view.ZJViewFactory;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.JSONMessageCodec;

/**
 * The plug-in class that Flutter creates: opens the SDK message channel and registers the views.
 */
public class ZJAndroid implements FlutterPlugin, ActivityAware {

    /**
     * The activity the plug-in is attached to, read by the views; null when detached.
     */
    public static Activity activity;

    public BasicMessageChannel<Object> sdkMessageChannel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // Pairs with the Dart channel of the same name; JSONMessageCodec turns the event maps into
        // JSON.
        sdkMessageChannel = new BasicMessageChannel<>(binding.getBinaryMessenger(), "zj_android/sdk_message", JSONMessageCodec.INSTANCE);
        ZJViewFactory.register(binding.getBinaryMessenger(), binding.getPlatformViewRegistry(), sdkMessageChannel);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        sdkMessageChannel = null;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // Static, so every view reads the activity of the most recently attached plug-in.
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // While a configuration change recreates the activity, views created in that gap find null
        // and report onActivityNullWhenLoad.
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }
}
