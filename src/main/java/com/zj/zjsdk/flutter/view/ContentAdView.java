/*
 * Content ad platform view. It loads a content ad by posId and shows it as a fragment inside the
 * container, found by containerId. Page enter and leave go out on the view's own channel, while
 * show, click, close and errors go on the shared SDK channel. The host activity must be a
 * FragmentActivity.
 */
package com.zj.zjsdk.flutter.view;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zj.zjsdk.api.v2.ZJAdLoadListener;
import com.zj.zjsdk.api.v2.content.ZJContentAd;
import com.zj.zjsdk.api.v2.content.ZJContentListener;
import com.zj.zjsdk.flutter.ZJAndroid;
import com.zj.zjsdk.flutter.event.AdEventHandler;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMessageCodec;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Description: 内容广告视图, type code 8 in ZJViewFactory. The content page's own events go on a
 * channel of this view, "zj_android/content_ad_view_" + viewId.
 */
public class ContentAdView extends BaseAdView {

    /**
     * Opened after the base constructor, so it is read only when the page reports an event.
     */
    private final BasicMessageChannel<Object> contentMessageChannel;

    private ZJContentAd contentAd;

    public ContentAdView(BinaryMessenger messenger, BasicMessageChannel<Object> sdkMessageChannel, Context context, int id, Object params) {
        super(sdkMessageChannel, context, id, params, 8);
        // The name carries the view id, so each view gets its own channel; view 4 uses
        // zj_android/content_ad_view_4.
        contentMessageChannel = new BasicMessageChannel<>(messenger, "zj_android/content_ad_view_" + id, JSONMessageCodec.INSTANCE);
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
        // The content page is shown as a fragment.
        if (!(activity instanceof FragmentActivity)) {
            // Sends the found activity's class name and loads nothing.
            AdEventHandler.onActivityNotFlutterFragmentActivity(sdkMessageChannel, adType, viewId, activity.getClass().getName());
            return;
        }
        // Unlike the other views, this load takes only posId; width and height are not passed.
        ZJContentAd.loadAd(posId, new ZJAdLoadListener<ZJContentAd>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                AdEventHandler.onAdError(sdkMessageChannel, adType, errorCode, errorMsg, viewId);
            }

            @Override
            public void onAdLoaded(ZJContentAd ad) {
                contentAd = ad;
                contentAd.setAdInteractionListener(createInteractionListener());
                contentAd.setContentListener(new ZJContentListener() {
                    @Override
                    public void onPageEnter() {
                        // Each page event is a one-entry map from event to onPageEnter or
                        // onPageLeave.
                        contentMessageChannel.send(Collections.singletonMap("event", "onPageEnter"));
                    }

                    @Override
                    public void onPageLeave() {
                        contentMessageChannel.send(Collections.singletonMap("event", "onPageLeave"));
                    }
                });
                // The cast holds because of the instanceof check above, and the activity captured
                // then is used even if ZJAndroid.activity has since changed.
                contentAd.showAsFragment((FragmentActivity) activity, containerId);
            }
        });
    }

    @Override
    public void onDisposed() {
        // Null when disposed before the ad loaded or when the load never started.
        if (contentAd != null) {
            contentAd.onDestroy();
        }
    }
}
