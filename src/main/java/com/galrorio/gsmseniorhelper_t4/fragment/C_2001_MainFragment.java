/*
 * Main menu whose seven buttons each open one function screen in the hosting C_1002_BaseActivity.
 * Every click builds a new fragment instance, so no view state carries over from an earlier visit.
 * Going through switchContent also clears the back flag, so the back icon on the new screen leads
 * here unless that screen sets it.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.galrorio.gsmseniorhelper_t4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_t4.R;

/**
 * 主菜单
 */
public class C_2001_MainFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2001_mainfragment, null);

		view.findViewById(R.id.speed_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(new C_2005_SpeedFragment());
			}
		});
		view.findViewById(R.id.alarm_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(new C_2006_AlarmFragment());
			}
		});
		view.findViewById(R.id.getup_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(new C_2008_GetupFragment());
			}
		});
		view.findViewById(R.id.clock_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(new C_2009_ClockFragment());
			}
		});
		view.findViewById(R.id.bpm_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(new C_2010_BpmFragment());
			}
		});
		view.findViewById(R.id.modpwd_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(new C_2011_ModPwdFragment());
			}
		});
		view.findViewById(R.id.apppwd_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the host screens, this page extends plain Fragment and reads only the
				// lock setting.
				switchFragment(new C_2002_PasswordFragment());
			}
		});
		return view;
	}

	/**
	 * The cast means this menu only works inside C_1002_BaseActivity; any other host throws
	 * ClassCastException on the first click.
	 */
	private void switchFragment(Fragment fragment) {
		((C_1002_BaseActivity) getActivity()).switchContent(fragment);
	}
}
