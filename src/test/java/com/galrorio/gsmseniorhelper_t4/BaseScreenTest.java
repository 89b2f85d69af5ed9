/*
 * Base for Robolectric screen tests. open() drives a real login with host "home", number NUM and
 * password "1234". It then builds C_1002_BaseActivity from the intent the login started, so every
 * screen reads the same saved values. The helpers find views, click, run pending main-thread work
 * and read the last SMS the shadowed SmsManager recorded.
 */
package com.galrorio.gsmseniorhelper_t4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * Logs in through C_1001_LoginActivity and opens screens from the main menu, as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseScreenTest {

	protected static final String NUM = "5550100";

	protected C_1002_BaseActivity mActivity;

	// The phone's SmsManager outlives a test: what an earlier test sent is dropped.
	@Before
	public void clearSms() {
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
	}

	// 登录, 然后从主菜单打开一个界面 (0: 留在主菜单)
	protected void open(int menuBtnId) {
		C_1001_LoginActivity login = Robolectric.buildActivity(C_1001_LoginActivity.class).setup().get();
		setText(login.findViewById(R.id.hostname_et), "home");
		setText(login.findViewById(R.id.phonenum_et), NUM);
		setText(login.findViewById(R.id.hostpwd_et), "1234");
		login.findViewById(R.id.login_btn).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		// The login's started intent is only recorded, not run, so the next activity is built by
		// hand from it.
		mActivity = Robolectric.buildActivity(C_1002_BaseActivity.class, next).setup().get();
		// Runs the fragment transaction that switchContent committed, so the menu exists before
		// any click.
		idle();
		if (menuBtnId != 0) {
			click(menuBtnId);
		}
	}

	protected View view(int id) {
		return mActivity.findViewById(id);
	}

	/**
	 * Repeated cells share child ids, so the lookup starts from the cell to reach one slot's view.
	 */
	protected View cell(int cellId, int childId) {
		return view(cellId).findViewById(childId);
	}

	protected void click(View v) {
		v.performClick();
		// A click may commit a fragment swap or post work; idling runs it before the test looks.
		idle();
	}

	protected void click(int id) {
		click(view(id));
	}

	protected static void setText(View v, String text) {
		((EditText) v).setText(text);
	}

	protected static String text(View v) {
		return ((EditText) v).getText().toString();
	}

	protected Fragment current() {
		return mActivity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// 最后发出的短信: 发到登录的号码, 返回内容; 没有发过则为null
	protected static String lastSms() {
		ShadowSmsManager.TextSmsParams params = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		if (params == null) {
			return null;
		}
		// Every message must go to the logged-in number; any other address fails the test here.
		assertEquals(NUM, params.getDestinationAddress());
		return params.getText();
	}
}
