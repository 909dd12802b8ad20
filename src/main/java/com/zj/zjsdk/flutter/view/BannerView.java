/*
 * Banner ad platform view. The constructor loads a banner for the current activity with posId,
 * width and height, and the banner is shown in the container once loaded. The banner is destroyed
 * when Flutter disposes the view, and errors and interactions go to Dart through AdEventHandler.
 */
package com.zj.zjsdk.flutter.view;

import android.app.Activity;
import android.content.Context;

import com.zj.zjsdk.api.v2.ZJAdLoadListener;
import com.zj.zjsdk.api.v2.banner.ZJBannerAd;
import com.zj.zjsdk.flutter.ZJAndroid;
import com.zj.zjsdk.flutter.event.AdEventHandler;

import io.flutter.plugin.common.BasicMessageChannel;

import org.json.JSONObject;

/**
 * Banner platform view, type code 5 in ZJViewFactory. The ad is shown into the container view.
 */
public class BannerView extends BaseAdView {

    private ZJBannerAd ad;

    public BannerView(BasicMessageChannel<Object> sdkMessageChannel, Context context, int id, Object params) {
        super(sdkMessageChannel, context, id, params, 5);
    }

    /**
     * Needs no args beyond posId, width and height, which the base already read.
     */
    @Override
    public void onParseArguments(JSONObject jsonObject) {

    }

    @Override
    public void onViewCreated() {
        Activity activity = ZJAndroid.activity;
        // The activity is read once here; a null one ends the load with an event and no retry.
        if (activity == null) {
            AdEventHandler.onActivityNullWhenLoad(sdkMessageChannel, adType, viewId);
            return;
        }
        ZJBannerAd.loadAd(activity, posId, width, height, new ZJAdLoadListener<ZJBannerAd>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                AdEventHandler.onAdError(sdkMessageChannel, adType, errorCode, errorMsg, viewId);
            }

            @Override
            public void onAdLoaded(ZJBannerAd loadedAd) {
                // Kept so onDisposed can destroy it; a dispose before loading finds null and
                // destroys nothing.
                ad = loadedAd;
                ad.setAdInteractionListener(createInteractionListener());
                ad.show(container);
            }
        });
    }

    @Override
    public void onDisposed() {
        if (ad != null) {
            ad.onDestroy();
        }
    }
}
