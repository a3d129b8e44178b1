package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts a screen against AppServer and prints what it shows (see README):
 * mvn -q test -Dtest=Launch -Dscreen=AboutUsActivity [-Dclick=N] [-Ddata=folder]
 * mvn -q test -Dtest=Launch -Dscreen=myQRActivity -Duser.idx=7 -Duser.name=... -Duser.weixin=... -Duser.weixinQR=...
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        ServerSocket server = TestServer.start(new File(System.getProperty("data", "stubs/server/data")));
        try {
            // stands in for the sign-in, which this part of the app doesn't hold
            UserItem user = ((MyGlobal) RuntimeEnvironment.getApplication()).user;
            user.userIdx = Long.parseLong(System.getProperty("user.idx", "0"));
            user.userName = System.getProperty("user.name");
            user.weixin = System.getProperty("user.weixin");
            user.weixinQR = System.getProperty("user.weixinQR");

            Class<?> screen = Class.forName("com.elvorio.wsy." + System.getProperty("screen", "AboutUsActivity"));
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            View root = activity.getWindow().getDecorView();
            TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null || settled(root));
            print(activity);

            String click = System.getProperty("click");
            if (click != null) {
                int row = Integer.parseInt(click);
                ListView list = activity.findViewById(R.id.detail_us_lv);
                list.performItemClick(null, row, row);
                Intent it = shadowOf(activity).getNextStartedActivity();
                print(Robolectric.buildActivity(Class.forName(it.getComponent().getClassName())
                        .asSubclass(Activity.class), it).setup().get());
            }
        } finally {
            server.close();
        }
    }

    /** Every list shown has rows and every picture shown has arrived. */
    private static boolean settled(View view) {
        if (view.getVisibility() != View.VISIBLE) return true;
        if (view instanceof ListView) return ((ListView) view).getAdapter().getCount() > 0;
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() instanceof BitmapDrawable;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!settled(((ViewGroup) view).getChildAt(i))) return false;
            }
        }
        return true;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                System.out.println(name + " row " + i + ": " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
            }
        } else if (view instanceof WebView) {
            System.out.println(name + " loads: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ImageView) {
            Object d = ((ImageView) view).getDrawable();
            System.out.println(name + ": " + (d instanceof BitmapDrawable
                    ? "picture " + ((BitmapDrawable) d).getBitmap().getWidth() + "x" + ((BitmapDrawable) d).getBitmap().getHeight()
                    : "placeholder") + ", shown " + view.getLayoutParams().width + "px wide");
        } else if (view instanceof TextView) {
            System.out.println((name == null ? "text" : name) + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            if (name != null) System.out.println(name + ": shown");
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
