/*
 * Sends one text message through the default SmsManager; the pending intents, which may be null,
 * are passed on unchanged to report sending and delivery.
 */
package com.galrorio.gsmseniorhelper_t4.utils;

import android.app.PendingIntent;
import android.telephony.SmsManager;

/**
 * 发送短信
 */
public class C_8050_CallSmsUtil {

    /**
     * Sends text to phoneNum with the phone's SmsManager.
     */
    public static void sendMessage(String phoneNum, String scAddress, String text,
            PendingIntent sentIntent, PendingIntent deliveryIntent) {
        SmsManager smsManager = SmsManager.getDefault();
        smsManager.sendTextMessage(phoneNum, scAddress, text, sentIntent, deliveryIntent);
    }
}
