package com.zj.zjsdk.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zj.zjsdk.flutter.util.TaskAdUtil;
import com.zj.zjsdk.flutter.view.ZJViewFactory;

import io.flutter.plugin.platform.PlatformView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ZJAndroidTest {

    /**
     * Index order matters: the expected strings below go with these types in turn, as adType 1, 5,
     * 6, 7, 8, 9 and 11.
     */
    private static final String[] TYPES = {"splash_view", "banner_view", "native_express_view", "draw_ad_view", "content_ad_view", "news_ad_view", "task_ad_view"};
    private static final String ARGS = "{\"posId\":\"p1\",\"userId\":\"u1\",\"page\":\"taskList\"}";

    /**
     * JUnit builds a new instance for each test, so every test starts with its own activity and a
     * freshly attached host.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final FlutterHost host = new FlutterHost().attach(activity);

    /** The events that reached Dart, in order, each as "event/adType" (the content channel's without adType). */
    private String events() throws Exception {
        StringBuilder events = new StringBuilder();
        for (String line : host.messages) {
            JSONObject message = new JSONObject(line.substring(line.indexOf(": ") + 2));
            // For example, {"event":"onAdShow","adType":1} adds " onAdShow/1", and an event
            // without adType adds only its name. trim removes the leading space, and an empty list
            // gives "".
            events.append(' ').append(message.getString("event")).append(message.has("adType") ? "/" + message.get("adType") : "");
        }
        host.messages.clear();
        return events.toString().trim();
    }

    private static View tap(PlatformView view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Matches any view whose text contains the string, ignoring case, and clicks the first
        // match; no match throws IndexOutOfBoundsException.
        found.get(0).performClick();
        return found.get(0);
    }

    @Test
    public void registersTheSevenViewTypesAndTracksTheActivity() {
        HashSet<String> expected = new HashSet<>();
        for (String type : TYPES) {
            expected.add("zj_android/" + type);
        }
        assertEquals(expected, host.factories.keySet());
        assertSame(activity, ZJAndroid.activity);
        host.plugin.onDetachedFromActivity();
        assertNull(ZJAndroid.activity);
    }

    @Test
    public void eachViewShowsItsAdAndReportsTapsUntilDisposed() throws Exception {
        // Granting these first keeps the task view from asking for them; the last test covers the
        // request itself.
        shadowOf(activity.getApplication()).grantPermissions(TaskAdUtil.PERMISSIONS);
        // One line per TYPES entry. The content view also reports entering its page, and only the
        // splash view reports both a click and a reward. The news view reports only its reward,
        // and the task view sends nothing.
        String[] expected = {
                "onAdShow/1 onAdClick/1 onAdRewardVerify/1 onAdClose/1",
                "onAdShow/5 onAdClick/5 onAdClose/5",
                "onAdShow/6 onAdClick/6 onAdClose/6",
                "onAdShow/7 onAdClick/7 onAdClose/7",
                "onAdShow/8 onPageEnter onAdClick/8 onAdClose/8",
                "onAdRewardVerify/9",
                ""};
        for (int i = 0; i < TYPES.length; i++) {
            PlatformView view = host.create("zj_android/" + TYPES[i], ARGS);
            View ad = tap(view, "Stand-in ad");
            // Taken after the ad tap and before Close, since events() clears the list; only the
            // news view's copy is checked.
            String reward = host.messages.toString();
            tap(view, "Close");
            assertEquals(TYPES[i], expected[i], events());
            view.dispose();
            ad.performClick();
            // The splash view holds no ad, so it has nothing to release.
            assertEquals(TYPES[i], i == 0 ? "onAdClick/1 onAdRewardVerify/1" : "", events());
            if (i == 5) {
                assertTrue(reward, reward.contains("\"params\":\"u1\""));
            }
        }
    }

    @Test
    public void errorsGoToDart() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(TaskAdUtil.PERMISSIONS);
        // An empty posId makes every load fail, each type reporting one onAdError in TYPES order.
        for (String type : TYPES) {
            host.create("zj_android/" + type, "{\"posId\":\"\"}");
        }
        assertEquals("onAdError/1 onAdError/5 onAdError/6 onAdError/7 onAdError/8 onAdError/9 onAdError/11", events());

        // An unknown page name fails with code -1 even when the posId is valid.
        host.create("zj_android/task_ad_view", "{\"posId\":\"p1\",\"page\":\"nope\"}");
        assertTrue(host.messages.get(0), host.messages.get(0).contains("\"code\":-1"));
        events();

        // With ZJAndroid.activity cleared, every view reports onActivityNullWhenLoad instead of
        // loading, even though the host still holds its activity.
        host.plugin.onDetachedFromActivity();
        for (String type : TYPES) {
            host.create("zj_android/" + type, ARGS);
        }
        assertEquals("onActivityNullWhenLoad/1 onActivityNullWhenLoad/5 onActivityNullWhenLoad/6 onActivityNullWhenLoad/7 onActivityNullWhenLoad/8 onActivityNullWhenLoad/9 onActivityNullWhenLoad/11", events());

        // With a plain Activity, only these three types report the problem, once each, and each
        // message names the activity's class.
        FlutterHost plain = new FlutterHost().attach(Robolectric.setupActivity(Activity.class));
        for (String type : Arrays.asList("content_ad_view", "news_ad_view", "task_ad_view")) {
            plain.create("zj_android/" + type, ARGS);
        }
        assertEquals(3, plain.messages.size());
        for (String message : plain.messages) {
            assertTrue(message, message.contains("onActivityNotFlutterFragmentActivity") && message.contains("android.app.Activity"));
        }
    }

    @Test
    public void taskViewAsksForPermissionsAndReportsRefusal() {
        // An activity takes one permission request at a time: a new one for each answer.
        for (int answer : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            FragmentActivity asking = Robolectric.setupActivity(FragmentActivity.class);
            FlutterHost host = new FlutterHost().attach(asking);
            PlatformView view = host.create("zj_android/task_ad_view", ARGS);
            // This is the request the task view made when it was created.
            ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
            assertEquals(Arrays.asList(TaskAdUtil.PERMISSIONS), Arrays.asList(request.requestedPermissions));
            asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, answer});
            shadowOf(Looper.getMainLooper()).idle();
            if (answer == PackageManager.PERMISSION_DENIED) {
                assertTrue(host.messages.toString(), host.messages.get(0).contains("\"code\":-2"));
            } else {
                // Throws unless the task-list page is now shown.
                tap(view, "task list");
            }
        }
    }

    @Test
    public void unknownTypeShowsNotSupport() {
        // A factory made for type 3 still returns a view: a TextView that names the type as
        // unsupported.
        View view = new ZJViewFactory(null, 3).create(activity, 0, null).getView();
        assertEquals("Type of [3] not support!", ((TextView) view).getText().toString());
    }
}
