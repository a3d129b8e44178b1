/*
 * Stand-in for com.zhy:autolayout's AutoUtils, which no registry here serves: only autoSize(View),
 * the one member the app calls. It scales a view's fixed px sizes from the design width that the
 * manifest gives as meta-data "design_width" to the screen's width.
 */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {

    public static void autoSize(View view) {
        Context context = view.getContext();
        int designWidth = 0;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                designWidth = metaData.getInt("design_width");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no design width: the view stays as it is
        }
        if (designWidth <= 0) {
            return;
        }
        float scale = (float) context.getResources().getDisplayMetrics().widthPixels / designWidth;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = Math.round(lp.width * scale);
            if (lp.height > 0) lp.height = Math.round(lp.height * scale);
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
    }
}
