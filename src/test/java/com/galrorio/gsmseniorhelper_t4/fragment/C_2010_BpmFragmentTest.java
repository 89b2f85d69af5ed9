/*
 * Checks that the range screen sends both bounds as the password, U, then each bound after a #,
 * and that it refuses a blank bound.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galrorio.gsmseniorhelper_t4.BaseScreenTest;
import com.galrorio.gsmseniorhelper_t4.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class C_2010_BpmFragmentTest extends BaseScreenTest {

	@Test
	public void rangeIsSent() {
		open(R.id.bpm_btn);
		// Surrounding spaces are trimmed before sending, so " 55 " goes out as 55.
		setText(view(R.id.bpm1_et), " 55 ");
		setText(view(R.id.bpm2_et), "130");
		click(R.id.ok_btn);

		assertEquals("1234U#55#130", lastSms());
	}

	@Test
	public void blankBoundToastsAndSendsNothing() {
		open(R.id.bpm_btn);
		setText(view(R.id.bpm1_et), "55");
		setText(view(R.id.bpm2_et), "130");
		click(R.id.bpmclear2_iv);
		assertEquals("", text(view(R.id.bpm2_et)));
		click(R.id.ok_btn);

		assertEquals(mActivity.getString(R.string.error_no_data), ShadowToast.getTextOfLatestToast());
		// A null last message means no SMS was sent during the test.
		assertNull(lastSms());
	}
}
