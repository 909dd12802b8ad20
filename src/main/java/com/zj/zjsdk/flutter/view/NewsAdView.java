/*
 * Loads a news ad for this Flutter platform view, using the position id and the user id from the
 * creation arguments, and shows it as a fragment inside the view's container. Load errors and
 * reward verification are forwarded over the SDK message channel. Loading is refused with an event
 * when no activity is set or when it is not a FragmentActivity. The loaded ad is kept so that
 * disposal can destroy it.
 */
package com.zj.zjsdk.flutter.view;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.zj.zjsdk.api.v2.news.ZJNewsAd;
import com.zj.zjsdk.api.v2.news.ZJNewsAdLoadListener;
import com.zj.zjsdk.flutter.ZJAndroid;
import com.zj.zjsdk.flutter.event.AdEventHandler;

import io.flutter.plugin.common.BasicMessageChannel;

import org.json.JSONObject;

/**
 * Description: 新闻广告视图 <br>
 */
public class NewsAdView extends BaseAdView {
    private String userId;

    private ZJNewsAd newsAd;

    public NewsAdView(BasicMessageChannel<Object> sdkMessageChannel, Context context, int id, Object params) {
        // 9 is the same type number that ZJViewFactory registers for news_ad_view.
        super(sdkMessageChannel, context, id, params, 9);
    }

    @Override
    public void onParseArguments(JSONObject jsonObject) {
        // Falls back to "def" when the creation arguments carry no userId.
        userId = jsonObject.optString("userId", "def");
    }

    @Override
    public void onViewCreated() {
        Activity activity = ZJAndroid.activity;
        if (activity == null) {
            AdEventHandler.onActivityNullWhenLoad(sdkMessageChannel, adType, viewId);
            return;
        }
        // showAsFragment needs a FragmentActivity, so any other activity is reported here instead
        // of being loaded.
        if (!(activity instanceof FragmentActivity)) {
            AdEventHandler.onActivityNotFlutterFragmentActivity(sdkMessageChannel, adType, viewId, activity.getClass().getName());
            return;
        }
        ZJNewsAd.loadAd(posId, userId, new ZJNewsAdLoadListener() {
            @Override
            public void onError(int errorCode, @NonNull String errorMsg) {
                AdEventHandler.onAdError(sdkMessageChannel, adType, errorCode, errorMsg, viewId);
            }

            @Override
            public void onAdLoaded(@NonNull ZJNewsAd zjNewsAd) {
                NewsAdView.this.newsAd = zjNewsAd;
                // The reward event carries userId rather than the params passed to the callback.
                newsAd.setRewardListener(params -> AdEventHandler.onAdRewardVerify(sdkMessageChannel, adType, userId, viewId));
                // 展示
                newsAd.showAsFragment((FragmentActivity) ZJAndroid.activity, containerId);
            }
        });
    }

    @Override
    public void onDisposed() {
        // newsAd stays null when the ad never loaded, so there is nothing to destroy. Any error
        // from onDestroy is swallowed so that disposal does not throw.
        if (newsAd != null) {
            try {
                newsAd.onDestroy();
            } catch (Throwable ignored) {
            }
        }
    }
}
