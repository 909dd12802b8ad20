/* Stand-in for the ZJ ad SDK (an ad service, not rebuilt here): only the members the plug-in calls. */
package com.zj.zjsdk.api.v2.splash;

import com.zj.zjsdk.api.v2.ZJAdInteractionListener;

/** The splash ad's names for show, click and close; the stand-in never fails to show. */
public interface ZJSplashAdInteractionListener extends ZJAdInteractionListener {
    void onSplashAdShow();

    void onSplashAdShowError(int errorCode, String errorMsg);

    void onSplashAdClick();

    void onSplashAdClose();

    default void onAdShow() {
        onSplashAdShow();
    }

    default void onAdClick() {
        onSplashAdClick();
    }

    default void onAdClose() {
        onSplashAdClose();
    }
}
