/*
 * Tests the digit-pad password screen in its three modes. A code is set by typing it twice, the
 * lock is turned off by typing the stored code, and the lock opens the login on the right code.
 * The pad is driven through its ten keys, and results are read from gsmsoscall_pref, the title and
 * the four slots.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galrorio.gsmseniorhelper_t4.BaseScreenTest;
import com.galrorio.gsmseniorhelper_t4.C_1001_LoginActivity;
import com.galrorio.gsmseniorhelper_t4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_t4.R;
import com.galrorio.gsmseniorhelper_t4.utils.C_8030_Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class C_2003_SetPasswordFragmentTest extends BaseScreenTest {

	/**
	 * The index is the digit, so KEYS[7] is the key for 7.
	 */
	private static final int[] KEYS = { R.id.input0_tv, R.id.input1_tv, R.id.input2_tv, R.id.input3_tv,
			R.id.input4_tv, R.id.input5_tv, R.id.input6_tv, R.id.input7_tv, R.id.input8_tv, R.id.input9_tv };

	private void type(String digits) {
		for (char c : digits.toCharArray()) {
			// c - '0' turns the character into its index: '2' gives 2. Only digits are valid here.
			click(KEYS[c - '0']);
		}
	}

	private static String pref(String key) {
		return C_8030_Prefs.getPreference(RuntimeEnvironment.getApplication(), "gsmsoscall_pref", key);
	}

	private static void storePwd(String pwd) {
		C_8030_Prefs.savePreference(RuntimeEnvironment.getApplication(), "gsmsoscall_pref", "open_pwd", "true");
		// The same two values the set flow saves, so a test can start with a code already on.
		C_8030_Prefs.savePreference(RuntimeEnvironment.getApplication(), "gsmsoscall_pref", "pwd_num", pwd);
	}

	private String title() {
		return ((TextView) view(R.id.pwdtitle_tv)).getText().toString();
	}

	private String slots() {
		// Empty slots give "", so after a reset the whole string is "".
		return "" + ((TextView) view(R.id.pwd1_tv)).getText() + ((TextView) view(R.id.pwd2_tv)).getText()
				+ ((TextView) view(R.id.pwd3_tv)).getText() + ((TextView) view(R.id.pwd4_tv)).getText();
	}

	// 锁屏: 从桌面启动
	private void openLock() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// open_pwd must already be "true", or the login shows itself and starts nothing.
		C_1001_LoginActivity login = Robolectric.buildActivity(C_1001_LoginActivity.class, launch).setup().get();
		mActivity = Robolectric.buildActivity(C_1002_BaseActivity.class, shadowOf(login).getNextStartedActivity())
				.setup().get();
		idle();
	}

	@Test
	public void setTypedTwiceTheSameTurnsPasswordOn() {
		open(R.id.apppwd_btn);
		assertEquals(mActivity.getString(R.string.pwd_off), ((TextView) view(R.id.pwdstate_tv)).getText().toString());
		click(R.id.setpwd_btn);
		type("2580");
		// After four digits the screen asks again and clears the slots.
		assertEquals(mActivity.getString(R.string.inputpasswordagain), title());
		assertEquals("", slots());
		type("2580");

		assertEquals("true", pref("open_pwd"));
		assertEquals("2580", pref("pwd_num"));
		assertTrue(current() instanceof C_2002_PasswordFragment);
		assertEquals(mActivity.getString(R.string.pwd_on), ((TextView) view(R.id.pwdstate_tv)).getText().toString());
	}

	@Test
	public void setTypedDifferentlyStartsOver() {
		open(R.id.apppwd_btn);
		click(R.id.setpwd_btn);
		type("1111");
		// 1111 then 2222 do not match.
		type("2222");

		assertEquals(mActivity.getString(R.string.passwordnotright), ShadowToast.getTextOfLatestToast());
		assertEquals(mActivity.getString(R.string.inputpassword), title());
		assertEquals("", pref("open_pwd"));
		// The next two entries are a fresh first and second.
		type("2222");
		type("2222");
		// Only the matching pair is kept.
		assertEquals("2222", pref("pwd_num"));
	}

	@Test
	public void turnOffNeedsTheStoredCode() {
		storePwd("4321");
		open(R.id.apppwd_btn);
		click(R.id.closepwd_btn);
		// A wrong code clears the slots and leaves the lock on.
		type("1234");
		assertEquals(mActivity.getString(R.string.passwordnotright), ShadowToast.getTextOfLatestToast());
		assertEquals("", slots());
		assertEquals("true", pref("open_pwd"));

		type("4321");
		// Turning off stores "false" rather than removing the key.
		assertEquals("false", pref("open_pwd"));
		assertTrue(current() instanceof C_2002_PasswordFragment);
	}

	@Test
	public void lockWithRightCodeOpensLogin() {
		storePwd("4321");
		openLock();
		type("4321");

		// In lock mode the right code finishes the host and starts a new login.
		assertTrue(mActivity.isFinishing());
		Intent next = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(C_1001_LoginActivity.class.getName(), next.getComponent().getClassName());
		// The login that the lock opens shows the login, not the lock again.
		C_1001_LoginActivity login = Robolectric.buildActivity(C_1001_LoginActivity.class, next).setup().get();
		assertFalse(login.isFinishing());
	}

	@Test
	public void lockWithWrongCodeStays() {
		storePwd("4321");
		openLock();
		// Wrong only in its last digit.
		type("4322");

		assertEquals(mActivity.getString(R.string.passwordnotright), ShadowToast.getTextOfLatestToast());
		assertFalse(mActivity.isFinishing());
		// Nothing is started, so the lock stays up.
		assertNull(shadowOf(mActivity).getNextStartedActivity());
		assertEquals("", slots());
	}

	@Test
	public void deleteTakesBackLastDigit() {
		storePwd("4321");
		open(R.id.apppwd_btn);
		click(R.id.closepwd_btn);
		// Delete with nothing typed does nothing.
		click(R.id.inputback_tv);
		type("49");
		click(R.id.inputback_tv);
		// One slot stays filled after 4, 9 and delete.
		assertEquals("〈", slots());
		// With the kept 4 this completes 4321, the stored code.
		type("321");

		assertEquals("false", pref("open_pwd"));
	}
}
