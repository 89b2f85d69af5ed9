/*
 * Custom-drawn picker. It measures itself from the adapter's texts, paints a band behind the
 * middle row and draws the current item there with its neighbours above and below. Rows are twice
 * the adapter's text size tall, and layout, drawing and drag steps are all counted in rows. Every
 * change to mCurrentItem goes through setCurrentItem, which keeps it within the adapter's items.
 */
package com.galrorio.gsmseniorhelper_t4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galrorio.gsmseniorhelper_t4.widget.adapter.AbstractWheelTextAdapter;

/**
 * 滚轮: shows the adapter's items with the current one in the middle. A vertical drag moves the
 * current item, one item for each row height dragged, and it stays within the adapter's items.
 */
public class WheelView extends View {

    /** 单行的紧凑样式 */
    private static final int STYLE_ONE_ROW = 1;

    private static final int COLOR_BAND = 0xFFBBDEFB;
    private static final int COLOR_CURRENT = Color.BLACK;
    private static final int COLOR_OTHER = Color.GRAY;

    private AbstractWheelTextAdapter mViewAdapter;
    private int mCurrentItem = 0;
    /**
     * 0 shows three rows, STYLE_ONE_ROW only the current item.
     */
    private int mStyle = 0;
    /**
     * Y of the touch point last turned into steps; the unused part of a drag stays in it.
     */
    private float mLastY;
    private Paint mPaint;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        mViewAdapter = viewAdapter;
        // Re-clamps the kept index to the new item count; a new measure follows because the width
        // depends on the texts.
        setCurrentItem(mCurrentItem);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        // Needs an adapter first. With 5 items, 7 gives 4 and -2 gives 0; with no items, min gives
        // -1 and max lifts it to 0.
        mCurrentItem = Math.max(0, Math.min(index, mViewAdapter.getItemsCount() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setStyle(int style) {
        mStyle = style;
        requestLayout();
    }

    private int getVisibleRows() {
        return mStyle == STYLE_ONE_ROW ? 1 : 3;
    }

    private float getRowHeight() {
        return mViewAdapter.getTextSizePx() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mViewAdapter != null) {
            mPaint.setTextSize(mViewAdapter.getTextSizePx());
            for (int i = 0; i < mViewAdapter.getItemsCount(); i++) {
                width = Math.max(width, (int) mPaint.measureText(mViewAdapter.getItemText(i)));
            }
            // Adds one row height of side room. With 18 px text, three rows of 36 px make the view
            // 108 px tall.
            width += (int) getRowHeight();
            height = (int) (getRowHeight() * getVisibleRows());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mViewAdapter == null) {
            return;
        }
        float rowHeight = getRowHeight();
        int rows = getVisibleRows();
        int middle = rows / 2;
        float top = (getHeight() - rowHeight * rows) / 2;

        // 当前项的背景条
        mPaint.setColor(COLOR_BAND);
        canvas.drawRect(0, top + middle * rowHeight, getWidth(), top + (middle + 1) * rowHeight, mPaint);

        mPaint.setTextSize(mViewAdapter.getTextSizePx());
        // ascent is negative, so this puts the text's vertical centre on the row's centre.
        float baseline = rowHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
        for (int row = 0; row < rows; row++) {
            // With three rows and item 0 current, the top row maps to -1 and stays blank.
            int index = mCurrentItem + row - middle;
            if (index >= 0 && index < mViewAdapter.getItemsCount()) {
                mPaint.setColor(row == middle ? COLOR_CURRENT : COLOR_OTHER);
                canvas.drawText(mViewAdapter.getItemText(index), getWidth() / 2f, top + row * rowHeight + baseline, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mLastY = event.getY();
            // A scrolling page around the wheel leaves the drag to it.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        case MotionEvent.ACTION_MOVE:
            // Dragging up brings the next item into the middle.
            int steps = (int) ((mLastY - event.getY()) / getRowHeight());
            if (steps != 0) {
                setCurrentItem(mCurrentItem + steps);
                // Only whole rows are taken off, so the 8 px left over from 80 counts toward the
                // next move.
                mLastY -= steps * getRowHeight();
            }
            return true;
        default:
            return super.onTouchEvent(event);
        }
    }
}
