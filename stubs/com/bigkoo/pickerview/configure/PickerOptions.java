/*
 * Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview, not served): the settings
 * the builders collect for an options or a time picker.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Holds the picker settings only as plain fields; the stub's views read a few of them and nothing
 * here checks them.
 */
public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int option1, option2, option3;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public boolean isCenterLabel = true;
    public String textContentConfirm, textContentCancel, textContentTitle;
    public int textColorConfirm = Color.rgb(0x05, 0x7d, 0xff), textColorCancel = Color.rgb(0x05, 0x7d, 0xff);
    public int textColorTitle = Color.BLACK, textColorCenter = Color.rgb(0x2a, 0x2a, 0x2a);
    public int bgColorWheel = Color.WHITE, bgColorTitle = Color.rgb(0xf5, 0xf5, 0xf5);
    public int textSizeSubmitCancel = 17, textSizeTitle = 18, textSizeContent = 18;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;

    /**
     * buildType is ignored here, while the library's constructor uses it to choose the options or
     * the time picker layout.
     */
    public PickerOptions(int buildType) {
    }
}
