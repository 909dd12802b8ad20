/*
 * Builds one map per event and sends it on the given channel. Each public method fixes the event
 * name and adds its own pairs, and all of them go through send, so the event, adType and viewId
 * keys are always present.
 */
package com.zj.zjsdk.flutter.event;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the views' events to Dart on the SDK channel: one map a message, with the event's name,
 * adType, viewId and the event's own values.
 */
public class AdEventHandler {

    /**
     * keyValues must alternate a String name and its value; an odd count throws
     * ArrayIndexOutOfBoundsException and a non-String name throws ClassCastException. An extra
     * name equal to event, adType or viewId would replace that entry.
     */
    private static void send(BasicMessageChannel<Object> channel, String event, int adType, int viewId, Object... keyValues) {
        Map<String, Object> message = new HashMap<>();
        message.put("event", event);
        message.put("adType", adType);
        message.put("viewId", viewId);
        for (int i = 0; i < keyValues.length; i += 2) {
            message.put((String) keyValues[i], keyValues[i + 1]);
        }
        channel.send(message);
    }

    public static void onActivityNullWhenLoad(BasicMessageChannel<Object> channel, int adType, int viewId) {
        send(channel, "onActivityNullWhenLoad", adType, viewId);
    }

    public static void onActivityNotFlutterFragmentActivity(BasicMessageChannel<Object> channel, int adType, int viewId, String className) {
        send(channel, "onActivityNotFlutterFragmentActivity", adType, viewId, "className", className);
    }

    /**
     * Takes code and msg before viewId, unlike the others; onAdError(ch, 5, 10, "m", 3) sends
     * event onAdError, adType 5, viewId 3, code 10, msg m.
     */
    public static void onAdError(BasicMessageChannel<Object> channel, int adType, int code, String msg, int viewId) {
        send(channel, "onAdError", adType, viewId, "code", code, "msg", msg);
    }

    public static void onAdShow(BasicMessageChannel<Object> channel, int adType, int viewId) {
        send(channel, "onAdShow", adType, viewId);
    }

    public static void onAdClick(BasicMessageChannel<Object> channel, int adType, int viewId) {
        send(channel, "onAdClick", adType, viewId);
    }

    public static void onAdClose(BasicMessageChannel<Object> channel, int adType, int viewId) {
        send(channel, "onAdClose", adType, viewId);
    }

    public static void onAdRewardVerify(BasicMessageChannel<Object> channel, int adType, String params, int viewId) {
        send(channel, "onAdRewardVerify", adType, viewId, "params", params);
    }
}
