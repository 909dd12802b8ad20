/*
 * Common base of the ad platform views. The constructor reads the shared args and builds a
 * FrameLayout container with a generated id. It then calls onParseArguments and onViewCreated, so
 * each subclass starts its load during construction. getView hands Flutter the container, and
 * dispose forwards to onDisposed.
 */
package com.zj.zjsdk.flutter.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zj.zjsdk.api.v2.ZJAdInteractionListener;
import com.zj.zjsdk.flutter.event.AdEventHandler;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.platform.PlatformView;

import org.json.JSONObject;

/**
 * Base of the platform views: reads posId, width and height from the creation args (the JSONObject
 * that JSONMessageCodec decoded), then lets the subclass parse its own args and load its ad into
 * container.
 */
public abstract class BaseAdView implements PlatformView {

    public final BasicMessageChannel<Object> sdkMessageChannel;
    public final int adType;
    public final int viewId;
    public final String posId;
    public final int width;
    public final int height;
    /**
     * The view shown to Flutter; ads and their fragments go into it by containerId.
     */
    public final FrameLayout container;
    /**
     * A field initializer, so the id exists before the constructor body calls setId.
     */
    public final int containerId = View.generateViewId();

    public BaseAdView(BasicMessageChannel<Object> sdkMessageChannel, Context context, int id, Object params, int adType) {
        this.sdkMessageChannel = sdkMessageChannel;
        this.adType = adType;
        this.viewId = id;
        // Args that are not a JSONObject, null included, become an empty object, so posId, width
        // and height take the optString and optInt defaults.
        JSONObject jsonObject = params instanceof JSONObject ? (JSONObject) params : new JSONObject();
        posId = jsonObject.optString("posId");
        width = jsonObject.optInt("width");
        height = jsonObject.optInt("height");
        container = new FrameLayout(context);
        container.setId(containerId);
        // These hooks run before the subclass constructor body and its field initializers. A
        // subclass field given an initializer would overwrite what the hooks set, and fields
        // assigned in the subclass constructor are still unset here.
        onParseArguments(jsonObject);
        onViewCreated();
    }

    public abstract void onParseArguments(JSONObject jsonObject);

    public abstract void onViewCreated();

    public abstract void onDisposed();

    /**
     * Forwards an ad's show, click and close to Flutter.
     */
    public ZJAdInteractionListener createInteractionListener() {
        return new ZJAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdEventHandler.onAdShow(sdkMessageChannel, adType, viewId);
            }

            @Override
            public void onAdClick() {
                AdEventHandler.onAdClick(sdkMessageChannel, adType, viewId);
            }

            @Override
            public void onAdClose() {
                AdEventHandler.onAdClose(sdkMessageChannel, adType, viewId);
            }
        };
    }

    @NonNull
    @Override
    public View getView() {
        return container;
    }

    @Override
    public void dispose() {
        onDisposed();
    }
}
