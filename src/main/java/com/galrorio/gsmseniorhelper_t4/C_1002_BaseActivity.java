/*
 * Hosts every function screen in one content frame and swaps fragments through switchContent. It
 * owns the shared back icon and wait dialog that those fragments drive. The start intent's
 * which_fragment picks the first screen. mBackFlag, which every swap clears, decides where the
 * back icon leads.
 */
package com.galrorio.gsmseniorhelper_t4;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.galrorio.gsmseniorhelper_t4.fragment.C_2001_MainFragment;
import com.galrorio.gsmseniorhelper_t4.fragment.C_2002_PasswordFragment;
import com.galrorio.gsmseniorhelper_t4.fragment.C_2003_SetPasswordFragment;

/**
 * 类: C_1002_BaseActivity 功能描述: 承载各个功能界面的activity
 */
public class C_1002_BaseActivity extends FragmentActivity {

	private ImageView mBackIv;
	private ProgressDialog mDialog;

	// 返回图标的动作标志: 3回到密码界面, 其他回到主菜单
	private int mBackFlag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_1002_baseactivity);

		mBackIv = (ImageView) findViewById(R.id.back_iv);
		mBackIv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Flag 3 only survives if the new screen calls setBackFlag after switchContent has
				// run, since switchContent clears it first.
				if (mBackFlag == 3) {
					switchContent(new C_2002_PasswordFragment());
				} else {
					switchContent(new C_2001_MainFragment());
				}
			}
		});

		// which_fragment 4 opens the lock; any other start opens the main menu.
		int whichFragment = getIntent().getIntExtra("which_fragment", 0);
		if (whichFragment == 4) {
			Fragment lock = new C_2003_SetPasswordFragment();
			Bundle args = new Bundle();
			args.putInt("which_fragment", 4);
			lock.setArguments(args);
			switchContent(lock);
		} else {
			switchContent(new C_2001_MainFragment());
		}
	}

	// 切换界面
	public void switchContent(Fragment fragment) {
		// Cleared before the commit, so a screen that never calls setBackFlag goes back to the
		// main menu.
		mBackFlag = 0;
		// commit() only schedules the replace; the new fragment's views are built later on the
		// main thread.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, fragment).commit();
	}

	public void setBackFlag(int flag) {
		mBackFlag = flag;
	}

	public void setBackIvInvisible() {
		mBackIv.setVisibility(View.INVISIBLE);
	}

	// 显示等待框
	public void waitDialogShow() {
		// Each call makes a new dialog and drops the reference to any earlier one, so clearDialog
		// only closes the latest.
		mDialog = new ProgressDialog(this);
		mDialog.setMessage(getString(R.string.please_wait));
		// Back cannot close it; only clearDialog does.
		mDialog.setCancelable(false);
		mDialog.show();
	}

	// 关闭等待框
	public void clearDialog() {
		// The null check covers a call made before any waitDialogShow.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
