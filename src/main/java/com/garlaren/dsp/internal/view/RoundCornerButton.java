/*
 * A button whose background is a solid rounded rectangle, with a corner radius of half the current
 * height. The shape is built in onLayout and is rebuilt only when the bounds change. The fill
 * colour is whatever setCornerStrokeColor last accepted, or a grey default. Because onLayout calls
 * setBackgroundDrawable, it replaces any background a caller set earlier, such as the resource the
 * ad views assign.
 */
package com.garlaren.dsp.internal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * 以半高为圆角半径、纯色填充背景的按钮
 */
public class RoundCornerButton extends AppCompatButton {

    public ShapeDrawable cornerDrawable;
    public String defaultCornerColor = "#90CCCCCC";
    /**
     * Stays null until setCornerStrokeColor receives a string that Color.parseColor accepts.
     */
    public String cornerStrokeColor;

    public RoundCornerButton(@NonNull Context context) {
        super(context);
    }

    public RoundCornerButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getCornerStrokeColor() {
        if (cornerStrokeColor != null) {
            return cornerStrokeColor;
        }
        return defaultCornerColor;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A colour change made after layout does not show until a later layout pass reports
        // changed bounds.
        if (cornerDrawable != null && !changed) {
            return;
        }
        // Half the height gives fully round ends, for example a 30dp-tall button gets a 15dp
        // radius.
        float radius = getHeight() / 2f;
        float[] radiusArr = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RectF rectF = new RectF(0f, 0f, 0f, 0f);
        RoundRectShape roundRectShape = new RoundRectShape(radiusArr, rectF, null);
        cornerDrawable = new ShapeDrawable(roundRectShape);
        cornerDrawable.getPaint().setColor(Color.parseColor(getCornerStrokeColor()));
        cornerDrawable.getPaint().setStyle(Paint.Style.FILL);
        Rect padding = new Rect(0, 0, 0, 0);
        cornerDrawable.setPadding(padding);
        // This replaces the background resource set by AdCardView and AdFullView once the first
        // layout runs.
        setBackgroundDrawable(cornerDrawable);
    }

    public void setCornerStrokeColor(String color) {
        try {
            // Parsing checks the string, and any exception, including one from null, leaves the
            // previous colour unchanged.
            Color.parseColor(color);
            cornerStrokeColor = color;
        } catch (Throwable ignored) {

        }
    }
}
