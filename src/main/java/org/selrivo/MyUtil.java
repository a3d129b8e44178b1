package org.selrivo;

import android.content.Context;

import java.util.Calendar;

public class MyUtil {

    public static int convertDipToPixels(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 非null且非空白的字符串
     */
    public static boolean isValid(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * 今天零点的时间戳(ms)：图片URL的ts参数每天变一次
     */
    public static long getTodayTimestamp() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
