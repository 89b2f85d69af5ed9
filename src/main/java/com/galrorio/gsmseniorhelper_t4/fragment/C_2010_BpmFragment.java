/*
 * Sends two values typed by the user to the remote unit in one SMS. onCreateView binds two text
 * fields, their clear icons and an OK button, and setViewData wires them: each icon empties its
 * own field, and OK checks that both fields hold text, then sends the host password followed by
 * U#, the first value, # and the second value. The activity's wait dialog is shown while the
 * message goes out and is cleared after 500 ms if the fragment is still attached.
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
import com.galrorio.gsmseniorhelper_t4.utils.C_8050_CallSmsUtil;

/**
 * 心率设定
 */
public class C_2010_BpmFragment extends C_2000_BaseMainFragment {

    private ImageView mBpmClearIv1;
    private ImageView mBpmClearIv2;
    private EditText mBpmEt1;
    private EditText mBpmEt2;
    private Button mOkBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.c_2010_bpmfragment, null);
        mBpmClearIv1 = (ImageView) rootView.findViewById(R.id.bpmclear1_iv);
        mBpmClearIv2 = (ImageView) rootView.findViewById(R.id.bpmclear2_iv);
        mBpmEt1 = (EditText) rootView.findViewById(R.id.bpm1_et);
        mBpmEt2 = (EditText) rootView.findViewById(R.id.bpm2_et);
        mOkBtn = (Button) rootView.findViewById(R.id.ok_btn);
        setViewData();
        return rootView;
    }

    /**
     * Must run after the view lookups in onCreateView, since every listener is attached to a bound
     * view.
     */
    private void setViewData() {
        mBpmClearIv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBpmEt1.setText("");
            }
        });
        mBpmClearIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBpmEt2.setText("");
            }
        });
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sendStr;
                // Both fields are checked after trimming, so whitespace-only input counts as
                // empty; the same toast appears whichever field is blank, and nothing is sent.
                if (mBpmEt1.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
                } else if (mBpmEt2.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, mContext.getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
                } else {
                    // Values are sent as typed apart from trimming; 60 and 100 give the password
                    // followed by U#60#100.
                    sendStr = mHostPwd + "U#" + mBpmEt1.getText().toString().trim() + "#" + mBpmEt2.getText().toString().trim();
                    ((C_1002_BaseActivity) getActivity()).waitDialogShow();
                    C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // getActivity is null if the fragment was detached during the delay,
                            // and clearing is then skipped.
                            if (getActivity() != null)
                                ((C_1002_BaseActivity) getActivity()).clearDialog();
                        }
                    }, 500);
                }
            }
        });
    }

}
