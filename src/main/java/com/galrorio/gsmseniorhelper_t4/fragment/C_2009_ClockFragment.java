/*
 * Lets the user set or clear five alarm slots on a remote unit by SMS, each slot having an hour
 * wheel, a minute wheel, an OK button and a cancel button. onCreateView inflates the layout and
 * binds all twenty views, then initSet attaches one shared hour adapter and one shared minute
 * adapter to the wheels, puts slot 1 on the current time and wires each button. OK sends the host
 * password, the letter C, the slot digit and a four-digit HHmm time; cancel sends the same prefix
 * without the time. Every click shows the activity's wait dialog and clears it 500 ms later.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galrorio.gsmseniorhelper_t4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_t4.R;
import com.galrorio.gsmseniorhelper_t4.utils.C_8050_CallSmsUtil;
import com.galrorio.gsmseniorhelper_t4.widget.WheelView;
import com.galrorio.gsmseniorhelper_t4.widget.adapter.NumericWheelAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 闹钟设定(五个定时器)
 */
public class C_2009_ClockFragment extends C_2000_BaseMainFragment {
	
	/**
	 * The digit in each button and wheel name is the slot digit its listener sends after C.
	 */
	private Button mOkBtn1;
	private Button mCancelBtn1;
	private Button mOkBtn2;
	private Button mCancelBtn2;
	private Button mOkBtn3;
	private Button mCancelBtn3;
	private Button mOkBtn4;
	private Button mCancelBtn4;
	private Button mOkBtn5;
	private Button mCancelBtn5;
	
	/**
	 * Wheels report an item index, not a value; the listeners add MINVALUEH or MINVALUEM to turn
	 * the index back into an hour or minute.
	 */
	private WheelView h1Wheel;
	private WheelView m1Wheel;
	private WheelView h2Wheel;
	private WheelView m2Wheel;
	private WheelView h3Wheel;
	private WheelView m3Wheel;
	private WheelView h4Wheel;
	private WheelView m4Wheel;
	private WheelView h5Wheel;
	private WheelView m5Wheel;
	
	/**
	 * Adapter bounds: hours 0 to 23 give 24 items and minutes 0 to 59 give 60, so with minimums of
	 * 0 the item index equals the value shown.
	 */
	private final int MINVALUEH = 0;//最小值
	private final int MAXVALUEH = 23;
	private final int MINVALUEM = 0;
	private final int MAXVALUEM = 59;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Each id below must exist in this layout as the widget type it is cast to, or creation
		// fails on the cast or later when initSet uses a missing view.
		View rootView = inflater.inflate(
                R.layout.c_2009_clockfragment, null);
		
		h1Wheel = (WheelView) rootView.findViewById(R.id.numh1);
		m1Wheel = (WheelView) rootView.findViewById(R.id.numm1);
		
		h2Wheel = (WheelView) rootView.findViewById(R.id.numh2);
		m2Wheel = (WheelView) rootView.findViewById(R.id.numm2);
		
		h3Wheel = (WheelView) rootView.findViewById(R.id.numh3);
		m3Wheel = (WheelView) rootView.findViewById(R.id.numm3);
		
		h4Wheel = (WheelView) rootView.findViewById(R.id.numh4);
		m4Wheel = (WheelView) rootView.findViewById(R.id.numm4);
		
		h5Wheel = (WheelView) rootView.findViewById(R.id.numh5);
		m5Wheel = (WheelView) rootView.findViewById(R.id.numm5);
		
		mOkBtn1 = (Button) rootView.findViewById(R.id.ok1_btn);
		mCancelBtn1 = (Button) rootView.findViewById(R.id.cancel1_btn);
		mOkBtn2 = (Button) rootView.findViewById(R.id.ok2_btn);
		mCancelBtn2 = (Button) rootView.findViewById(R.id.cancel2_btn);
		mOkBtn3 = (Button) rootView.findViewById(R.id.ok3_btn);
		mCancelBtn3 = (Button) rootView.findViewById(R.id.cancel3_btn);
		mOkBtn4 = (Button) rootView.findViewById(R.id.ok4_btn);
		mCancelBtn4 = (Button) rootView.findViewById(R.id.cancel4_btn);
		mOkBtn5 = (Button) rootView.findViewById(R.id.ok5_btn);
		mCancelBtn5 = (Button) rootView.findViewById(R.id.cancel5_btn);
		
		// initSet must run after all the lookups above, since it dereferences every wheel and
		// button.
		initSet();
		
