/*
 * Lets the user set or delete four speed-dial numbers on a remote device by text message, and
 * keeps a local copy of each number in shared preferences. onCreateView inflates the layout and
 * hands it to setListViewData. setListViewData looks up the same five child views inside each of
 * four cells, fills the text fields from the saved keys quick_1 to quick_4, and attaches click
 * listeners. A cell's confirm button sends the password plus A<n>T<number> and saves the number,
 * while its delete button sends the password plus A<n> and removes it. Both buttons show a wait
 * dialog that a delayed task closes 500 ms later.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.galrorio.gsmseniorhelper_t4.C_1002_BaseActivity;
import com.galrorio.gsmseniorhelper_t4.R;
import com.galrorio.gsmseniorhelper_t4.utils.C_8030_Prefs;
import com.galrorio.gsmseniorhelper_t4.utils.C_8050_CallSmsUtil;

/**
 * 快捷按键主程序
 */
public class C_2005_SpeedFragment extends C_2000_BaseMainFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so layout params from container are not
        // applied. All listeners are wired before the view is returned, so the cells respond as
        // soon as they are shown.
        View view = inflater.inflate(R.layout.c_2005_speedfragment, null);
        setListViewData(view);

        return view;
    }

    /**
     * 初始化快捷键界面
     */
    private void setListViewData(View v){
        // The four cells hold children with the same ids, so each lookup below must go through its
        // own cell view; calling findViewById on v itself would return only the first match in the
        // tree.
        final View subLayout1 = v.findViewById(R.id.cell1);
        final View subLayout2 = v.findViewById(R.id.cell2);
        final View subLayout3 = v.findViewById(R.id.cell3);
        final View subLayout4 = v.findViewById(R.id.cell4);
        
        ImageView quickIv1 = (ImageView)subLayout1.findViewById(R.id.num_iv);
        ImageView quickIv2 = (ImageView)subLayout2.findViewById(R.id.num_iv);
        ImageView quickIv3 = (ImageView)subLayout3.findViewById(R.id.num_iv);
        ImageView quickIv4 = (ImageView)subLayout4.findViewById(R.id.num_iv);
        
        // These fields are final because the anonymous listeners below capture them and read their
        // text when clicked, not at setup time.
        final EditText numEt1 = (EditText)subLayout1.findViewById(R.id.num_et);
        final EditText numEt2 = (EditText)subLayout2.findViewById(R.id.num_et);
        final EditText numEt3 = (EditText)subLayout3.findViewById(R.id.num_et);
        final EditText numEt4 = (EditText)subLayout4.findViewById(R.id.num_et);
        
        ImageView numIv1 = (ImageView)subLayout1.findViewById(R.id.numclear_iv);
        ImageView numIv2 = (ImageView)subLayout2.findViewById(R.id.numclear_iv);
        ImageView numIv3 = (ImageView)subLayout3.findViewById(R.id.numclear_iv);
        ImageView numIv4 = (ImageView)subLayout4.findViewById(R.id.numclear_iv);
        
        Button numVBtn1 = (Button)subLayout1.findViewById(R.id.numv_btn);
        Button numVBtn2 = (Button)subLayout2.findViewById(R.id.numv_btn);
        Button numVBtn3 = (Button)subLayout3.findViewById(R.id.numv_btn);
        Button numVBtn4 = (Button)subLayout4.findViewById(R.id.numv_btn);
        
        Button numXBtn1 = (Button)subLayout1.findViewById(R.id.numx_btn);
        Button numXBtn2 = (Button)subLayout2.findViewById(R.id.numx_btn);
        Button numXBtn3 = (Button)subLayout3.findViewById(R.id.numx_btn);
        Button numXBtn4 = (Button)subLayout4.findViewById(R.id.numx_btn);
        
        // Only the icon differs between cells; everything else is matched by the cell index 1 to 4
        // in the preference keys and message codes below.
        quickIv1.setImageResource(R.drawable.quick1);
        quickIv2.setImageResource(R.drawable.quick2);
        quickIv3.setImageResource(R.drawable.quick3);
        quickIv4.setImageResource(R.drawable.quick4);
        
        // Reads the same file and keys that the confirm and delete buttons later write through
        // C_8030_Prefs, so a number set earlier appears again the next time the view is built.
        SharedPreferences settings = mContext.getSharedPreferences("gsmsoscall_pref", Context.MODE_PRIVATE);
        final String quickNum1 = settings.getString("quick_1", "");
        final String quickNum2 = settings.getString("quick_2", "");
        final String quickNum3 = settings.getString("quick_3", "");
        final String quickNum4 = settings.getString("quick_4", "");
        
        // An empty string is the default for a missing key, so a field is filled only when a
        // number was saved; otherwise it keeps whatever text the layout gives it.
        if(!quickNum1.equals(""))
            numEt1.setText(quickNum1);
        if(!quickNum2.equals(""))
            numEt2.setText(quickNum2);
        if(!quickNum3.equals(""))
            numEt3.setText(quickNum3);
        if(!quickNum4.equals(""))
            numEt4.setText(quickNum4);
        
        // The clear icons only empty the field on screen. Nothing is sent, and the saved number
        // stays until a confirm or delete button is pressed.
        numIv1.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                numEt1.setText("");
            }
        });
        numIv2.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                numEt2.setText("");
            }
        });
        numIv3.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                numEt3.setText("");
            }
        });
        numIv4.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                numEt4.setText("");
            }
        });
        
        // Confirm for cell 1. The check uses the trimmed text, so a field holding only spaces
        // counts as empty: the error toast is shown and nothing is sent.
        numVBtn1.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(numEt1.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    // Example: with password P and field text " 555 ", the message is PA1T555, and
                    // the same trimmed 555 is saved under quick_1. getActivity() is cast to
                    // C_1002_BaseActivity, so the host activity must be of that type or the cast
                    // throws.
                    String sendStr = mHostPwd+"A1T"+numEt1.getText().toString().trim();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    // The message goes to mPhoneNum. The preference is saved right after the send
                    // call returns, without waiting for any delivery result.
                    C_8050_CallSmsUtil.sendMessage(
                            mPhoneNum, null, sendStr, null, null);
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "quick_1", numEt1.getText().toString().trim());
                    // The Handler is created on the UI thread that runs this click, so the closing
                    // task runs there 500 ms later. The null check skips closing the dialog if the
                    // fragment is no longer attached by then.
                    new Handler().postDelayed(new Runnable() {
                        
                        @Override
                        public void run() {
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });
        // Same as cell 1, using code A2T and key quick_2.
        numVBtn2.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(numEt2.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    String sendStr = mHostPwd+"A2T"+numEt2.getText().toString().trim();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    C_8050_CallSmsUtil.sendMessage(
                            mPhoneNum, null, sendStr, null, null);
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "quick_2", numEt2.getText().toString().trim());
                    new Handler().postDelayed(new Runnable() {
                        
                        @Override
                        public void run() {
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });
        // Same as cell 1, using code A3T and key quick_3.
        numVBtn3.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(numEt3.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    String sendStr = mHostPwd+"A3T"+numEt3.getText().toString().trim();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    C_8050_CallSmsUtil.sendMessage(
                            mPhoneNum, null, sendStr, null, null);
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "quick_3", numEt3.getText().toString().trim());
                    new Handler().postDelayed(new Runnable() {
                        
                        @Override
                        public void run() {
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });
        // Same as cell 1, using code A4T and key quick_4.
        numVBtn4.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(numEt4.getText().toString().trim().equals("")){
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_num), Toast.LENGTH_SHORT).show();
                }else{
                    String sendStr = mHostPwd+"A4T"+numEt4.getText().toString().trim();
                    ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                    C_8050_CallSmsUtil.sendMessage(
                            mPhoneNum, null, sendStr, null, null);
                    C_8030_Prefs.savePreference(mContext, "gsmsoscall_pref", "quick_4", numEt4.getText().toString().trim());
                    new Handler().postDelayed(new Runnable() {
                        
                        @Override
                        public void run() {
                            if (getActivity() != null)
                                ((C_1002_BaseActivity)getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });
        
        // Delete for cell 1. It sends the password plus A1 with no number, whatever the field
        // holds, then removes quick_1 and empties the field so the screen matches the stored
        // state.
        numXBtn1.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                String sendStr = mHostPwd+"A1";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(
                        mPhoneNum, null, sendStr, null, null);
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "quick_1");
                numEt1.setText("");
                // The dialog is closed with the same 500 ms delay and attachment check as the
                // confirm buttons.
                new Handler().postDelayed(new Runnable() {
                    
                    @Override
                    public void run() {
                        if (getActivity() != null)
                            ((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });
        // Same delete as cell 1, using A2 and quick_2.
        numXBtn2.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                String sendStr = mHostPwd+"A2";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(
                        mPhoneNum, null, sendStr, null, null);
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "quick_2");
                numEt2.setText("");
                new Handler().postDelayed(new Runnable() {
                    
                    @Override
                    public void run() {
                        if (getActivity() != null)
                            ((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });
        // Same delete as cell 1, using A3 and quick_3.
        numXBtn3.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                String sendStr = mHostPwd+"A3";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(
                        mPhoneNum, null, sendStr, null, null);
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "quick_3");
                numEt3.setText("");
                new Handler().postDelayed(new Runnable() {
                    
                    @Override
                    public void run() {
                        if (getActivity() != null)
                            ((C_1002_BaseActivity)getActivity()).clearDialog();
                    }
                }, 500);
            }
        });
        // Same delete as cell 1, using A4 and quick_4.
        numXBtn4.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                String sendStr = mHostPwd+"A4";
                ((C_1002_BaseActivity)getActivity()).waitDialogShow();
                C_8050_CallSmsUtil.sendMessage(
                        mPhoneNum, null, sendStr, null, null);
                C_8030_Prefs.removePreference(mContext, "gsmsoscall_pref", "quick_4");
                numEt4.setText("");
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
