/*
 * Changes the remote unit's password by SMS and keeps the app's copy in step. initSet fills the
 * field with the value stored under hostpwd_pref for the current host name; OK, if the field is
 * not blank, sends the current password, PU and the new one, then saves the new value and assigns
 * it to mHostPwd. The clear icon only empties the field.
 */
package com.galrorio.gsmseniorhelper_t4.fragment;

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
 * 主机密码修改
 */
public class C_2011_ModPwdFragment extends C_2000_BaseMainFragment {

    private EditText mPwdEt;
    private ImageView mPwdClearIv;
    private Button mPwdBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.c_2011_modpwdfragment, null);
        mPwdEt = (EditText) rootView.findViewById(R.id.pwd_et);
        mPwdClearIv = (ImageView) rootView.findViewById(R.id.pwdclear_iv);
        mPwdBtn = (Button) rootView.findViewById(R.id.pwd_btn);


        initSet();

        return rootView;
    }

    private void initSet() {
        // Pre-fills the field with the saved password for this host, so the user edits the present
        // value.
        String pwdStr = C_8030_Prefs.getPreference(mContext, "hostpwd_pref", mHostName);
        mPwdEt.setText(pwdStr);

        mPwdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed blank input shows an error toast and neither sends nor saves anything.
                if (mPwdEt.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
                } else {
                    ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                    // Prefixed with the password still in use; with old 1234 and new 5678 the text
                    // is 1234PU5678.
                    String sendStr = mHostPwd + "PU" + mPwdEt.getText().toString().trim();
                    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                    // The new password is stored as soon as the message is handed off, without
                    // waiting for any reply, and the next command starts with it.
                    C_8030_Prefs.savePreference(mContext, "hostpwd_pref", mHostName, mPwdEt.getText().toString().trim());
                    // Assigned only after sendStr is built, so this message keeps the old prefix;
                    // moving the assignment earlier would put the new password in front of the
                    // command.
                    mHostPwd = mPwdEt.getText().toString().trim();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Skips clearing if the fragment was detached during the 500 ms delay.
                            if (getActivity() != null)
                                ((C_1002_BaseActivity) getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });

        mPwdClearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwdEt.setText("");
            }
        });
    }
}
