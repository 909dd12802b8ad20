/* Stand-in for the ZJ ad SDK (an ad service, not rebuilt here): only the members the plug-in calls. */
package com.zj.zjsdk.api.v2.content;

import com.zj.zjsdk.api.v2.ZJAd;
import com.zj.zjsdk.api.v2.ZJAdLoadListener;

/** The content page: besides the ad events it reports when its page is entered and left. */
public class ZJContentAd extends ZJAd {
    public ZJContentListener contentListener;

    public static void loadAd(String posId, ZJAdLoadListener<ZJContentAd> listener) {
        load(posId, new ZJContentAd(), listener);
    }

    public void setContentListener(ZJContentListener listener) {
        contentListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        contentListener = null;
    }

    @Override
    protected void onPage(boolean entered) {
        if (contentListener == null) {
            return;
        }
        if (entered) {
            contentListener.onPageEnter();
        } else {
            contentListener.onPageLeave();
        }
    }
}
