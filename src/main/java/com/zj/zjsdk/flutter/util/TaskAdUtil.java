/*
 * Helpers for the task ad. One checks the permissions, and another requests them through a
 * view-less fragment that reports once and removes itself. A third maps a Dart page name to the
 * task ad's fragment by its index in PAGES.
 */
package com.zj.zjsdk.flutter.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zj.zjsdk.api.v2.task.ZJTaskAd;

import java.util.Arrays;

/**
 * 任务广告的权限与页面工具
 */
public class TaskAdUtil {

    /**
     * 电话与存储权限
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Page names from Dart, in the order of the task ad's page numbers.
     */
    public static final String[] PAGES = {"taskList", "taskRecord"};

    public interface PermissionCallback {
        void onResult(boolean allPermissionOk);
    }

    /**
     * Stops at the first permission not granted, so both entries of PERMISSIONS must be granted
     * for true.
     */
    public static boolean isAllPermissionsGranted(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions through a fragment placed in the container; it calls back once with
     * whether all were granted, then removes itself.
     */
    public static void requestPermissions(FragmentManager fragmentManager, int containerId, PermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.callback = callback;
        // commit is asynchronous; the request starts only when the fragment reaches onCreate.
        fragmentManager.beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * The task ad's fragment for the page name, or null for a name it does not know.
     */
    public static Fragment getFragmentByPage(ZJTaskAd taskAd, String page) {
        // List.indexOf compares with equals and gives -1 for an unknown or null name; "taskRecord"
        // maps to getFragment(1).
        int index = Arrays.asList(PAGES).indexOf(page);
        return index < 0 ? null : taskAd.getFragment(index);
    }

    public static class PermissionFragment extends Fragment {
        public PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Inside the fragment this name resolves to Fragment.requestPermissions, not the outer
            // static method; request code 1 is not checked in the result.
            requestPermissions(PERMISSIONS, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result means the request was cancelled.
            boolean allPermissionOk = grantResults.length == PERMISSIONS.length;
            // Each result is ANDed into the flag, so one denial makes it false; two grants leave
            // it true.
            for (int result : grantResults) {
                allPermissionOk &= result == PackageManager.PERMISSION_GRANTED;
            }
            // Removal is committed before the callback runs.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            callback.onResult(allPermissionOk);
        }
    }
}
