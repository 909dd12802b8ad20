/* Stand-in for the ZJ ad SDK (an ad service, not rebuilt here): only the members the plug-in calls. */
package com.zj.zjsdk.api.v2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Collections;

/**
 * The shared part of the stand-in ads. An ad is a plain view that says it is a stand-in: a tap on it
 * is a click and earns the reward, a tap on "Close" closes it. Nothing is fetched, nothing fires on a
 * timer.
 */
public abstract class ZJAd {
    public String posId;
    public ZJAdInteractionListener interactionListener;
    public ZJAdRewardListener rewardListener;

    /** An empty posId answers onError; any other loads at once. */
    protected static <T extends ZJAd> void load(String posId, T ad, ZJAdLoadListener<T> listener) {
        if (posId == null || posId.isEmpty()) {
            listener.onError(40001, "posId is empty");
            return;
        }
        ad.posId = posId;
        listener.onAdLoaded(ad);
    }

    public void setAdInteractionListener(ZJAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setRewardListener(ZJAdRewardListener listener) {
        rewardListener = listener;
    }

    public void show(ViewGroup container) {
        container.addView(createView(container.getContext(), getClass().getSimpleName()));
    }

    public void showAsFragment(FragmentActivity activity, int containerId) {
        activity.getSupportFragmentManager().beginTransaction().add(containerId, new Page(this, getClass().getSimpleName())).commit();
    }

    /** Drops the listeners: a destroyed ad reports nothing. */
    public void onDestroy() {
        interactionListener = null;
        rewardListener = null;
    }

    /** Called when a page of the ad is entered or left. */
    protected void onPage(boolean entered) {
    }

    public View createView(Context context, String label) {
        LinearLayout layout = new LinearLayout(context);
        TextView ad = new TextView(context);
        ad.setText("Stand-in ad: " + label + " " + posId);
        ad.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClick();
            }
            if (rewardListener != null) {
                rewardListener.onRewardVerify(Collections.singletonMap("posId", posId));
            }
        });
        TextView close = new TextView(context);
        close.setText("Close");
        close.setOnClickListener(v -> {
            layout.setVisibility(View.GONE);
            if (interactionListener != null) {
                interactionListener.onAdClose();
            }
        });
        layout.addView(ad);
        layout.addView(close);
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
        return layout;
    }

    /** A fragment that shows an ad, or one page of it. */
    public static class Page extends Fragment {
        public ZJAd ad;
        public String label;

        public Page() {
        }

        public Page(ZJAd ad, String label) {
            this.ad = ad;
            this.label = label;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return ad.createView(inflater.getContext(), label);
        }

        @Override
        public void onResume() {
            super.onResume();
            ad.onPage(true);
        }

        @Override
        public void onPause() {
            super.onPause();
            ad.onPage(false);
        }
    }
}
