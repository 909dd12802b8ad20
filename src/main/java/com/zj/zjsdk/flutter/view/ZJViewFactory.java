/*
 * Builds the Android platform views that back the Flutter ad widgets. register adds one factory
 * per view type string, and each factory holds the shared SDK message channel and a numeric type.
 * create switches on that type to build the matching ad view from the context, the view id and the
 * creation arguments. The arguments are decoded with JSONMessageCodec, so they arrive as
 * JSON-derived objects. An unknown type yields a placeholder view that shows an unsupported-type
 * message instead of failing.
 */
package com.zj.zjsdk.flutter.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

/**
 * <p>
 * view 工厂类
 */
public class ZJViewFactory extends PlatformViewFactory {

    private final BasicMessageChannel<Object> sdkMessageChannel;
    /**
     * The numeric ad type chosen at registration, which create uses to pick the view class.
     */
    private final int type;
    /**
     * Only the content ad factory is given a messenger; all the others keep null.
     */
    private final BinaryMessenger messenger;

    public ZJViewFactory(BasicMessageChannel<Object> sdkMessageChannel, int type) {
        // Convenience form for views that do not need a messenger, which leaves it null.
        this(sdkMessageChannel, type, null);
    }

    public ZJViewFactory(BasicMessageChannel<Object> sdkMessageChannel, int type, BinaryMessenger messenger) {
        super(JSONMessageCodec.INSTANCE);
        this.sdkMessageChannel = sdkMessageChannel;
        this.type = type;
        this.messenger = messenger;
    }

    public static void register(BinaryMessenger messenger, PlatformViewRegistry registry, BasicMessageChannel<Object> sdkMessageChannel) {
        // Each string must match the viewType the Flutter side asks for. Splash, banner, native
        // express, draw, content, news and task map to types 1, 5, 6, 7, 8, 9 and 11.
        registry.registerViewFactory("zj_android/splash_view", new ZJViewFactory(sdkMessageChannel, 1));
        registry.registerViewFactory("zj_android/banner_view", new ZJViewFactory(sdkMessageChannel, 5));
        registry.registerViewFactory("zj_android/native_express_view", new ZJViewFactory(sdkMessageChannel, 6));
        registry.registerViewFactory("zj_android/draw_ad_view", new ZJViewFactory(sdkMessageChannel, 7));
        registry.registerViewFactory("zj_android/content_ad_view", new ZJViewFactory(sdkMessageChannel, 8, messenger));
        registry.registerViewFactory("zj_android/news_ad_view", new ZJViewFactory(sdkMessageChannel, 9));
        registry.registerViewFactory("zj_android/task_ad_view", new ZJViewFactory(sdkMessageChannel, 11));
    }

    @NonNull
    @Override
    public PlatformView create(Context context, int id, Object args) {
        PlatformView view;
        switch (type) {
            case 1:
                view = new SplashView(sdkMessageChannel, context, id, args);
                break;
            case 5:
                view = new BannerView(sdkMessageChannel, context, id, args);
                break;
            case 6:
                view = new NativeExpressView(sdkMessageChannel, context, id, args);
                break;
            case 7:
                view = new DrawAdView(sdkMessageChannel, context, id, args);
                break;
            case 8:
                // ContentAdView is the only view built with the messenger, which is null unless
                // this factory was created for type 8 through register.
                view = new ContentAdView(messenger, sdkMessageChannel, context, id, args);
                break;
            case 9:
                view = new NewsAdView(sdkMessageChannel, context, id, args);
                break;
            case 11:
                view = new TaskAdView(sdkMessageChannel, context, id, args);
                break;
            default:
                // No type registered above reaches this branch; it applies only to a factory built
                // directly with another number. For example, type 3 shows "Type of [3] not
                // support!".
                view = new PlatformView() {
                    @NonNull
                    @Override
                    public View getView() {
                        TextView textView = new TextView(context);
                        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        textView.setGravity(Gravity.CENTER);
                        textView.setText("Type of [" + type + "] not support!");
                        return textView;
                    }

                    @Override
                    public void dispose() {

                    }
                };
                break;
        }
        return view;
    }
}
