/* Stand-in for the ZJ ad SDK (an ad service, not rebuilt here): only the members the plug-in calls. */
package com.zj.zjsdk.api.v2.news;

import com.zj.zjsdk.api.v2.ZJAd;

public class ZJNewsAd extends ZJAd {
    public static void loadAd(String posId, String userId, ZJNewsAdLoadListener listener) {
        load(posId, new ZJNewsAd(), listener);
    }
}
