/*
 * Tests the quick-number screen. Confirming a cell sends an SMS and saves its number under quick_
 * plus the cell number. Deleting sends a shorter SMS and removes the number, and a blank number is
 * refused with no SMS.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galrorio.gsmseniorhelper_t4.BaseScreenTest;
import com.galrorio.gsmseniorhelper_t4.R;
import com.galrorio.gsmseniorhelper_t4.utils.C_8030_Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class C_2005_SpeedFragmentTest extends BaseScreenTest {

	private String quick(int slot) {
		return C_8030_Prefs.getPreference(mActivity, "gsmsoscall_pref", "quick_" + slot);
	}

	@Test
	public void confirmSendsAndKeepsNumber() {
		open(R.id.speed_btn);
		// Spaces around the number are trimmed before both the SMS and the saved value.
		setText(cell(R.id.cell3, R.id.num_et), " 5551234 ");
		click(cell(R.id.cell3, R.id.numv_btn));

		// Starts with the login password and ends with the trimmed number.
		assertEquals("1234A3T5551234", lastSms());
		assertEquals("5551234", quick(3));

		// A new screen shows it again, in its own slot only.
		click(R.id.back_iv);
		click(R.id.speed_btn);
		assertEquals("5551234", text(cell(R.id.cell3, R.id.num_et)));
		// Cell 1 stays empty: each cell reads its own key.
		assertEquals("", text(cell(R.id.cell1, R.id.num_et)));
	}

	@Test
	public void deleteSendsAndDropsNumber() {
		// Saved before opening so the screen fills cell 4 from it.
		C_8030_Prefs.savePreference(RuntimeEnvironment.getApplication(), "gsmsoscall_pref", "quick_4", "777");
		open(R.id.speed_btn);
		assertEquals("777", text(cell(R.id.cell4, R.id.num_et)));
		click(cell(R.id.cell4, R.id.numx_btn));

		assertEquals("1234A4", lastSms());
		assertEquals("", quick(4));
		assertEquals("", text(cell(R.id.cell4, R.id.num_et)));
	}

	@Test
	public void blankNumberToastsAndSendsNothing() {
		open(R.id.speed_btn);
		setText(cell(R.id.cell1, R.id.num_et), "555");
		click(cell(R.id.cell1, R.id.numclear_iv));
		assertEquals("", text(cell(R.id.cell1, R.id.num_et)));
		click(cell(R.id.cell1, R.id.numv_btn));

		assertEquals(mActivity.getString(R.string.error_no_num), ShadowToast.getTextOfLatestToast());
		// null because clearSms emptied the record before the test.
		assertNull(lastSms());
		assertEquals("", quick(1));
	}
}
