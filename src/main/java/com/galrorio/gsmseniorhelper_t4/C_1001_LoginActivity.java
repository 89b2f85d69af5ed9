/*
 * Login screen. A launch with the app password on goes straight to the lock. Otherwise the screen
 * fills in the last host name, number and password, and once all three are given it saves them and
 * opens C_1002_BaseActivity. The function screens read the saved values when they start, so the
 * values are written before the next screen opens.
 */
package com.galrorio.gsmseniorhelper_t4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galrorio.gsmseniorhelper_t4.utils.C_8030_Prefs;

/**
 * 类: C_1001_LoginActivity 功能描述: 登录界面, 输入主机名称, 号码和密码
 */
public class C_1001_LoginActivity extends Activity {

	private EditText mHostNameEt;
	private EditText mPhoneNumEt;
	private EditText mHostPwdEt;
	private Button mLoginBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A launch from the home screen with the app password on shows the lock first. The lock
		// comes back here with another intent, which shows the login.
		if (Intent.ACTION_MAIN.equals(getIntent().getAction())
				&& C_8030_Prefs.getPreference(this, "gsmsoscall_pref", "open_pwd").equals("true")) {
			startActivity(new Intent(this, C_1002_BaseActivity.class).putExtra("which_fragment", 4));
			// Finishing takes the login off the back stack; the lock later starts a new one.
			finish();
			return;
		}

		setContentView(R.layout.c_1001_loginactivity);
		mHostNameEt = (EditText) findViewById(R.id.hostname_et);
		mPhoneNumEt = (EditText) findViewById(R.id.phonenum_et);
		mHostPwdEt = (EditText) findViewById(R.id.hostpwd_et);
		mLoginBtn = (Button) findViewById(R.id.login_btn);

		// 填入上次登录的数据
		String savedName = C_8030_Prefs.getPreference(this, "gsmsoscall_pref", "host_name");
		mHostNameEt.setText(savedName);
		mPhoneNumEt.setText(C_8030_Prefs.getPreference(this, "gsmsoscall_pref", "phone_num"));
		// The password is looked up under the saved host name, not the text in the field, so
		// editing the name here does not change the filled-in password.
		mHostPwdEt.setText(C_8030_Prefs.getPreference(this, "hostpwd_pref", savedName));

		mLoginBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String hostName = mHostNameEt.getText().toString().trim();
				String phoneNum = mPhoneNumEt.getText().toString().trim();
				String hostPwd = mHostPwdEt.getText().toString().trim();
				// Fields are trimmed first, so a field of only spaces counts as empty.
				if (hostName.equals("") || phoneNum.equals("") || hostPwd.equals("")) {
					Toast.makeText(C_1001_LoginActivity.this, getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
				} else {
					// Saved where C_2000_BaseMainFragment reads them; the password under the
					// host name, as C_2011_ModPwdFragment keeps it.
					C_8030_Prefs.savePreference(C_1001_LoginActivity.this, "gsmsoscall_pref", "host_name", hostName);
					C_8030_Prefs.savePreference(C_1001_LoginActivity.this, "gsmsoscall_pref", "phone_num", phoneNum);
					C_8030_Prefs.savePreference(C_1001_LoginActivity.this, "hostpwd_pref", hostName, hostPwd);
					// The login is not finished here, so Back from the next screen returns to it.
					startActivity(new Intent(C_1001_LoginActivity.this, C_1002_BaseActivity.class));
				}
			}
		});
	}
}