		return rootView;
	}
	
	/**
	 * Builds both adapters from the inherited mContext, then attaches them and the click
	 * listeners.
	 */
	private void initSet() {
		// 小时
		NumericWheelAdapter numricHAdapter = new NumericWheelAdapter(mContext, MINVALUEH, MAXVALUEH);
		// 分钟
		NumericWheelAdapter numricMAdapter = new NumericWheelAdapter(mContext, MINVALUEM, MAXVALUEM);
		
		// One adapter instance serves all five hour wheels and another all five minute wheels, so
		// a range change here applies to every slot.
		h1Wheel.setViewAdapter(numricHAdapter);
		m1Wheel.setViewAdapter(numricMAdapter);
		
		h2Wheel.setViewAdapter(numricHAdapter);
		m2Wheel.setViewAdapter(numricMAdapter);
		
		h3Wheel.setViewAdapter(numricHAdapter);
		m3Wheel.setViewAdapter(numricMAdapter);
		
		h4Wheel.setViewAdapter(numricHAdapter);
		m4Wheel.setViewAdapter(numricMAdapter);
		
		h5Wheel.setViewAdapter(numricHAdapter);
		m5Wheel.setViewAdapter(numricMAdapter);
		
		// "HHmm" yields a 24-hour, zero-padded four-character string, so fixed substrings split
		// it; at 09:30 it gives "0930", the hour "09" becomes 9 and the minute "30" becomes 30,
		// which are also the item indexes because both ranges start at 0.
		DateFormat timeFormat = new SimpleDateFormat("HHmm");
		String timeStr = timeFormat.format(new Date());
		
		// Only slot 1 is moved to the current time.
		h1Wheel.setCurrentItem(Integer.valueOf(timeStr.substring(0, 2)));
		m1Wheel.setCurrentItem(Integer.valueOf(timeStr.substring(2, 4)));
		
		// The wait dialog is shown before the wheels are read and the message is sent.
		mOkBtn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				int h1 = MINVALUEH + h1Wheel.getCurrentItem();
				String h1Str = String.valueOf(h1);
				// Padding keeps the time part at four characters; hour 7 and minute 5 in slot 1
				// give C10705 after the password.
				if (h1 < 10) {
					h1Str = "0" + h1Str;
				}
				int m1 = MINVALUEM + m1Wheel.getCurrentItem();
				String m1Str = String.valueOf(m1);
				if (m1 < 10) {
					m1Str = "0" + m1Str;
				}
				// mHostPwd and mPhoneNum are inherited fields read at click time, not when the
				// listener is attached, so the latest values at the moment of the click are used.
				String sendStr = mHostPwd + "C" + 1 + h1Str + m1Str;
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
				// The Handler is created inside onClick on the UI thread, so the runnable runs
				// there; the dialog is cleared after a fixed 500 ms whatever happens to the
				// message.
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						// The fragment may be detached within those 500 ms, in which case
						// getActivity returns null and clearing is skipped.
						if (getActivity() != null)
							((C_1002_BaseActivity) getActivity()).clearDialog();
					}
				}, 500);
			}
		});
		mCancelBtn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				// Cancel carries only the prefix and the slot digit, e.g. the password followed by
				// C1.
				String sendStr = mHostPwd + "C" + 1;
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity) getActivity()).clearDialog();
					}
				}, 500);
			}
		});
		
		// Slots 2 to 5 repeat slot 1's OK and cancel handlers, differing only in the wheels read
		// and the slot digit sent; a change to the message format has to be made in all ten
		// listeners.
		mOkBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				// Reads h2Wheel and m2Wheel even though the local names h1 and m1 are reused.
				int h1 = MINVALUEH + h2Wheel.getCurrentItem();
				String h1Str = String.valueOf(h1);
				if (h1 < 10) {
					h1Str = "0" + h1Str;
				}
				int m1 = MINVALUEM + m2Wheel.getCurrentItem();
				String m1Str = String.valueOf(m1);
				if (m1 < 10) {
					m1Str = "0" + m1Str;
				}
				// Slot digit 2; at 18:45 this sends C21845 after the password.
				String sendStr = mHostPwd + "C" + 2 + h1Str + m1Str;
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity) getActivity()).clearDialog();
					}
				}, 500);
			}
		});
		mCancelBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				String sendStr = mHostPwd + "C" + 2;
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity) getActivity()).clearDialog();
					}
				}, 500);
			}
		});
		
		mOkBtn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				int h1 = MINVALUEH + h3Wheel.getCurrentItem();
				String h1Str = String.valueOf(h1);
				if (h1 < 10) {
					h1Str = "0" + h1Str;
				}
				int m1 = MINVALUEM + m3Wheel.getCurrentItem();
				String m1Str = String.valueOf(m1);
				if (m1 < 10) {
					m1Str = "0" + m1Str;
				}
				// Slot digit 3, same HHmm suffix built from h3Wheel and m3Wheel.
				String sendStr = mHostPwd + "C" + 3 + h1Str + m1Str;
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity) getActivity()).clearDialog();
					}
				}, 500);
			}
		});
		mCancelBtn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				String sendStr = mHostPwd + "C" + 3;
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity) getActivity()).clearDialog();
					}
				}, 500);
			}
		});
		
		mOkBtn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				int h1 = MINVALUEH + h4Wheel.getCurrentItem();
				String h1Str = String.valueOf(h1);
				if (h1 < 10) {
					h1Str = "0" + h1Str;
				}
				int m1 = MINVALUEM + m4Wheel.getCurrentItem();
				String m1Str = String.valueOf(m1);
				if (m1 < 10) {
					m1Str = "0" + m1Str;
				}
				// Slot digit 4, time read from h4Wheel and m4Wheel.
				String sendStr = mHostPwd + "C" + 4 + h1Str + m1Str;
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity) getActivity()).clearDialog();
					}
				}, 500);
			}
		});
		mCancelBtn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				String sendStr = mHostPwd + "C" + 4;
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity) getActivity()).clearDialog();
					}
				}, 500);
			}
		});
		
		mOkBtn5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				int h1 = MINVALUEH + h5Wheel.getCurrentItem();
				String h1Str = String.valueOf(h1);
				if (h1 < 10) {
					h1Str = "0" + h1Str;
				}
				int m1 = MINVALUEM + m5Wheel.getCurrentItem();
				String m1Str = String.valueOf(m1);
				if (m1 < 10) {
					m1Str = "0" + m1Str;
				}
				// Slot digit 5, time read from h5Wheel and m5Wheel.
				String sendStr = mHostPwd + "C" + 5 + h1Str + m1Str;
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity) getActivity()).clearDialog();
					}
				}, 500);
			}
		});
		mCancelBtn5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				// Clears slot 5 by sending the password followed by C5.
				String sendStr = mHostPwd + "C" + 5;
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity) getActivity()).clearDialog();
					}
				}, 500);
			}
		});
	}
}
