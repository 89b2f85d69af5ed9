package com.galrorio.gsmseniorhelper_t4.widget.adapter;

import android.content.Context;
import android.util.TypedValue;

/**
 * The items of a WheelView, as text: their count, each one's text and the size it is drawn in.
 */
public abstract class AbstractWheelTextAdapter {

    /** 默认字号 (sp) */
    private static final int DEFAULT_TEXT_SIZE = 18;

    protected Context mContext;
    private int mTextSize = DEFAULT_TEXT_SIZE;

    protected AbstractWheelTextAdapter(Context context) {
        mContext = context;
    }

    public abstract int getItemsCount();

    public abstract String getItemText(int index);

    /**
     * The size, in sp, that the wheel draws the items in.
     */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public float getTextSizePx() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize,
                mContext.getResources().getDisplayMetrics());
    }
}
