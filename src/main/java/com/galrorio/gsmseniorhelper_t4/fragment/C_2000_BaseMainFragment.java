package com.galrorio.gsmseniorhelper_t4.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galrorio.gsmseniorhelper_t4.utils.C_8030_Prefs;

/**
 * 功能界面的基类: 读取登录的主机名称, 号码和主机密码
 */
public class C_2000_BaseMainFragment extends Fragment {

    protected Context mContext;
    protected String mHostName;
    protected String mPhoneNum;
    protected String mHostPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        // The login saves the name and the number; the password is kept under the name, where
        // C_2011_ModPwdFragment changes it.
        mHostName = C_8030_Prefs.getPreference(mContext, "gsmsoscall_pref", "host_name");
        mPhoneNum = C_8030_Prefs.getPreference(mContext, "gsmsoscall_pref", "phone_num");
        mHostPwd = C_8030_Prefs.getPreference(mContext, "hostpwd_pref", mHostName);
    }
}
