/*
 * Builds a screen of ten numbered rows and turns presses of each row's buttons into SMS commands
 * sent to mPhoneNum. Each row has a phone-number field, a clear icon, a two-choice wheel, and set
 * and delete buttons. setListViewData, called once from onCreateView, looks up each row's widgets
 * inside that row's cell, fills the fields from the "gsmsoscall_pref" preferences file, and
 * attaches the listeners. The set button checks the field, sends a command carrying the row
 * number, the trimmed number and the wheel index, then saves the number under "alertnum_<row>".
 * The delete button sends a shorter command, removes that key and empties the field; both show the
 * activity's wait dialog and clear it 500 ms later.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galrorio.gsmseniorhelper_t4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_t4.R;
import com.galrorio.gsmseniorhelper_t4.utils.C_8030_Prefs;
import com.galrorio.gsmseniorhelper_t4.utils.C_8050_CallSmsUtil;
import com.galrorio.gsmseniorhelper_t4.widget.WheelView;
import com.galrorio.gsmseniorhelper_t4.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

/**
 * 报警信息
 */
public class C_2006_AlarmFragment extends C_2000_BaseMainFragment {

	/**
	 * Called by the fragment framework each time it needs this fragment's view, so every
	 * recreation reloads all ten rows from preferences and attaches fresh listeners.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without a parent; the fragment framework attaches the returned view to
		// container after this method returns.
		View view = inflater.inflate(R.layout.c_2006_alarmfragment, null);
		// All lookups and listeners are set up before the view is returned, so the rows are
		// complete by the time they appear.
		setListViewData(view);
		return view;
	}

	// 初始化数据
	private void setListViewData(View view){

        // Each cellN holds the same row layout, so the widget ids below repeat ten times. Looking
        // them up on the cell rather than on the whole view is what picks the widget of that
        // particular row. Row N maps to command code BN and preference key alertnum_N in every
        // block further down.
        View subLayout1 = view.findViewById(R.id.cell1);
        View subLayout2 = view.findViewById(R.id.cell2);
        View subLayout3 = view.findViewById(R.id.cell3);
        View subLayout4 = view.findViewById(R.id.cell4);
        View subLayout5 = view.findViewById(R.id.cell5);
        View subLayout6 = view.findViewById(R.id.cell6);
        View subLayout7 = view.findViewById(R.id.cell7);
        View subLayout8 = view.findViewById(R.id.cell8);
        View subLayout9 = view.findViewById(R.id.cell9);
        View subLayout10 = view.findViewById(R.id.cell10);

        // Number labels of rows 1 to 10. They share one num_tv id, so each one gets its own text
        // in code further down.
        TextView numTv1 = (TextView)subLayout1.findViewById(R.id.num_tv);
        TextView numTv2 = (TextView)subLayout2.findViewById(R.id.num_tv);
        TextView numTv3 = (TextView)subLayout3.findViewById(R.id.num_tv);
        TextView numTv4 = (TextView)subLayout4.findViewById(R.id.num_tv);
        TextView numTv5 = (TextView)subLayout5.findViewById(R.id.num_tv);
        TextView numTv6 = (TextView)subLayout6.findViewById(R.id.num_tv);
        TextView numTv7 = (TextView)subLayout7.findViewById(R.id.num_tv);
        TextView numTv8 = (TextView)subLayout8.findViewById(R.id.num_tv);
        TextView numTv9 = (TextView)subLayout9.findViewById(R.id.num_tv);
        TextView numTv10 = (TextView)subLayout10.findViewById(R.id.num_tv);

        // Declared final because the anonymous listeners below capture them. Each field holds the
        // number that is both sent and stored for its row.
        final EditText numEt1 = (EditText)subLayout1.findViewById(R.id.num_et);
        final EditText numEt2 = (EditText)subLayout2.findViewById(R.id.num_et);
        final EditText numEt3 = (EditText)subLayout3.findViewById(R.id.num_et);
        final EditText numEt4 = (EditText)subLayout4.findViewById(R.id.num_et);
        final EditText numEt5 = (EditText)subLayout5.findViewById(R.id.num_et);
        final EditText numEt6 = (EditText)subLayout6.findViewById(R.id.num_et);
        final EditText numEt7 = (EditText)subLayout7.findViewById(R.id.num_et);
        final EditText numEt8 = (EditText)subLayout8.findViewById(R.id.num_et);
        final EditText numEt9 = (EditText)subLayout9.findViewById(R.id.num_et);
        final EditText numEt10 = (EditText)subLayout10.findViewById(R.id.num_et);

        // Clear icons: a tap only empties its field on screen, without sending anything or
        // touching preferences.
        ImageView numIv1 = (ImageView)subLayout1.findViewById(R.id.numclear_iv);
        ImageView numIv2 = (ImageView)subLayout2.findViewById(R.id.numclear_iv);
        ImageView numIv3 = (ImageView)subLayout3.findViewById(R.id.numclear_iv);
        ImageView numIv4 = (ImageView)subLayout4.findViewById(R.id.numclear_iv);
        ImageView numIv5 = (ImageView)subLayout5.findViewById(R.id.numclear_iv);
        ImageView numIv6 = (ImageView)subLayout6.findViewById(R.id.numclear_iv);
        ImageView numIv7 = (ImageView)subLayout7.findViewById(R.id.numclear_iv);
        ImageView numIv8 = (ImageView)subLayout8.findViewById(R.id.numclear_iv);
        ImageView numIv9 = (ImageView)subLayout9.findViewById(R.id.numclear_iv);
        ImageView numIv10 = (ImageView)subLayout10.findViewById(R.id.numclear_iv);

        // Set buttons: each sends the full command for its row and stores the number.
        Button numVBtn1 = (Button)subLayout1.findViewById(R.id.numv_btn);
        Button numVBtn2 = (Button)subLayout2.findViewById(R.id.numv_btn);
        Button numVBtn3 = (Button)subLayout3.findViewById(R.id.numv_btn);
        Button numVBtn4 = (Button)subLayout4.findViewById(R.id.numv_btn);
        Button numVBtn5 = (Button)subLayout5.findViewById(R.id.numv_btn);
        Button numVBtn6 = (Button)subLayout6.findViewById(R.id.numv_btn);
        Button numVBtn7 = (Button)subLayout7.findViewById(R.id.numv_btn);
        Button numVBtn8 = (Button)subLayout8.findViewById(R.id.numv_btn);
        Button numVBtn9 = (Button)subLayout9.findViewById(R.id.numv_btn);
        Button numVBtn10 = (Button)subLayout10.findViewById(R.id.numv_btn);

        // Delete buttons: each sends the short command for its row, drops the stored number and
        // empties the field.
        Button numXBtn1 = (Button)subLayout1.findViewById(R.id.numx_btn);
        Button numXBtn2 = (Button)subLayout2.findViewById(R.id.numx_btn);
        Button numXBtn3 = (Button)subLayout3.findViewById(R.id.numx_btn);
        Button numXBtn4 = (Button)subLayout4.findViewById(R.id.numx_btn);
        Button numXBtn5 = (Button)subLayout5.findViewById(R.id.numx_btn);
        Button numXBtn6 = (Button)subLayout6.findViewById(R.id.numx_btn);
        Button numXBtn7 = (Button)subLayout7.findViewById(R.id.numx_btn);
        Button numXBtn8 = (Button)subLayout8.findViewById(R.id.numx_btn);
        Button numXBtn9 = (Button)subLayout9.findViewById(R.id.numx_btn);
        Button numXBtn10 = (Button)subLayout10.findViewById(R.id.numx_btn);

        // Choice wheels. The current index (0 or 1, from the two-entry adapter below) is appended
        // after "A" in the set command, so the wheel position at tap time is what gets sent; wheel
        // positions are never saved.
        final WheelView smsWheel1 = (WheelView)subLayout1.findViewById(R.id.sel);
        final WheelView smsWheel2 = (WheelView)subLayout2.findViewById(R.id.sel);
        final WheelView smsWheel3 = (WheelView)subLayout3.findViewById(R.id.sel);
        final WheelView smsWheel4 = (WheelView)subLayout4.findViewById(R.id.sel);
        final WheelView smsWheel5 = (WheelView)subLayout5.findViewById(R.id.sel);
        final WheelView smsWheel6 = (WheelView)subLayout6.findViewById(R.id.sel);
        final WheelView smsWheel7 = (WheelView)subLayout7.findViewById(R.id.sel);
        final WheelView smsWheel8 = (WheelView)subLayout8.findViewById(R.id.sel);
        final WheelView smsWheel9 = (WheelView)subLayout9.findViewById(R.id.sel);
        final WheelView smsWheel10 = (WheelView)subLayout10.findViewById(R.id.sel);

        // All ten wheels receive the same style value before their adapter is attached.
        smsWheel1.setStyle(1);
        smsWheel2.setStyle(1);
        smsWheel3.setStyle(1);
        smsWheel4.setStyle(1);
        smsWheel5.setStyle(1);
        smsWheel6.setStyle(1);
        smsWheel7.setStyle(1);
        smsWheel8.setStyle(1);
        smsWheel9.setStyle(1);
        smsWheel10.setStyle(1);

        // The order of these two adds defines the wheel indices: index 0 shows R.string.bmpnosms
        // and index 1 shows R.string.bmpsms. Swapping them would swap the digit sent after "A" for
        // every row.
        ArrayList<String> dataList = new ArrayList<String>();
        dataList.add(getString(R.string.bmpnosms));
        dataList.add(getString(R.string.bmpsms));
        // The target array is sized to exactly the two entries, so toArray fills it instead of
        // allocating another.
        String smsValues[] = dataList.toArray(new String[2]);
        // One adapter instance is shared by all ten wheels, so its items and text size apply to
        // every row at once, while each wheel keeps its own current index.
        ArrayWheelAdapter<String> smsAdapter = new ArrayWheelAdapter<String>(mContext, smsValues);
        smsAdapter.setTextSize(12);
        smsWheel1.setViewAdapter(smsAdapter);
        smsWheel2.setViewAdapter(smsAdapter);
        smsWheel3.setViewAdapter(smsAdapter);
        smsWheel4.setViewAdapter(smsAdapter);
        smsWheel5.setViewAdapter(smsAdapter);
        smsWheel6.setViewAdapter(smsAdapter);
        smsWheel7.setViewAdapter(smsAdapter);
        smsWheel8.setViewAdapter(smsAdapter);
        smsWheel9.setViewAdapter(smsAdapter);
        smsWheel10.setViewAdapter(smsAdapter);

        // Labels read 1 to 10, matching the row number N used in the same row's command code BN
        // and key alertnum_N.
        numTv1.setText("1");
        numTv2.setText("2");
        numTv3.setText("3");
        numTv4.setText("4");
        numTv5.setText("5");
        numTv6.setText("6");
        numTv7.setText("7");
        numTv8.setText("8");
        numTv9.setText("9");
        numTv10.setText("10");
        // Only the tenth label is set to size 12; "10" is the only two-character label.
        numTv10.setTextSize(12);

        // Preferences are read directly here but written through C_8030_Prefs using the same file
        // name "gsmsoscall_pref" and the keys "alertnum_1" to "alertnum_10". Renaming a file or
        // key on one side without the other would stop saved numbers from reappearing.
        SharedPreferences prefs = mContext.getSharedPreferences("gsmsoscall_pref", Context.MODE_PRIVATE);
        // An absent key yields the default "", which the checks below treat as nothing stored.
        String alertNum1 = prefs.getString("alertnum_1", "");
        String alertNum2 = prefs.getString("alertnum_2", "");
        String alertNum3 = prefs.getString("alertnum_3", "");
        String alertNum4 = prefs.getString("alertnum_4", "");
        String alertNum5 = prefs.getString("alertnum_5", "");
        String alertNum6 = prefs.getString("alertnum_6", "");
        String alertNum7 = prefs.getString("alertnum_7", "");
        String alertNum8 = prefs.getString("alertnum_8", "");
        String alertNum9 = prefs.getString("alertnum_9", "");
        String alertNum10 = prefs.getString("alertnum_10", "");

        // Only a non-empty stored number is written, so a row with nothing stored keeps whatever
        // text or hint its layout defines. Example: if alertnum_1 holds "12345", field 1 shows
        // "12345" on every view creation until the delete button removes the key.
        if(!alertNum1.equals(""))
            numEt1.setText(alertNum1);

        if(!alertNum2.equals(""))
            numEt2.setText(alertNum2);

        if(!alertNum3.equals(""))
            numEt3.setText(alertNum3);

        if(!alertNum4.equals(""))
            numEt4.setText(alertNum4);

        if(!alertNum5.equals(""))
            numEt5.setText(alertNum5);

        if(!alertNum6.equals(""))
            numEt6.setText(alertNum6);

        if(!alertNum7.equals(""))
            numEt7.setText(alertNum7);

        if(!alertNum8.equals(""))
            numEt8.setText(alertNum8);

        if(!alertNum9.equals(""))
            numEt9.setText(alertNum9);

        // Row 10 follows the same rule: only a non-empty alertnum_10 replaces the field text.
        if(!alertNum10.equals(""))
            numEt10.setText(alertNum10);

        // Clearing here is local. The stored alertnum_1 remains, so the old number returns the
        // next time the view is built unless the set or delete button is used.
        numIv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numEt1.setText("");
            }
        });

        numIv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with row 1, alertnum_2 stays stored after this clear.
                numEt2.setText("");
            }
        });

        numIv3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numEt3.setText("");
            }
        });

        numIv4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numEt4.setText("");
            }
        });

        numIv5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numEt5.setText("");
            }
        });

        numIv6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numEt6.setText("");
            }
        });

        numIv7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numEt7.setText("");
            }
        });

        numIv8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numEt8.setText("");
            }
        });

        numIv9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numEt9.setText("");
            }
        });

        numIv10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing field 10 leaves alertnum_10 in place; only numXBtn10 removes it.
                numEt10.setText("");
            }
        });

        // Set button for row 1. Empty or whitespace-only input shows the error_no_num toast and
        // returns without sending, saving or showing the dialog.
        numVBtn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(numEt1.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    // Command layout: host prefix, then "B" and the row number, then "T" and the
                    // trimmed number, then "A" and the wheel index. Example: with mHostPwd "P",
                    // field text "  12345 " and the wheel on its second item, sendStr is
                    // "PB1T12345A1". The same trimmed text is saved below, so the stored and sent
                    // numbers match.
                    String sendStr = mHostPwd + "B1" + "T"+ numEt1.getText().toString().trim() + "A" + smsWheel1.getCurrentItem();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    // The recipient is mPhoneNum, inherited from the base fragment along with
                    // mHostPwd and mContext.
                    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                    // Saved after the send call returns, with no check of any delivery result.
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alertnum_1", numEt1.getText().toString().trim());
                    // The wait dialog is closed on a fixed 500 ms timer, not when sending
                    // finishes. The Handler is created inside the click callback, so it posts to
                    // the UI thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            // When the timer fires, the fragment may already be detached. In that
                            // case getActivity() returns null and the dialog call is skipped.
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });

        numVBtn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(numEt2.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    // Row 2 uses code B2. For example, field "67890" with the wheel on its first
                    // item gives mHostPwd + "B2T67890A0".
                    String sendStr = mHostPwd + "B2" + "T"+ numEt2.getText().toString().trim() + "A" + smsWheel2.getCurrentItem();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                    // Stored under alertnum_2, the key read back into numEt2 when the view is next
                    // created.
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alertnum_2", numEt2.getText().toString().trim());
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });

        numVBtn3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(numEt3.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    // Same layout with B3. The wheel index is read at tap time, so turning wheel 3
                    // after pressing set does not change what was sent.
                    String sendStr = mHostPwd + "B3" + "T"+ numEt3.getText().toString().trim() + "A" + smsWheel3.getCurrentItem();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alertnum_3", numEt3.getText().toString().trim());
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });

        numVBtn4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(numEt4.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    // Row 4 uses B4 and reads only smsWheel4, because each wheel keeps its own
                    // index despite the shared adapter.
                    String sendStr = mHostPwd + "B4" + "T"+ numEt4.getText().toString().trim() + "A" + smsWheel4.getCurrentItem();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alertnum_4", numEt4.getText().toString().trim());
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });

        numVBtn5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(numEt5.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    // Pressing set again with an unchanged number resends the row 5 command and
                    // overwrites alertnum_5 with the same value; repeats are not filtered.
                    String sendStr = mHostPwd + "B5" + "T"+ numEt5.getText().toString().trim() + "A" + smsWheel5.getCurrentItem();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alertnum_5", numEt5.getText().toString().trim());
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });

        numVBtn6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(numEt6.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    // trim removes only leading and trailing spaces. "123 456" in row 6 is sent as
                    // mHostPwd + "B6T123 456A" followed by the wheel index, and is stored with the
                    // inner space.
                    String sendStr = mHostPwd + "B6" + "T"+ numEt6.getText().toString().trim() + "A" + smsWheel6.getCurrentItem();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alertnum_6", numEt6.getText().toString().trim());
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });

        numVBtn7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(numEt7.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    // Row 7 command: "12345" with the wheel on its second item gives mHostPwd +
                    // "B7T12345A1". The save below replaces any earlier alertnum_7 value.
                    String sendStr = mHostPwd + "B7" + "T"+ numEt7.getText().toString().trim() + "A" + smsWheel7.getCurrentItem();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alertnum_7", numEt7.getText().toString().trim());
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });

        numVBtn8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(numEt8.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    // Row 8 keeps the same step order as the others: build the command, show the
                    // dialog, send, save, then schedule the dialog close.
                    String sendStr = mHostPwd + "B8" + "T"+ numEt8.getText().toString().trim() + "A" + smsWheel8.getCurrentItem();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alertnum_8", numEt8.getText().toString().trim());
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });

        numVBtn9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(numEt9.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    // Row 9 uses B9, the last single-digit row code.
                    String sendStr = mHostPwd + "B9" + "T"+ numEt9.getText().toString().trim() + "A" + smsWheel9.getCurrentItem();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alertnum_9", numEt9.getText().toString().trim());
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });

        numVBtn10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(numEt10.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    // Row 10 is the only two-digit code, so the command is one character longer.
                    // With mHostPwd "P" and "12345" on wheel item 0 it is "PB10T12345A0". The "T"
                    // right after the code keeps B1 and B10 commands distinct.
                    String sendStr = mHostPwd + "B10" + "T"+ numEt10.getText().toString().trim() + "A" + smsWheel10.getCurrentItem();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                    // Saved under alertnum_10, the last of the keys read when the view is built.
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "alertnum_10", numEt10.getText().toString().trim());
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });

        // Delete for row 1 does no input check: it sends the command even when field 1 is already
        // empty.
        numXBtn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete command is only the prefix and row code, with no "T" or "A" parts;
                // for example "PB1" when mHostPwd is "P".
                String sendStr = mHostPwd + "B1";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                // The key is removed rather than saved as "". The getString default then applies
                // on the next load, and the load checks treat it as nothing stored.
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "alertnum_1");
                // Emptying the field keeps the screen in step with the removed key.
                numEt1.setText("");
                // Same 500 ms dialog close as the set buttons, with the same check for a detached
                // fragment.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        if (getActivity() != null)
                            ((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });

        numXBtn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 2 delete command: mHostPwd + "B2".
                String sendStr = mHostPwd + "B2";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "alertnum_2");
                numEt2.setText("");
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        if (getActivity() != null)
                            ((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });

        numXBtn3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row 3 delete and set commands share everything up to "B3"; the delete
                // command has nothing after it.
                String sendStr = mHostPwd + "B3";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "alertnum_3");
                numEt3.setText("");
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        if (getActivity() != null)
                            ((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });

        numXBtn4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // After this runs, the next onCreateView finds no alertnum_4 and leaves field 4 at
                // its layout default.
                String sendStr = mHostPwd + "B4";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "alertnum_4");
                numEt4.setText("");
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        if (getActivity() != null)
                            ((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });

        numXBtn5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting row 5 does not move wheel 5; it stays where it was.
                String sendStr = mHostPwd + "B5";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "alertnum_5");
                numEt5.setText("");
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        if (getActivity() != null)
                            ((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });

        numXBtn6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only alertnum_6 is removed; the other nine keys in gsmsoscall_pref are
                // untouched.
                String sendStr = mHostPwd + "B6";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "alertnum_6");
                numEt6.setText("");
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        if (getActivity() != null)
                            ((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });

        numXBtn7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing delete twice on row 7 sends mHostPwd + "B7" twice; nothing records
                // whether a row was already deleted.
                String sendStr = mHostPwd + "B7";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "alertnum_7");
                numEt7.setText("");
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        if (getActivity() != null)
                            ((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });

        numXBtn8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 8 delete command: mHostPwd + "B8".
                String sendStr = mHostPwd + "B8";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "alertnum_8");
                numEt8.setText("");
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        if (getActivity() != null)
                            ((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });

        numXBtn9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 9 delete command: mHostPwd + "B9".
                String sendStr = mHostPwd + "B9";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "alertnum_9");
                numEt9.setText("");
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        if (getActivity() != null)
                            ((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });

        numXBtn10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 10 delete sends the two-digit code, for example "PB10" when mHostPwd is "P".
                String sendStr = mHostPwd + "B10";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                // Removes alertnum_10, the last of the ten keys.
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "alertnum_10");
                numEt10.setText("");
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        // Like every other delayed close, this runs after 500 ms and does nothing
                        // once the fragment has no activity.
                        if (getActivity() != null)
                            ((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });

	}

}
