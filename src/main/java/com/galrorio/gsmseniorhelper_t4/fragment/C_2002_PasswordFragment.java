/*
 * App password page. It shows whether the lock is on and opens C_2003_SetPasswordFragment in one
 * of two modes, chosen by the which_fragment argument. Setting a code passes no argument, while
 * turning the lock off passes 3, the mode that first asks for the stored code.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrorio.gsmseniorhelper_t4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_t4.R;
import com.galrorio.gsmseniorhelper_t4.utils.C_8030_Prefs;

/**
 * 应用密码: 显示是否开启, 设置密码或关闭密码
 */
public class C_2002_PasswordFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2002_passwordfragment, null);

		TextView pwdStateTv = (TextView) view.findViewById(R.id.pwdstate_tv);
		// Read each time the view is built, so coming back after a change shows the new state.
		String openPwd = C_8030_Prefs.getPreference(getActivity(), "gsmsoscall_pref", "open_pwd");
		// Only the exact string "true" counts as on; a missing key ("") and "false" both show off.
		if (openPwd.equals("true")) {
			pwdStateTv.setText(getString(R.string.pwd_on));
		} else {
			pwdStateTv.setText(getString(R.string.pwd_off));
		}

		// 设置密码
		view.findViewById(R.id.setpwd_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).switchContent(new C_2003_SetPasswordFragment());
			}
		});

		// 关闭密码: 先输入已保存的密码
		view.findViewById(R.id.closepwd_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Fragment fragment = new C_2003_SetPasswordFragment();
				Bundle args = new Bundle();
				args.putInt("which_fragment", 3);
				fragment.setArguments(args);
				((C_1002_BaseActivity) getActivity()).switchContent(fragment);
			}
		});
		return view;
	}
}
