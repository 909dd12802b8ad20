/*
 * Native express ad platform view. The constructor loads the ad for the current activity with
 * posId, width and height, and the ad is shown in the container once onAdLoaded fires. It is
 * destroyed on dispose, and errors, show, click and close go to Dart with adType 6.
 */
package com.zj.zjsdk.flutter.view;

import android.app.Activity;
import android.content.Context;

import com.zj.zjsdk.api.v2.ZJAdLoadListener;
import com.zj.zjsdk.api.v2.express.ZJNativeExpressAd;
import com.zj.zjsdk.flutter.ZJAndroid;
import com.zj.zjsdk.flutter.event.AdEventHandler;

import io.flutter.plugin.common.BasicMessageChannel;

import org.json.JSONObject;

/**
 * Native express platform view, type code 6 in ZJViewFactory. The ad is shown into the container view.
 */
public class NativeExpressView extends BaseAdView {

    private ZJNativeExpressAd ad;

    public NativeExpressView(BasicMessageChannel<Object> sdkMessageChannel, Context context, int id, Object params) {
        super(sdkMessageChannel, context, id, params, 6);
    }

    @Override
    public void onParseArguments(JSONObject jsonObject) {

    }

    @Override
    public void onViewCreated() {
        Activity activity = ZJAndroid.activity;
        // Read once at construction; a null activity sends an event and leaves the container
        // empty.
        if (activity == null) {
            AdEventHandler.onActivityNullWhenLoad(sdkMessageChannel, adType, viewId);
            return;
        }
        ZJNativeExpressAd.loadAd(activity, posId, width, height, new ZJAdLoadListener<ZJNativeExpressAd>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                AdEventHandler.onAdError(sdkMessageChannel, adType, errorCode, errorMsg, viewId);
            }

            @Override
            public void onAdLoaded(ZJNativeExpressAd loadedAd) {
                // Held for onDisposed, and set before show.
                ad = loadedAd;
                ad.setAdInteractionListener(createInteractionListener());
                ad.show(container);
            }
        });
    }

    @Override
    public void onDisposed() {
        // Null if the view is disposed before the ad loads or the load failed.
        if (ad != null) {
            ad.onDestroy();
        }
    }
}
