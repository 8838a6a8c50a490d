/*
 * Holds a native signature check from the native-lib library, behind a shared instance from get(),
 * plus helpers that end the app and format an MD5 digest as colon-separated uppercase hex.
 */
package com.sc.app.wallpaper.utils.app;

import android.content.Context;

import app.ui.ids.core.util.Logger;
import app.ui.ids.core.util.ScreenUtils;

import java.security.MessageDigest;

public class TempTools {
    private static TempTools jniTools;

    public native boolean jniCheckSignature(Context context);

    static{
        // Runs when the class is first used, so the library is loaded before any native call.
        System.loadLibrary("native-lib");
    }


    public static TempTools get() {
        // Created on the first call and reused afterwards.
        if (jniTools == null) {
            jniTools = new TempTools();
        }
        return jniTools;
    }

    public void closeApp(Context context){
        Logger.d("xxx zzzzzz  context==null?"+(context==null)+",threadid="+Thread.currentThread().getId());
        ScreenUtils.exitApp(context);
    }

    public static String getMD5WithColon(byte[] paramArrayOfByte) {
        String str = "";
        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
            str = bytesToHexWithColon(localMessageDigest.digest(paramArrayOfByte));
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        Logger.d("md5str=" + str);
        return str;
    }


    /**
     * Each byte is shifted into 0-255 and written as two hex digits, with colons only between
     * bytes: {0x0A, 0xFF} gives 0a:ff, upper-cased to 0A:FF; an empty array gives an empty string.
     */
    public static String bytesToHexWithColon(byte[] paramArrayOfByte) {
        StringBuffer localStringBuffer = new StringBuffer();
        int i = 0;
        int j = paramArrayOfByte.length;
        for (int k = 0; k < j; k++) {
            i = paramArrayOfByte[k];
            if (i < 0)
                i += 256;
            if (i < 16)
                localStringBuffer.append("0");
            if (k == j - 1) {
                localStringBuffer.append(Integer.toHexString(i));
            } else {
                localStringBuffer.append(Integer.toHexString(i) + ":");
            }
        }
        return localStringBuffer.toString().toUpperCase();
    }

    public boolean validate(Context context) {
        return jniCheckSignature(context);
    }

    public void test(){
        System.exit(1);
    }

    public void test2(){
        int i = 1/0;
    }
}
