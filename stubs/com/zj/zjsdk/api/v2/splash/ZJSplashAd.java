/* Stand-in for the ZJ ad SDK (an ad service, not rebuilt here): only the members the plug-in calls. */
package com.zj.zjsdk.api.v2.splash;

import android.app.Activity;

import com.zj.zjsdk.api.v2.ZJAd;

public class ZJSplashAd extends ZJAd {
    public static void loadAd(Activity activity, String posId, int width, int height, ZJSplashAdLoadListener listener) {
        load(posId, new ZJSplashAd(), listener);
    }
}
