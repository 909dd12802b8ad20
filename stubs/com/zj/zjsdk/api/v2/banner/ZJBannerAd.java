/* Stand-in for the ZJ ad SDK (an ad service, not rebuilt here): only the members the plug-in calls. */
package com.zj.zjsdk.api.v2.banner;

import android.app.Activity;

import com.zj.zjsdk.api.v2.ZJAd;
import com.zj.zjsdk.api.v2.ZJAdLoadListener;

public class ZJBannerAd extends ZJAd {
    public static void loadAd(Activity activity, String posId, int width, int height, ZJAdLoadListener<ZJBannerAd> listener) {
        load(posId, new ZJBannerAd(), listener);
    }
}
