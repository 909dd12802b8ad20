/*
 * Robolectric tests of the ad views. The card and full views get AdInfo whose image comes from a
 * local HTTP server, and their child views and loaded picture are checked. The label's background
 * colour and the round button's colours and corner radii are checked after a forced layout.
 */
package com.garlaren.dsp.internal.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.dsp.internal.ad.AdInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void layout(View view, int width, int height) {
        // EXACTLY specs force the given size, and layout then runs the view's own layout code as a
        // real parent would.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Runs the main looper until the image view has a picture, or 3 s have passed. */
    private static ImageView awaitImage(ImageView imageView) throws InterruptedException {
        for (int i = 0; i < 300 && imageView.getDrawable() == null; i++) {
            // Each round sleeps so the loader thread can progress, then idles the main looper to
            // run any bitmap it posted.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return imageView;
    }

    @Test
    public void cardAndFullViewsShowTheAdInfo() throws Exception {
        // Read relative to the working directory, so the test must run from the module root.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ipd_dsp_icon.png"));
        // Port 0 lets the system pick a free port, read back through getAddress when building the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            // /missing.png has no context, so the server answers 404, openStream throws and the
            // view keeps no drawable.
            for (String path : new String[]{"/ad.png", "/missing.png"}) {
                AdInfo info = new AdInfo();
                info.title = "Title";
                info.desc = "Description";
                info.imageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + path;
                AdCardView card = new AdCardView(context);
                AdFullView full = new AdFullView(context);
                card.setData(info);
                full.setData(info);
                for (FrameLayout view : new FrameLayout[]{card, full}) {
                    // Children 1 to 4 must be the title, description, button text and label, in
                    // that order; index 0 is not checked.
                    assertEquals("Title", ((TextView) view.getChildAt(1)).getText().toString());
                    assertEquals("Description", ((TextView) view.getChildAt(2)).getText().toString());
                    assertEquals("查看详情", ((TextView) view.getChildAt(3)).getText().toString());
                    assertEquals(AdLabelView.class, view.getChildAt(4).getClass());
                }
                if (path.equals("/ad.png")) {
                    assertNotNull(awaitImage(card.imageView).getDrawable());
                    assertNotNull(awaitImage(full.imageView).getDrawable());
                } else {
                    // A fixed wait gives the failing request time to finish before the single idle
                    // and the null checks.
                    Thread.sleep(300);
                    shadowOf(Looper.getMainLooper()).idle();
                    assertNull(card.imageView.getDrawable());
                    assertNull(full.imageView.getDrawable());
                }
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void labelFillsWithItsColourAtFirstLayout() {
        AdLabelView plain = new AdLabelView(context);
        AdLabelView white = new AdLabelView(context, "#FFFFFFFF");
        // Before any layout the label has no background yet.
        assertNull(plain.background);
        layout(plain, 40, 20);
        layout(white, 40, 20);
        // The plain label defaults to #90CCCCCC; the one given #FFFFFFFF uses white.
        assertEquals(Color.parseColor("#90CCCCCC"), plain.background.getPaint().getColor());
        assertEquals(Color.WHITE, white.background.getPaint().getColor());
        assertEquals("广告", ((TextView) plain.getChildAt(1)).getText().toString());
    }

    @Test
    public void roundCornerButtonUsesHalfItsHeightAndKeepsValidColours() {
        RoundCornerButton button = new RoundCornerButton(context);
        // An unparsable colour is ignored and leaves the default, and null is ignored too, which
        // keeps the earlier blue.
        button.setCornerStrokeColor("not a colour");
        assertEquals("#90CCCCCC", button.getCornerStrokeColor());
        button.setCornerStrokeColor("#FF0000FF");
        button.setCornerStrokeColor(null);
        assertEquals("#FF0000FF", button.getCornerStrokeColor());
        layout(button, 100, 30);
        // The shape's private outer radii hold x and y for each of the four corners; a button 30
        // px high gives 15 for all eight.
        float[] radii = ReflectionHelpers.getField(button.cornerDrawable.getShape(), "mOuterRadii");
        assertArrayEquals(new float[]{15, 15, 15, 15, 15, 15, 15, 15}, radii, 0f);
        assertEquals(Color.BLUE, button.cornerDrawable.getPaint().getColor());
    }
}
