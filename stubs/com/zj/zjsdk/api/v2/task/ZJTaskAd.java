/* Stand-in for the ZJ ad SDK (an ad service, not rebuilt here): only the members the plug-in calls. */
package com.zj.zjsdk.api.v2.task;

import androidx.fragment.app.Fragment;

import com.zj.zjsdk.api.v2.ZJAd;

public class ZJTaskAd extends ZJAd {
    public static final int PAGE_TASK_LIST = 0;
    public static final int PAGE_TASK_RECORD = 1;

    public static void loadAd(String posId, String userId, ZJTaskAdLoadListener listener) {
        load(posId, new ZJTaskAd(), listener);
    }

    public Fragment getFragment(int page) {
        return new Page(this, page == PAGE_TASK_LIST ? "task list" : "task record");
    }
}
