/*
 * Tests the login screen and its host. A blank field blocks the login, and a saved login reaches
 * the menu and fills the next launch. The back icon follows the flag that screens set, and a
 * home-screen launch with the app password on goes to the lock first.
 */
package com.galrorio.gsmseniorhelper_t4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.galrorio.gsmseniorhelper_t4.fragment.C_2001_MainFragment;
import com.galrorio.gsmseniorhelper_t4.fragment.C_2002_PasswordFragment;
import com.galrorio.gsmseniorhelper_t4.fragment.C_2003_SetPasswordFragment;
import com.galrorio.gsmseniorhelper_t4.fragment.C_2010_BpmFragment;
import com.galrorio.gsmseniorhelper_t4.utils.C_8030_Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class C_1001_LoginActivityTest extends BaseScreenTest {

	@Test
	public void blankFieldIsRefused() {
		C_1001_LoginActivity login = Robolectric.buildActivity(C_1001_LoginActivity.class).setup().get();
		setText(login.findViewById(R.id.hostname_et), "home");
		setText(login.findViewById(R.id.phonenum_et), NUM);
		// Only spaces, which the login trims to nothing.
		setText(login.findViewById(R.id.hostpwd_et), "  ");
		login.findViewById(R.id.login_btn).performClick();

		assertEquals(login.getString(R.string.error_no_data), ShadowToast.getTextOfLatestToast());
		// null means the click started nothing.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void loginOpensMenuAndScreenSendsToThatNumberWithThatPassword() {
		open(0);
		assertTrue(current() instanceof C_2001_MainFragment);

		click(R.id.clock_btn);
		click(R.id.cancel1_btn);
		// The message starts with the "1234" password given at login.
		assertEquals("1234C1", lastSms());
		// The wait dialog shows for 500 ms.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The main looper's clock is moved by hand, one millisecond short of the wait and then to
		// its end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
		assertTrue(dialog.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertFalse(dialog.isShowing());

		// The next launch fills the fields with what was saved.
		C_1001_LoginActivity again = Robolectric.buildActivity(C_1001_LoginActivity.class).setup().get();
		assertEquals("home", ((EditText) again.findViewById(R.id.hostname_et)).getText().toString());
		assertEquals(NUM, ((EditText) again.findViewById(R.id.phonenum_et)).getText().toString());
		// Filled back from hostpwd_pref under the saved name "home".
		assertEquals("1234", ((EditText) again.findViewById(R.id.hostpwd_et)).getText().toString());
	}

	@Test
	public void backIconGoesToMenuOrToPasswordPage() {
		open(R.id.bpm_btn);
		assertTrue(current() instanceof C_2010_BpmFragment);
		click(R.id.back_iv);
		assertTrue(current() instanceof C_2001_MainFragment);

		click(R.id.apppwd_btn);
		// This page sets flag 3 once shown, so back leads to the password page.
		click(R.id.setpwd_btn);
		assertTrue(current() instanceof C_2003_SetPasswordFragment);
		click(R.id.back_iv);
		assertTrue(current() instanceof C_2002_PasswordFragment);
		// switchContent puts the flag back: the password page goes back to the menu.
		click(R.id.back_iv);
		assertTrue(current() instanceof C_2001_MainFragment);
	}

	@Test
	public void withAppPasswordOnLaunchShowsLockFirst() {
		// Saved before the launch because the login checks it in onCreate.
		C_8030_Prefs.savePreference(RuntimeEnvironment.getApplication(), "gsmsoscall_pref", "open_pwd", "true");
		// ACTION_MAIN is what the login checks; the launcher category matches a home-screen start.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		C_1001_LoginActivity login = Robolectric.buildActivity(C_1001_LoginActivity.class, launch).setup().get();
		// finish() was called, so the login never shows.
		assertTrue(login.isFinishing());

		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(C_1002_BaseActivity.class.getName(), next.getComponent().getClassName());
		mActivity = Robolectric.buildActivity(C_1002_BaseActivity.class, next).setup().get();
		idle();
		assertTrue(current() instanceof C_2003_SetPasswordFragment);
		// 4 is the argument that puts the set-password fragment into lock mode.
		assertEquals(4, current().getArguments().getInt("which_fragment"));
		// The lock offers no back icon, so the menu cannot be reached from it.
		assertEquals(View.INVISIBLE, view(R.id.back_iv).getVisibility());
	}
}
