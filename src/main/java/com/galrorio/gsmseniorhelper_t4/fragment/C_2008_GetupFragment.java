/*
 * Sets or turns off a daily time window on a remote device by text message, using four wheels for
 * start hour, start minute, end hour and end minute. onCreate stores the application context,
 * which initSet needs when onCreateView calls it after finding the wheels and buttons. initSet
 * fills the wheels from saved preferences and wires both buttons. The get-up button sends the
 * chosen window and saves it, while the other button sends an all-zero window and leaves the saved
 * values alone.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

import android.content.Context;
import android.content.SharedPreferences;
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

public class C_2008_GetupFragment extends C_2000_BaseMainFragment {
    private WheelView h1Wheel,h2Wheel,m1Wheel,m2Wheel;
    private Button mGetupBtn,mNotGetupBtn;
    /**
     * These are the wheel ranges. A wheel index plus its minimum gives the value shown, and
     * because both minimums are 0, the index equals the value.
     */
    private final int MINVALUEH = 0;
    private final int MAXVALUEH = 23;
    private final int MINVALUEM = 0;
    private final int MAXVALUEM = 59;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before onCreateView runs, because initSet builds its adapters and reads
        // preferences through mContext.
        mContext = getActivity().getApplicationContext();
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c_2008_getupfragment, null);
        h1Wheel = (WheelView) view.findViewById(R.id.numh1);
        m1Wheel = (WheelView) view.findViewById(R.id.numm1);
        h2Wheel = (WheelView) view.findViewById(R.id.numh2);
        m2Wheel = (WheelView) view.findViewById(R.id.numm2);
        mGetupBtn = (Button) view.findViewById(R.id.up_btn);
        mNotGetupBtn = (Button) view.findViewById(R.id.getupnot_btn);
        
        initSet();
        return view;
    }
    
    private void initSet() {
    	// One adapter instance is shared by the two hour wheels, and another by the two minute
    	// wheels.
    	NumericWheelAdapter numricHAdapter = new NumericWheelAdapter(mContext,
                MINVALUEH, MAXVALUEH);
    	NumericWheelAdapter numricMAdapter = new NumericWheelAdapter(mContext,
                MINVALUEM, MAXVALUEM);
        h1Wheel.setViewAdapter(numricHAdapter);
        h2Wheel.setViewAdapter(numricHAdapter);
        m1Wheel.setViewAdapter(numricMAdapter);
        m2Wheel.setViewAdapter(numricMAdapter);
        
        
        SharedPreferences settings = mContext.getSharedPreferences("gsmsoscall_pref", Context.MODE_PRIVATE);
        final String startHStr = settings.getString("start_h", "");
        final String startMStr = settings.getString("start_m", "");
        final String endHStr = settings.getString("end_h", "");
        final String endMStr = settings.getString("end_m", "");
        
        // Saved strings are the two-digit values written by the get-up button and are used
        // directly as indices, so "07" parses to 7. Missing keys fall back to a 05:00 start and a
        // 10:00 end. A stored value that is not numeric makes Integer.valueOf throw
        // NumberFormatException.
        if(startHStr.equals("")){
        	h1Wheel.setCurrentItem(5);
        }else{
        	h1Wheel.setCurrentItem(Integer.valueOf(startHStr));
        }
        if(startMStr.equals("")){
        	m1Wheel.setCurrentItem(0);
        }else{
        	m1Wheel.setCurrentItem(Integer.valueOf(startMStr));
        }
        if(endHStr.equals("")){
        	h2Wheel.setCurrentItem(10);
        }else{
        	h2Wheel.setCurrentItem(Integer.valueOf(endHStr));
        }
        if(endMStr.equals("")){
        	m2Wheel.setCurrentItem(0);
        }else{
        	m2Wheel.setCurrentItem(Integer.valueOf(endMStr));
        }
        
        mGetupBtn.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	((C_1002_BaseActivity)getActivity()).waitDialogShow();
            	
            	// Example: a start of 7:05 and an end of 21:30 give indices 7, 5, 21 and 30. These
            	// are padded to 07, 05, 21 and 30, so the message is the password followed by
            	// S0705E2130.
            	int startH = h1Wheel.getCurrentItem() + MINVALUEH;
            	int startM = m1Wheel.getCurrentItem() + MINVALUEM;
            	int endH = h2Wheel.getCurrentItem() + MINVALUEH;
            	int endM = m2Wheel.getCurrentItem() + MINVALUEM;
            	
            	String startHStr = String.valueOf(startH);
            	// Padding keeps each field exactly two digits so the message has a fixed width. No
            	// value exceeds 59, so no field ever grows past two digits.
            	if(startH < 10) {
            		startHStr = "0" + startHStr;
            	}
            	String startMStr = String.valueOf(startM);
            	if(startM < 10) {
            		startMStr = "0" + startMStr;
            	}
            	String endHStr = String.valueOf(endH);
            	if(endH < 10) {
            		endHStr = "0" + endHStr;
            	}
            	String endMStr = String.valueOf(endM);
            	if(endM < 10) {
            		endMStr = "0" + endMStr;
            	}
            	
            	String sendStr = mHostPwd+"S"+startHStr + startMStr + "E" + endHStr + endMStr;
                C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                
                // The padded strings are saved under the keys initSet reads. commit writes
                // synchronously before the delayed dialog close is scheduled.
                SharedPreferences settings = mContext.getSharedPreferences("gsmsoscall_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("start_h", startHStr);
                editor.putString("start_m", startMStr);
                editor.putString("end_h", endHStr);
                editor.putString("end_m", endMStr);
                editor.commit();
                
                // The wait dialog is closed after 500 ms, but only if the fragment is still
                // attached to an activity.
                new Handler().postDelayed(new Runnable() {
                    
                    @Override
                    public void run() {
                    	if (getActivity() != null)
                    		((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });
        
      mNotGetupBtn.setOnClickListener(new View.OnClickListener() {
          
          @Override
          public void onClick(View v) {
          	((C_1002_BaseActivity)getActivity()).waitDialogShow();
          	
          	// Sends a fixed all-zero window without touching the wheels or the saved times, so the
          	// previous window still appears the next time the view is built.
          	String sendStr = mHostPwd+"S0000E0000";
              C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
              
              new Handler().postDelayed(new Runnable() {
                  
                  @Override
                  public void run() {
                  	if (getActivity() != null)
                  		((C_1002_BaseActivity)getActivity()).clearDialog();
                  }
              }, 500);
          }
      });
    }
}
