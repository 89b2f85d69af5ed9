/*
 * Checks the clock screen's set and cancel buttons, and that leaving it early does not crash. Each
 * ok button sends the password, C, its slot digit and the zero-padded hour and minute. Each cancel
 * button sends only the password, C and the slot digit.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galrorio.gsmseniorhelper_t4.BaseScreenTest;
import com.galrorio.gsmseniorhelper_t4.R;
import com.galrorio.gsmseniorhelper_t4.widget.WheelView;

import java.time.Duration;

import org.junit.Test;

public class C_2009_ClockFragmentTest extends BaseScreenTest {

	@Test
	public void setSendsPaddedTimeAndCancelSendsClock() {
		open(R.id.clock_btn);
		((WheelView) view(R.id.numh3)).setCurrentItem(8);
		((WheelView) view(R.id.numm3)).setCurrentItem(7);
		click(R.id.ok3_btn);
		assertEquals("1234C30807", lastSms());

		((WheelView) view(R.id.numh5)).setCurrentItem(23);
		((WheelView) view(R.id.numm5)).setCurrentItem(59);
		click(R.id.ok5_btn);
		assertEquals("1234C52359", lastSms());

		click(R.id.cancel5_btn);
		assertEquals("1234C5", lastSms());
	}

	// The wait dialog's delayed close runs after the screen has been left.
	@Test
	public void leavingBeforeTheDialogClosesDoesNotCrash() {
		open(R.id.clock_btn);
		click(R.id.cancel1_btn);
		assertEquals("1234C1", lastSms());
		click(R.id.back_iv);

		// Half a second of main-looper time lets the pending close fire; reaching the assert with
		// the main screen still current is the pass.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(current() instanceof C_2001_MainFragment);
	}
}
