/*
 * Tests the alarm-number screen, whose cells each pair a number field with a WheelView. Saving
 * sends an SMS built from the cell, the number and the wheel index, and keeps the number under
 * alertnum_ plus the cell. Deleting sends a shorter SMS and clears the number.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galrorio.gsmseniorhelper_t4.BaseScreenTest;
import com.galrorio.gsmseniorhelper_t4.R;
import com.galrorio.gsmseniorhelper_t4.utils.C_8030_Prefs;
import com.galrorio.gsmseniorhelper_t4.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class C_2006_AlarmFragmentTest extends BaseScreenTest {

	private String alertNum(int slot) {
		return C_8030_Prefs.getPreference(mActivity, "gsmsoscall_pref", "alertnum_" + slot);
	}

	// 竖直拖动: 从fromY到toY
	private static void drag(View v, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		// Down, one move and up at x 10, so the whole distance arrives in a single move event.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	@Test
	public void saveSendsWheelIndexAndKeepsNumber() {
		open(R.id.alarm_btn);
		WheelView wheel = (WheelView) cell(R.id.cell10, R.id.sel);
		assertEquals(0, wheel.getCurrentItem());
		// Dragging up 300 px moves toward the next item; the assert shows it stops at 1.
		drag(wheel, 300, 0);
		assertEquals(1, wheel.getCurrentItem());

		setText(cell(R.id.cell10, R.id.num_et), "5551234");
		click(cell(R.id.cell10, R.id.numv_btn));

		// Ends with the wheel index 1 chosen by the drag.
		assertEquals("1234B10T5551234A1", lastSms());
		assertEquals("5551234", alertNum(10));
	}

	@Test
	public void deleteSendsAndDropsNumber() {
		open(R.id.alarm_btn);
		setText(cell(R.id.cell2, R.id.num_et), "888");
		click(cell(R.id.cell2, R.id.numv_btn));
		// An untouched wheel gives index 0 at the end.
		assertEquals("1234B2T888A0", lastSms());
		click(cell(R.id.cell2, R.id.numx_btn));

		assertEquals("1234B2", lastSms());
		assertEquals("", alertNum(2));
		assertEquals("", text(cell(R.id.cell2, R.id.num_et)));
	}

	@Test
	public void blankNumberToastsAndSendsNothing() {
		open(R.id.alarm_btn);
		// Only spaces, trimmed to nothing.
		setText(cell(R.id.cell5, R.id.num_et), "   ");
		click(cell(R.id.cell5, R.id.numv_btn));

		assertEquals(mActivity.getString(R.string.error_no_num), ShadowToast.getTextOfLatestToast());
		assertNull(lastSms());
	}

	@Test
	public void wheelKeepsIndexWithinItems() {
		open(R.id.alarm_btn);
		WheelView wheel = (WheelView) cell(R.id.cell1, R.id.sel);
		wheel.setCurrentItem(5);
		// 5 is clamped to 1, so this wheel has two items.
		assertEquals(1, wheel.getCurrentItem());
		// Dragging down moves back and stops at 0.
		drag(wheel, 0, 300);
		assertEquals(0, wheel.getCurrentItem());
		wheel.setCurrentItem(-1);
		assertEquals(0, wheel.getCurrentItem());
	}
}
