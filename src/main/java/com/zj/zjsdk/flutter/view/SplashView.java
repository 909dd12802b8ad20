/*
 * Loads a splash ad sized to the view's width and height when the view is created, and shows it
 * directly in the view's container. Its show, show-error, click and close callbacks and its reward
 * verification are turned into events on the SDK message channel. Only a null activity stops the
 * load. No creation argument is parsed, and nothing is released on disposal.
 */
package com.zj.zjsdk.flutter.view;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.zj.zjsdk.api.v2.splash.ZJSplashAd;
import com.zj.zjsdk.api.v2.splash.ZJSplashAdInteractionListener;
import com.zj.zjsdk.api.v2.splash.ZJSplashAdLoadListener;
import com.zj.zjsdk.flutter.ZJAndroid;
import com.zj.zjsdk.flutter.event.AdEventHandler;

import io.flutter.plugin.common.BasicMessageChannel;

import org.json.JSONObject;

public class SplashView extends BaseAdView {

    public SplashView(BasicMessageChannel<Object> sdkMessageChannel, Context context, int id, Object params) {
        // 1 matches the splash_view type number used by ZJViewFactory.
        super(sdkMessageChannel, context, id, params, 1);
    }

    @Override
    public void onParseArguments(JSONObject jsonObject) {

    }

    @Override
    public void onViewCreated() {
        Activity activity = ZJAndroid.activity;
        if (activity == null) {
            AdEventHandler.onActivityNullWhenLoad(sdkMessageChannel, adType, viewId);
            return;
        }
        // The activity read above is the one handed to the SDK, so a later change to
        // ZJAndroid.activity does not affect this load.
        ZJSplashAd.loadAd(activity, posId, width, height, new ZJSplashAdLoadListener() {
            @Override
            public void onError(int errorCode, @NonNull String errorMsg) {
                AdEventHandler.onAdError(sdkMessageChannel, adType, errorCode, errorMsg, viewId);
            }

            @Override
            public void onAdLoaded(@NonNull ZJSplashAd zjSplashAd) {
                zjSplashAd.setAdInteractionListener(new ZJSplashAdInteractionListener() {
                    @Override
                    public void onSplashAdShow() {
                        AdEventHandler.onAdShow(sdkMessageChannel, adType, viewId);
                    }

                    @Override
                    public void onSplashAdShowError(int errorCode, @NonNull String errorMsg) {
                        // A failure to show reaches Flutter as the same ad error event as a
                        // failure to load, so the two differ only in their code and message.
                        AdEventHandler.onAdError(sdkMessageChannel, adType, errorCode, errorMsg, viewId);
                    }

                    @Override
                    public void onSplashAdClick() {
                        AdEventHandler.onAdClick(sdkMessageChannel, adType, viewId);
                    }

                    @Override
                    public void onSplashAdClose() {
                        AdEventHandler.onAdClose(sdkMessageChannel, adType, viewId);
                    }
                });
                // Unlike the news view, the reward event carries the callback's params as a
                // string, or an empty string when they are null.
                zjSplashAd.setRewardListener(params -> AdEventHandler.onAdRewardVerify(sdkMessageChannel, adType, params != null ? params.toString() : "", viewId));
                zjSplashAd.show(container);
            }
        });
    }

    @Override
    public void onDisposed() {

    }
}
