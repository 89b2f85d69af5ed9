/*
 * Drives the wake-up window screen through its four wheels and checks both the SMS it sends and
 * the window it keeps for the next visit. A chosen window goes out as the password, S, the
 * zero-padded start hour and minute, E, then the padded end. The opt-out button sends all zeros,
 * yet the last chosen window still shows on return.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

import static org.junit.Assert.assertEquals;

import com.galrorio.gsmseniorhelper_t4.BaseScreenTest;
import com.galrorio.gsmseniorhelper_t4.R;
import com.galrorio.gsmseniorhelper_t4.utils.C_8030_Prefs;
import com.galrorio.gsmseniorhelper_t4.widget.WheelView;

import org.junit.Test;

public class C_2008_GetupFragmentTest extends BaseScreenTest {

	private WheelView wheel(int id) {
		return (WheelView) view(id);
	}

	private String window() {
		// Reads the wheels as start-end with unpadded values, so hour 7 and minute 5 read as 7:5
		// rather than 07:05.
		return "" + wheel(R.id.numh1).getCurrentItem() + ":" + wheel(R.id.numm1).getCurrentItem() + "-"
				+ wheel(R.id.numh2).getCurrentItem() + ":" + wheel(R.id.numm2).getCurrentItem();
	}

	@Test
	public void windowIsSentPaddedAndKept() {
		open(R.id.getup_btn);
		assertEquals("5:0-10:0", window());
		wheel(R.id.numh1).setCurrentItem(7);
		wheel(R.id.numm1).setCurrentItem(5);
		wheel(R.id.numh2).setCurrentItem(9);
		wheel(R.id.numm2).setCurrentItem(30);
		click(R.id.up_btn);

		assertEquals("1234S0705E0930", lastSms());
		assertEquals("07", C_8030_Prefs.getPreference(mActivity, "gsmsoscall_pref", "start_h"));

		click(R.id.back_iv);
		click(R.id.getup_btn);
		assertEquals("7:5-9:30", window());
	}

	@Test
	public void noWindowSendsZerosAndKeepsTheOld() {
		open(R.id.getup_btn);
		wheel(R.id.numh1).setCurrentItem(6);
		click(R.id.up_btn);
		click(R.id.getupnot_btn);

		assertEquals("1234S0000E0000", lastSms());
		click(R.id.back_iv);
		click(R.id.getup_btn);
		assertEquals("6:0-10:0", window());
	}
}
