/*
 * Builds a horizontal ad card in code inside a FrameLayout. An image sits at the start, title and
 * description text sit beside it, a pill-shaped call-to-action button sits at the end and an ad
 * label sits in the bottom-end corner. Children are placed only by gravity and fixed margins, so
 * the offsets below must stay consistent with each other. initViews runs in the constructor, and
 * setData then fills the views from an AdInfo.
 */
package com.garlaren.dsp.internal.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlaren.dsp.R;
import com.garlaren.dsp.internal.ad.AdInfo;
import com.garlaren.dsp.internal.util.ImageLoader;

import display.DensityUtils;

/**
 * 卡片样式广告展示
 */
public class AdCardView extends FrameLayout {

    public ImageView imageView;
    public TextView titleView;
    public TextView descView;
    public RoundCornerButton ctaButton;

    public AdCardView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        int padding = (int) DensityUtils.dpToPx(context, 6);
        int smallSpace = (int) DensityUtils.dpToPx(context, 8);
        int mediumSpace = (int) DensityUtils.dpToPx(context, 10);
        int descHeight = (int) DensityUtils.dpToPx(context, 16);
        // Derived sizes are multiples of mediumSpace: with 10dp this gives title 20dp, CTA height
        // 30dp, image 50dp, CTA width 80dp and text max width 200dp.
        int titleHeight = mediumSpace * 2;
        int ctaHeight = mediumSpace * 3;
        int descMargin = (int) DensityUtils.dpToPx(context, 32);
        int imageSize = mediumSpace * 5;
        // 66dp equals the 50dp image plus its 8dp start and end margins, so the text columns begin
        // just past the image.
        int leftMargin = (int) DensityUtils.dpToPx(context, 66);
        int ctaWidth = mediumSpace * 8;
        int maxWidth = mediumSpace * 20;
        imageView = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(imageSize, imageSize);
        layoutParams.setMargins(smallSpace, smallSpace, smallSpace, smallSpace);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView);

        titleView = new TextView(context);
        titleView.setMaxWidth(maxWidth);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, titleHeight);
        // The end margin of ctaWidth keeps the title out of the strip where the end-aligned button
        // is drawn.
        titleParams.setMargins(leftMargin, padding, ctaWidth, 0);
        titleView.setLayoutParams(titleParams);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(14);
        addView(titleView);

        descView = new TextView(context);
        descView.setMaxWidth(maxWidth);
        LayoutParams descParams = new LayoutParams(LayoutParams.WRAP_CONTENT, descHeight);
        // Title starts at 6dp and is 20dp tall, ending at 26dp, so a 32dp top margin leaves a 6dp
        // gap before the description.
        descParams.setMargins(leftMargin, descMargin, ctaWidth, 0);
        descView.setLayoutParams(descParams);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        descView.setMaxLines(2);
        descView.setTextColor(Color.parseColor("#FF666666"));
        descView.setTextSize(12);
        addView(descView);

        ctaButton = new RoundCornerButton(context);
        LayoutParams ctaParams = new LayoutParams(ctaWidth, ctaHeight);
        // Centred vertically at the end with an 8dp end margin, matching the image's 8dp margin on
        // the opposite side.
        ctaParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ctaParams.setMargins(0, 0, smallSpace, 0);
        ctaButton.setBackgroundResource(R.drawable.ipd_bg_light);
        ctaButton.setLayoutParams(ctaParams);
        ctaButton.setGravity(Gravity.CENTER);
        ctaButton.setTextColor(Color.WHITE);
        ctaButton.setTextSize(12);
        addView(ctaButton);

        // These params replace the ones the label sets on itself in its own constructor.
        View adLabelView = new AdLabelView(context, "#FFFFFFFF");
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.gravity = Gravity.BOTTOM | Gravity.END;
        labelParams.setMargins(0, 0, smallSpace, smallSpace);
        adLabelView.setLayoutParams(labelParams);
        addView(adLabelView);
    }

    /**
     * The RoundCornerButton is returned as a plain Button.
     */
    public Button getCtaBtn() {
        // Valid at any time after construction, because the constructor has already run initViews.
        return ctaButton;
    }

    public void setData(AdInfo info) {
        titleView.setText(info.title);
        descView.setText(info.desc);
        // The button text is fixed here and does not come from AdInfo; info must be non-null,
        // because its fields are read directly.
        ctaButton.setText("查看详情");
        ImageLoader.loadImage(imageView, info.imageUrl);
    }
}
