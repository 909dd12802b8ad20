/*
 * Shows one page of a task ad as a fragment inside the view's container, after making sure the
 * needed permissions are granted. On view creation it checks for a FragmentActivity, then either
 * shows the ad at once or asks TaskAdUtil to request permissions and continues in that callback.
 * showAd puts up a loading dialog, loads the ad for the user id and picks the fragment that
 * matches the requested page. Failures reach Flutter as ad error events, with -2 for refused
 * permissions and -1 for an unknown page.
 */
package com.zj.zjsdk.flutter.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zj.zjsdk.api.v2.task.ZJTaskAd;
import com.zj.zjsdk.api.v2.task.ZJTaskAdLoadListener;
import com.zj.zjsdk.flutter.ZJAndroid;
import com.zj.zjsdk.flutter.event.AdEventHandler;
import com.zj.zjsdk.flutter.util.TaskAdUtil;

import io.flutter.plugin.common.BasicMessageChannel;

import org.json.JSONObject;

/**
 * Description: 任务广告视图 <br>
 */
public class TaskAdView extends BaseAdView {

    private String userId;
    private String page;

    public TaskAdView(BasicMessageChannel<Object> sdkMessageChannel, Context context, int id, Object params) {
        // 11 matches the task_ad_view type number in ZJViewFactory.
        super(sdkMessageChannel, context, id, params, 11);
    }

    @Override
    public void onParseArguments(JSONObject jsonObject) {
        this.userId = jsonObject.optString("userId", "def");
        // An empty page is still passed on to TaskAdUtil.getFragmentByPage, which decides whether
        // it maps to a fragment.
        this.page = jsonObject.optString("page", "");
    }

    @Override
    public void onViewCreated() {
        Activity activity = ZJAndroid.activity;
        if (activity == null) {
            AdEventHandler.onActivityNullWhenLoad(sdkMessageChannel, adType, viewId);
            return;
        }
        // Both the permission request and the fragment transaction go through the support fragment
        // manager, so a plain Activity is rejected here.
        if (!(activity instanceof FragmentActivity)) {
            AdEventHandler.onActivityNotFlutterFragmentActivity(sdkMessageChannel, adType, viewId, activity.getClass().getName());
            return;
        }

        if (TaskAdUtil.isAllPermissionsGranted(activity)) {
            // 有充分权限，直接展示
            showAd(ZJAndroid.activity);
        } else {
            // 没权限要先申请
            TaskAdUtil.requestPermissions(((FragmentActivity) ZJAndroid.activity).getSupportFragmentManager(), containerId, allPermissionOk -> {
                if (allPermissionOk) {
                    // 申请完了，展示
                    showAd(ZJAndroid.activity);
                } else {
                    AdEventHandler.onAdError(sdkMessageChannel, adType, -2, "权限错误，请同意电话与存储权限", viewId);
                }
            });

        }
    }

    @Override
    public void onDisposed() {

    }

    private void showAd(Activity activity) {
        // The dialog is cancelled first thing in both load callbacks, on error as well as on
        // success.
        Dialog loadingDialog = LoadingDialog.create(activity);
        loadingDialog.show();
        ZJTaskAd.loadAd(posId, userId, new ZJTaskAdLoadListener() {
            @Override
            public void onError(int errorCode, @NonNull String errorMsg) {
                loadingDialog.cancel();
                AdEventHandler.onAdError(sdkMessageChannel, adType, errorCode, errorMsg, viewId);
            }

            @Override
            public void onAdLoaded(@NonNull ZJTaskAd taskAd) {
                loadingDialog.cancel();
                Fragment pageFragment = TaskAdUtil.getFragmentByPage(taskAd, page);
                // A null fragment means the page value matched no page of the loaded ad, and this
                // is reported as error -1.
                if (pageFragment != null) {
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                            .add(containerId, pageFragment)
                            .show(pageFragment)
                            .commit();
                } else {
                    AdEventHandler.onAdError(sdkMessageChannel, adType, -1, "输入的页面错误", viewId);
                }
            }
        });
    }

}
