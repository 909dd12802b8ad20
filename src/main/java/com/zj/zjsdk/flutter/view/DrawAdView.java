/*
 * Draw ad platform view. The constructor loads a draw ad for the current activity with posId,
 * width and height, and the ad is shown in the container when loaded. It is destroyed on dispose,
 * and failures and interactions reach Dart through AdEventHandler with adType 7.
 */
package com.zj.zjsdk.flutter.view;

import android.app.Activity;
import android.content.Context;

import com.zj.zjsdk.api.v2.ZJAdLoadListener;
import com.zj.zjsdk.api.v2.draw.ZJDrawAd;
import com.zj.zjsdk.flutter.ZJAndroid;
import com.zj.zjsdk.flutter.event.AdEventHandler;

import io.flutter.plugin.common.BasicMessageChannel;

import org.json.JSONObject;

/**
 * Draw (full-screen video) platform view, type code 7 in ZJViewFactory. The ad is shown into the container view.
 */
public class DrawAdView extends BaseAdView {

    private ZJDrawAd ad;

    public DrawAdView(BasicMessageChannel<Object> sdkMessageChannel, Context context, int id, Object params) {
        super(sdkMessageChannel, context, id, params, 7);
    }

    @Override
    public void onParseArguments(JSONObject jsonObject) {

    }

    @Override
    public void onViewCreated() {
        Activity activity = ZJAndroid.activity;
        // Without an activity the view stays empty and only the event is sent.
        if (activity == null) {
            AdEventHandler.onActivityNullWhenLoad(sdkMessageChannel, adType, viewId);
            return;
        }
        ZJDrawAd.loadAd(activity, posId, width, height, new ZJAdLoadListener<ZJDrawAd>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                AdEventHandler.onAdError(sdkMessageChannel, adType, errorCode, errorMsg, viewId);
            }

            @Override
            public void onAdLoaded(ZJDrawAd loadedAd) {
                // Stored before show so onDisposed can destroy it later.
                ad = loadedAd;
                ad.setAdInteractionListener(createInteractionListener());
                ad.show(container);
            }
        });
    }

    @Override
    public void onDisposed() {
        // Skipped when dispose comes before onAdLoaded or after a failed load.
        if (ad != null) {
            ad.onDestroy();
        }
    }
}
