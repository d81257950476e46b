/*
 * Stand-in for FaceUnity's BeautyControlView (demo UI module, not served): a panel of sliders for
 * the main beauty levels; moving one writes its level to the beauty parameters (BeautyConfig), as
 * the module's panel does. It keeps the control listener (the renderer).
 */
package com.faceunity.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.faceunity.OnFUControlListener;

import java.util.function.Consumer;
import java.util.function.Supplier;

import lib.beauty.param.config.BeautyConfig;

public class BeautyControlView extends LinearLayout {
    private OnFUControlListener listener;

    public BeautyControlView(Context context) {
        this(context, null);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slider("blur_level", "磨皮", () -> BeautyConfig.blurLevel, v -> BeautyConfig.blurLevel = v);
        slider("color_level", "美白", () -> BeautyConfig.colorLevel, v -> BeautyConfig.colorLevel = v);
        slider("red_level", "红润", () -> BeautyConfig.redLevel, v -> BeautyConfig.redLevel = v);
        slider("eye_enlarging", "大眼", () -> BeautyConfig.eyeEnlarging, v -> BeautyConfig.eyeEnlarging = v);
        slider("cheek_thinning", "瘦脸", () -> BeautyConfig.cheekThinning, v -> BeautyConfig.cheekThinning = v);
    }

    /** A label and a 0..100 slider whose content description is the parameter's key. */
    private void slider(String key, String label, Supplier<Float> get, Consumer<Float> set) {
        TextView text = new TextView(getContext());
        text.setText(label);
        addView(text);
        SeekBar bar = new SeekBar(getContext());
        bar.setContentDescription(key);
        bar.setMax(100);
        bar.setProgress(Math.round(get.get() * 100));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                set.accept(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(bar);
    }

    public void setOnFUControlListener(OnFUControlListener listener) {
        this.listener = listener;
    }
}
