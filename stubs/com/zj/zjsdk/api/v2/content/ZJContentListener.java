/* Stand-in for the ZJ ad SDK (an ad service, not rebuilt here): only the members the plug-in calls. */
package com.zj.zjsdk.api.v2.content;

public interface ZJContentListener {
    void onPageEnter();

    void onPageLeave();
}
