/*
 * Checks the password screen, which shows the current password and sends a change as the old
 * password, PU and the new password. The new password is stored under hostpwd_pref/home, and later
 * messages from other screens start with it. A blank entry only raises the no-data toast.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galrorio.gsmseniorhelper_t4.BaseScreenTest;
import com.galrorio.gsmseniorhelper_t4.R;
import com.galrorio.gsmseniorhelper_t4.utils.C_8030_Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class C_2011_ModPwdFragmentTest extends BaseScreenTest {

	@Test
	public void newPasswordIsSentKeptAndUsedNext() {
		open(R.id.modpwd_btn);
		assertEquals("1234", text(view(R.id.pwd_et)));
		setText(view(R.id.pwd_et), "5678");
		click(R.id.pwd_btn);

		assertEquals("1234PU5678", lastSms());
		assertEquals("5678", C_8030_Prefs.getPreference(mActivity, "hostpwd_pref", "home"));

		// A second change on the same screen starts with the password that the first one set.
		setText(view(R.id.pwd_et), "9999");
		click(R.id.pwd_btn);
		assertEquals("5678PU9999", lastSms());

		click(R.id.back_iv);
		click(R.id.clock_btn);
		click(R.id.cancel2_btn);
		// Cancelling clock slot 2 on another screen shows that the stored 9999 now prefixes
		// commands beyond this screen.
		assertEquals("9999C2", lastSms());
	}

	@Test
	public void blankPasswordToastsAndSendsNothing() {
		open(R.id.modpwd_btn);
		click(R.id.pwdclear_iv);
		assertEquals("", text(view(R.id.pwd_et)));
		click(R.id.pwd_btn);

		assertEquals(mActivity.getString(R.string.error_no_data), ShadowToast.getTextOfLatestToast());
		assertNull(lastSms());
		// The stored password stays 1234 after the refused change.
		assertEquals("1234", C_8030_Prefs.getPreference(mActivity, "hostpwd_pref", "home"));
	}
}
