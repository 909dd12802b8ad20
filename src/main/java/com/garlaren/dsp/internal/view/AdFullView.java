/*
 * Builds a vertically stacked ad layout in code inside a FrameLayout. The image, title and
 * description are centred horizontally, a full-width call-to-action button sits below them and a
 * translucent ad label sits in the bottom-start corner. Each child is placed by its own top margin
 * from the top of the frame, not relative to the others, so changing one height means checking the
 * next margin. initViews runs in the constructor, and setData fills the views from an AdInfo.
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
 * 水平居中排列的广告展示
 */
public class AdFullView extends FrameLayout {

    public ImageView imageView;
    public TextView titleView;
    public TextView descView;
    public RoundCornerButton ctaButton;

    public AdFullView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    /**
     * smallSpace is 8dp and mediumSpace is 10dp. That gives ctaMargin 20dp, ctaSize 40dp and
     * imageSize 50dp.
     */
    public final void initViews(Context context) {
        int smallSpace = (int) DensityUtils.dpToPx(context, 8);
        int mediumSpace = (int) DensityUtils.dpToPx(context, 10);
        int ctaMargin = mediumSpace * 2;
        // Title and description share this 27dp height, even though the description allows two
        // lines.
        int textContainerHeight = (int) DensityUtils.dpToPx(context, 27);
        int ctaSize = mediumSpace * 4;
        int imageSize = mediumSpace * 5;
        // Image occupies 8dp to 58dp from the top, so the title at 96dp leaves a gap above it.
        int titleMargin = (int) DensityUtils.dpToPx(context, 96);
        // Title ends at 96dp plus 27dp, which is 123dp, so the description at 138dp starts 15dp
        // below it.
        int descMargin = (int) DensityUtils.dpToPx(context, 138);
        // Description ends at 138dp plus 27dp, which is 165dp, so the button at 195dp sits 30dp
        // lower.
        int ctaTopMargin = (int) DensityUtils.dpToPx(context, 195);
        imageView = new ImageView(context);
        LayoutParams imageLayoutParams = new LayoutParams(imageSize, imageSize);
        imageLayoutParams.setMargins(smallSpace, smallSpace, smallSpace, smallSpace);
        imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(imageLayoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView);

        titleView = new TextView(context);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, textContainerHeight);
        titleParams.setMargins(0, titleMargin, 0, 0);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL;
        titleView.setLayoutParams(titleParams);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(20);
        addView(titleView);

        descView = new TextView(context);
        LayoutParams descParams = new LayoutParams(LayoutParams.WRAP_CONTENT, textContainerHeight);
        descParams.setMargins(0, descMargin, 0, 0);
        descParams.gravity = Gravity.CENTER_HORIZONTAL;
        descView.setLayoutParams(descParams);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        descView.setMaxLines(2);
        descView.setTextColor(Color.parseColor("#FF333333"));
        descView.setTextSize(14);
        addView(descView);

        ctaButton = new RoundCornerButton(context);
        // MATCH_PARENT width minus the 20dp start and end margins makes the button span the frame
        // with 20dp inset on each side.
        LayoutParams ctaParams = new LayoutParams(LayoutParams.MATCH_PARENT, ctaSize);
        ctaParams.setMargins(ctaMargin, ctaTopMargin, ctaMargin, ctaMargin);
        ctaButton.setBackgroundResource(R.drawable.ipd_bg_light);
        ctaButton.setLayoutParams(ctaParams);
        ctaButton.setGravity(Gravity.CENTER);
        ctaButton.setTextColor(Color.WHITE);
        ctaButton.setTextSize(16);
        addView(ctaButton);

        // Semi-transparent white fill, unlike the opaque white used by the card layout.
        View adLabelView = new AdLabelView(context, "#BBFFFFFF");
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only BOTTOM is given, so the horizontal position falls back to FrameLayout's default
        // start side, and the 8dp start margin offsets it.
        labelParams.gravity = Gravity.BOTTOM;
        labelParams.setMargins(smallSpace, 0, 0, smallSpace);
        adLabelView.setLayoutParams(labelParams);
        addView(adLabelView);
    }

    /**
     * The RoundCornerButton is returned as a plain Button.
     */
    public Button getCtaBtn() {
        return ctaButton;
    }

    public void setData(AdInfo info) {
        titleView.setText(info.title);
        descView.setText(info.desc);
        // The button label is a constant, and info must be non-null, because its fields are
        // dereferenced directly.
        ctaButton.setText("查看详情");
        ImageLoader.loadImage(imageView, info.imageUrl);
    }
}
