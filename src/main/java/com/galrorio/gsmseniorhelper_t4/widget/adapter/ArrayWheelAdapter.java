/*
 * Shows an array on a wheel: the count is its length and each item's text is its element's
 * toString(), so any element type can be used.
 */
package com.galrorio.gsmseniorhelper_t4.widget.adapter;

import android.content.Context;

/**
 * The items of an array, in its order.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private T[] mItems;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems.length;
    }

    @Override
    public String getItemText(int index) {
        return mItems[index].toString();
    }
}
