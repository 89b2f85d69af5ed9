/*
 * Runs a keypad for entering a four-digit password. Each digit tap appends to mPwdSb and raises
 * mPwdNum, and the delete key removes the last digit. After every key, setPwdDisplay redraws four
 * masked slots. Once four digits are in, it acts on the launch flag: flag 3 checks the entry
 * against the stored value and writes open_pwd as false; flag 4 checks it and opens the login
 * activity; any other flag asks for the entry twice and saves it when both match. mPwdNum and
 * mPwdSb must stay in step, the count always equal to the buffer length.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galrorio.gsmseniorhelper_t4.C_1001_LoginActivity;
import com.galrorio.gsmseniorhelper_t4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_t4.R;
import com.galrorio.gsmseniorhelper_t4.utils.C_8020_PhoneInfoUtil;
import com.galrorio.gsmseniorhelper_t4.utils.C_8030_Prefs;

/*
 * 类: C_2003_SetPasswordFragment 功能描述: 输入4位密码的fragment
 */
public class C_2003_SetPasswordFragment extends Fragment {

	private Context mContext;
	private TextView mPwdtitleTv;
	
	private TextView mNum0Tv;
	private TextView mNum1Tv;
	private TextView mNum2Tv;
	private TextView mNum3Tv;
	private TextView mNum4Tv;
	private TextView mNum5Tv;
	private TextView mNum6Tv;
	private TextView mNum7Tv;
	private TextView mNum8Tv;
	private TextView mNum9Tv;
	private TextView mNumDelTv;
	private TextView mPwd1Tv;
	private TextView mPwd2Tv;
	private TextView mPwd3Tv;
	private TextView mPwd4Tv;
	
	/**
	 * Number of digits entered, kept between 0 and 4 by the listeners; setPwdDisplay switches on
	 * it.
	 */
	private int mPwdNum = 0 ;
	/**
	 * Empty means the first of the two entries in set mode has not been taken yet.
	 */
	private String mFirstPwd = "" ;
	private String mSecondPwd = "" ;
	
	/**
	 * Typed digits, created in initSet, so no key handler can run before onCreateView has
	 * finished.
	 */
	private StringBuffer mPwdSb;
	
	//启动这个fragment的标志
	private int mWhichFragmentFlag = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Application context is kept for preference reads and writes, which do not depend on the
		// fragment staying attached.
		mContext = getActivity().getApplicationContext();
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, which is why the lint warning is suppressed; root layout
		// params from the XML are not applied.
		View view = inflater.inflate(R.layout.c_2003_setpwdfragment, null);
		
		mPwdtitleTv = (TextView) view.findViewById(R.id.pwdtitle_tv);
		
		mNum0Tv = (TextView) view.findViewById(R.id.input0_tv);
		mNum1Tv = (TextView) view.findViewById(R.id.input1_tv);
		mNum2Tv = (TextView) view.findViewById(R.id.input2_tv);
		mNum3Tv = (TextView) view.findViewById(R.id.input3_tv);
		mNum4Tv = (TextView) view.findViewById(R.id.input4_tv);
		mNum5Tv = (TextView) view.findViewById(R.id.input5_tv);
		mNum6Tv = (TextView) view.findViewById(R.id.input6_tv);
		mNum7Tv = (TextView) view.findViewById(R.id.input7_tv);
		mNum8Tv = (TextView) view.findViewById(R.id.input8_tv);
		mNum9Tv = (TextView) view.findViewById(R.id.input9_tv);
		mNumDelTv = (TextView) view.findViewById(R.id.inputback_tv);
		mPwd1Tv = (TextView) view.findViewById(R.id.pwd1_tv);
		mPwd2Tv = (TextView) view.findViewById(R.id.pwd2_tv);
		mPwd3Tv = (TextView) view.findViewById(R.id.pwd3_tv);
		mPwd4Tv = (TextView) view.findViewById(R.id.pwd4_tv);

