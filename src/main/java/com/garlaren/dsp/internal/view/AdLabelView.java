/*
 * Draws a small ad badge: a 10dp icon followed by a fixed text label over a rounded,
 * solid-coloured background. The colour comes from the constructor, with a grey default.
 * initLayout and initContent build the children in the constructor. The background is built in
 * onLayout, so it exists only after the first layout pass.
 */
package com.garlaren.dsp.internal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlaren.dsp.R;

import display.DensityUtils;

/**
 * 带图标的“广告”角标
 */
public class AdLabelView extends FrameLayout {

    public final String colorHex;
    public ShapeDrawable background;

    public AdLabelView(Context context) {
        // Default grey used when a caller gives no colour.
        this(context, "#90CCCCCC");
    }

    public AdLabelView(Context context, String colorHex) {
        super(context);
        // Assigned before anything else runs, because onLayout reads it to colour the background.
        this.colorHex = colorHex;
        initLayout(context);
        initContent(context);
    }

    public final void initLayout(Context context) {
        int padding = (int) DensityUtils.dpToPx(context, 2);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(padding, padding, padding, padding);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Callers that set their own params after construction, as both ad views do, replace
        // these.
        setLayoutParams(layoutParams);
    }

    public final void initContent(Context context) {
        int iconSize = (int) DensityUtils.dpToPx(context, 10);
        // The 12dp start margin against the 10dp icon leaves a 2dp gap between icon and text.
        int textMargin = (int) DensityUtils.dpToPx(context, 12);

        ImageView labelIcon = new ImageView(context);
        LayoutParams iconLayoutParams = new LayoutParams(iconSize, iconSize);
        iconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        labelIcon.setLayoutParams(iconLayoutParams);
        labelIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        labelIcon.setImageResource(R.drawable.ipd_dsp_icon);
        addView(labelIcon);

        TextView labelTextView = new TextView(context);
        // Text height equals iconSize, so the 8sp text is centred in a 10dp band level with the
        // icon.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, iconSize);
        layoutParams.setMargins(textMargin, 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        labelTextView.setLayoutParams(layoutParams);
        labelTextView.setTextColor(Color.parseColor("#FF999999"));
        labelTextView.setTextSize(8);
        labelTextView.setGravity(Gravity.CENTER);
        labelTextView.setText("广告");
        addView(labelTextView);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The background is built on the first layout and rebuilt only when the bounds change;
        // other passes keep the existing drawable.
        if (background != null && !changed) {
            return;
        }
        float radius = 4f;
        float[] radiusArr = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RectF rectF = new RectF(0f, 0f, 0f, 20f);
        RoundRectShape roundRectShape = new RoundRectShape(radiusArr, rectF, null);
        background = new ShapeDrawable(roundRectShape);
        // An unparsable colorHex throws IllegalArgumentException here during layout, since the
        // constructor does not check it.
        background.getPaint().setColor(Color.parseColor(colorHex));
        background.getPaint().setStyle(Paint.Style.FILL);
        Rect padding = new Rect(0, 0, 0, 0);
        background.setPadding(padding);
        setBackground(background);
    }
}
