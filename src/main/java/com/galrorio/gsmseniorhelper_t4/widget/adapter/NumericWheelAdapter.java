/*
 * Maps wheel indices onto a run of whole numbers, with no bounds check of its own.
 */
package com.galrorio.gsmseniorhelper_t4.widget.adapter;

import android.content.Context;

/**
 * The numbers minValue to maxValue; index 0 is minValue.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private int mMinValue;
    private int mMaxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        mMinValue = minValue;
        mMaxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Both ends are included: 0 to 59 gives 60 items, and index 59 shows "59".
        return mMaxValue - mMinValue + 1;
    }

    @Override
    public String getItemText(int index) {
        return String.valueOf(mMinValue + index);
    }
}