		initSet();
		return view;
	}

	// 一些设置
	private void initSet() {
		
		// Without arguments the flag is 0, which leads into the enter-twice branch of
		// setPwdDisplay.
		if(getArguments()!=null){
			mWhichFragmentFlag = getArguments().getInt("which_fragment");
		}else{
			mWhichFragmentFlag = 0;
		}
		
		// Casts without a check, so a host that is not C_1002_BaseActivity throws here; the host
		// then gets back-action flag 3.
		C_1002_BaseActivity activity = (C_1002_BaseActivity) getActivity();
		
		//设置返回图标的动作标志
		activity.setBackFlag(3);

		//标志为4时隐藏返回图标
		if(mWhichFragmentFlag == 4){
			activity.setBackIvInvisible();
		}
		
		mPwdSb = new StringBuffer();
			
		// Each digit listener increments first and then tests; a fifth tap makes the count 5,
		// which is clamped back to 4 without appending, so the buffer never exceeds four digits.
		// setPwdDisplay still runs on that tap.
		mNum0Tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPwdNum++;
				if (mPwdNum <= 4) {
					mPwdSb.append("0");
				} else {
					mPwdNum = 4;
				}
				setPwdDisplay();
			}
		});
		
		mNum1Tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPwdNum++;
				if (mPwdNum <= 4) {
					mPwdSb.append("1");
				} else {
					mPwdNum = 4;
				}
				setPwdDisplay();
			}
		});
		
		mNum2Tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPwdNum++;
				if (mPwdNum <= 4) {
					mPwdSb.append("2");
				} else {
					mPwdNum = 4;
				}
				setPwdDisplay();
			}
		});
		
		mNum3Tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPwdNum++;
				if (mPwdNum <= 4) {
					mPwdSb.append("3");
				} else {
					mPwdNum = 4;
				}
				setPwdDisplay();
			}
		});
		
		mNum4Tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPwdNum++;
				if (mPwdNum <= 4) {
					mPwdSb.append("4");
				} else {
					mPwdNum = 4;
				}
				setPwdDisplay();
			}
		});
		
		mNum5Tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPwdNum++;
				if (mPwdNum <= 4) {
					mPwdSb.append("5");
				} else {
					mPwdNum = 4;
				}
				setPwdDisplay();
			}
		});
		
		mNum6Tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPwdNum++;
				if (mPwdNum <= 4) {
					mPwdSb.append("6");
				} else {
					mPwdNum = 4;
				}
				setPwdDisplay();
			}
		});
		
		mNum7Tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPwdNum++;
				if (mPwdNum <= 4) {
					mPwdSb.append("7");
				} else {
					mPwdNum = 4;
				}
				setPwdDisplay();
			}
		});
		
		mNum8Tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPwdNum++;
				if (mPwdNum <= 4) {
					mPwdSb.append("8");
				} else {
					mPwdNum = 4;
				}
				setPwdDisplay();
			}
		});
		
		mNum9Tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPwdNum++;
				if (mPwdNum <= 4) {
					mPwdSb.append("9");
				} else {
					mPwdNum = 4;
				}
				setPwdDisplay();
			}
		});
		
		mNumDelTv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Decrements first, so at count 0 it reaches -1 and is clamped to 0 without
				// touching the buffer; while count equals length, deleteCharAt never sees an empty
				// buffer. Example: count 2 becomes 1 and the second digit is removed.
				mPwdNum--;
				if (mPwdNum >= 0) {
						mPwdSb.deleteCharAt(mPwdSb.length() - 1);
				} else {
					mPwdNum = 0;
				}
				setPwdDisplay();
			}
		});
	}
	
	//设置数字显示
	private void setPwdDisplay(){
		// Slot n shows the mask character once at least n digits are entered, so each case fills
		// that many slots from the left.
		switch (mPwdNum) {
		case 0:
			mPwd1Tv.setText("");
			mPwd2Tv.setText("");
			mPwd3Tv.setText("");
			mPwd4Tv.setText("");
			break;
		case 1:
			mPwd1Tv.setText("〈");
			mPwd2Tv.setText("");
			mPwd3Tv.setText("");
			mPwd4Tv.setText("");
			break;
		case 2:
			mPwd1Tv.setText("〈");
			mPwd2Tv.setText("〈");
			mPwd3Tv.setText("");
			mPwd4Tv.setText("");
			break;
		case 3:
			mPwd1Tv.setText("〈");
			mPwd2Tv.setText("〈");
			mPwd3Tv.setText("〈");
			mPwd4Tv.setText("");
			break;
		case 4:
			mPwd1Tv.setText("〈");
			mPwd2Tv.setText("〈");
			mPwd3Tv.setText("〈");
			mPwd4Tv.setText("〈");
			
			// Flag 3 compares the four digits with the stored pwd_num.
			if(mWhichFragmentFlag == 3){
				String str = C_8030_Prefs.getPreference(mContext,"gsmsoscall_pref","pwd_num");
				if(str.equals(mPwdSb.toString())){
					//关闭密码
					C_8030_Prefs.savePreference(mContext,"gsmsoscall_pref","open_pwd","false");
					// On a match, the host swaps in C_2002_PasswordFragment through
					// switchFragment.
					Fragment newContent = new C_2002_PasswordFragment();
					switchFragment(newContent);
				}else{
					Toast.makeText(getActivity(), getString(R.string.passwordnotright), Toast.LENGTH_SHORT).show();
					mPwd1Tv.setText("");
					mPwd2Tv.setText("");
					mPwd3Tv.setText("");
					mPwd4Tv.setText("");
					// The count and buffer are reset together so the next attempt starts from an
					// empty entry.
					mPwdNum = 0 ;
					mPwdSb.delete(0, mPwdSb.length());
				}
			}else if(mWhichFragmentFlag == 4){
	 			
				// Flag 4 uses the same comparison but leaves this activity on a match.
				String str = C_8030_Prefs.getPreference(mContext,"gsmsoscall_pref","pwd_num");
				if(str.equals(mPwdSb.toString())){
					// The activity reference is taken before finish so that the transition
					// override applies to this activity.
					C_1002_BaseActivity activity = (C_1002_BaseActivity) getActivity();
					//跳转到登录界面
					startActivity(new Intent(activity,C_1001_LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
					// The slide animation is applied only when getAndroidVersion reports 5 or
					// above.
					if(C_8020_PhoneInfoUtil.getAndroidVersion()>=5){
			   			activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			    	}
					activity.finish();
					
				}else{
					Toast.makeText(getActivity(), getString(R.string.passwordnotright), Toast.LENGTH_SHORT).show();
					mPwd1Tv.setText("");
					mPwd2Tv.setText("");
					mPwd3Tv.setText("");
					mPwd4Tv.setText("");
					mPwdNum = 0 ;
					mPwdSb.delete(0, mPwdSb.length());
					
				}
			}else{
				// The first entry is stored and the title changes to ask again; the next four
				// digits are compared against it.
				if(mFirstPwd.equals("")){
					mFirstPwd = mPwdSb.toString();
					mPwdSb.delete(0, mPwdSb.length());
					
					mPwdtitleTv.setText(getString(R.string.inputpasswordagain));
					mPwd1Tv.setText("");
					mPwd2Tv.setText("");
					mPwd3Tv.setText("");
					mPwd4Tv.setText("");
					mPwdNum = 0 ;
					
				}else{
					// Example: first entry 1234, second 1234, so the values are saved; a second
					// entry of 1243 clears both and starts over.
					mSecondPwd = mPwdSb.toString();
					if(mFirstPwd.equals(mSecondPwd)){
						//保存密码
						SharedPreferences prefs = mContext.getSharedPreferences("gsmsoscall_pref", Context.MODE_PRIVATE);
						Editor editor = prefs.edit();
						editor.putString("open_pwd","true");
						editor.putString("pwd_num", mSecondPwd);
						// commit writes open_pwd and pwd_num together and synchronously before the
						// fragment is switched.
						editor.commit();
						
						//回到密码界面
						Fragment newContent = new C_2002_PasswordFragment();
						switchFragment(newContent);
					}else{
						// A mismatch clears both stored entries and restores the first prompt, so
						// the user must enter the password twice again.
						Toast.makeText(getActivity(), getString(R.string.passwordnotright), Toast.LENGTH_SHORT).show();
						mFirstPwd = "";
						mSecondPwd = "";
						mPwd1Tv.setText("");
						mPwd2Tv.setText("");
						mPwd3Tv.setText("");
						mPwd4Tv.setText("");
						mPwdNum = 0 ;
						mPwdSb.delete(0, mPwdSb.length());
						mPwdtitleTv.setText(getString(R.string.inputpassword));
					}
				}
			}
			break;
		default:
			break;
		}
	}
	
	private void switchFragment(Fragment fragment) {
		// Returns silently when the fragment is detached, and switches only when the host is a
		// C_1002_BaseActivity.
		if (getActivity() == null)
			return;
		if (getActivity() instanceof C_1002_BaseActivity) {
			C_1002_BaseActivity activity = (C_1002_BaseActivity) getActivity();
			activity.switchContent(fragment);
		}
	}
}
