/*
 * Stand-in for the QuadFlask colour picker's ColorPickerView (com.flask.colorpicker, served only from
 * JitPack, not reachable here). A grid of colour swatches: `density` hues around the colour wheel in
 * rows from light to dark, and a row of greys from white to black. Tapping a swatch selects its colour
 * (white at first) and tells the changed and selected listeners. The wheel type sets the swatches'
 * shape: round for CIRCLE, petal-like rounded squares for FLOWER. Each swatch's content description is
 * its colour as #AARRGGBB.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's ColorPickerView is a single View that draws a wheel of colour dots the user can
 * drag across; this stub is a LinearLayout of fixed swatch rows that react only to taps, so only
 * colours from the grid can be chosen, and each tap reports one colour.
 */
public class ColorPickerView extends LinearLayout {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private static final float[] LIGHTNESS = {0.85f, 0.65f, 0.5f, 0.35f};

    private final List<OnColorSelectedListener> selectedListeners = new ArrayList<>();
    private final List<OnColorChangedListener> changedListeners = new ArrayList<>();
    private final List<View> swatches = new ArrayList<>();
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setWheel(WHEEL_TYPE wheelType, int density) {
        this.wheelType = wheelType;
        this.density = Math.max(2, density);
        build();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListeners.add(listener);
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        changedListeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private void build() {
        removeAllViews();
        swatches.clear();
        for (float lightness : LIGHTNESS) {
            int[] row = new int[density];
            for (int i = 0; i < density; i++) {
                row[i] = hsl(360f * i / density, lightness);
            }
            addRow(row);
        }
        int[] greys = new int[density];
        for (int i = 0; i < density; i++) {
            int v = Math.round(255f * (density - 1 - i) / (density - 1));
            greys[i] = Color.rgb(v, v, v);
        }
        addRow(greys);
        mark();
    }

    private static int hsl(float hue, float lightness) {
        // HSL with full saturation, as HSV: value and saturation from lightness
        float value = lightness + Math.min(lightness, 1 - lightness);
        float saturation = value == 0 ? 0 : 2 * (1 - lightness / value);
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    private void addRow(int[] colors) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        float dp = getResources().getDisplayMetrics().density;
        int side = Math.round(24 * dp);
        int margin = Math.round(2 * dp);
        for (int color : colors) {
            View swatch = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            if (wheelType == WHEEL_TYPE.CIRCLE) {
                shape.setShape(GradientDrawable.OVAL);
            } else {
                shape.setCornerRadii(new float[]{side / 2f, side / 2f, 2 * dp, 2 * dp, side / 2f, side / 2f, 2 * dp, 2 * dp});
            }
            shape.setColor(color);
            swatch.setBackground(shape);
            swatch.setTag(color);
            swatch.setContentDescription(String.format("#%08X", color));
            swatch.setOnClickListener(v -> select((Integer) v.getTag()));
            LayoutParams params = new LayoutParams(side, side);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
            swatches.add(swatch);
        }
        addView(row);
    }

    private void select(int color) {
        selectedColor = color;
        mark();
        for (OnColorChangedListener listener : changedListeners) {
            listener.onColorChanged(color);
        }
        for (OnColorSelectedListener listener : selectedListeners) {
            listener.onColorSelected(color);
        }
    }

    private void mark() {
        int stroke = Math.round(3 * getResources().getDisplayMetrics().density);
        for (View swatch : swatches) {
            boolean selected = (Integer) swatch.getTag() == selectedColor;
            swatch.setSelected(selected);
            ((GradientDrawable) swatch.getBackground()).setStroke(selected ? stroke : 0,
                    Color.luminance(selectedColor) > 0.5f ? Color.BLACK : Color.WHITE);
        }
    }
}
