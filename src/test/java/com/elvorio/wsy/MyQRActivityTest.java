package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyQRActivityTest {
    private ServerSocket server;

    @After
    public void stopServer() throws IOException {
        if (server != null) server.close();
    }

    private myQRActivity open(String weixin) throws Exception {
        server = TestServer.start(new File("stubs/server/data"));
        UserItem user = ((MyGlobal) RuntimeEnvironment.getApplication()).user;
        user.userIdx = 7;
        user.userName = "小明";
        user.weixin = weixin;
        user.weixinQR = "https://app.chatserver.example/YAChatManage/resources/uploads/user/7/weixin_qr.png";
        return Robolectric.buildActivity(myQRActivity.class).setup().get();
    }

    private static int loadedWidth(ImageView view) {
        Drawable d = view.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    @Test
    public void showsTheUsersPicturesFromTheServer() throws Exception {
        myQRActivity activity = open("xiaoming");
        assertEquals("我的二维码", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("小明", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());

        ImageView photo = activity.findViewById(R.id.iv_photo);
        ImageView qr1 = activity.findViewById(R.id.ivQR1);
        ImageView qr2 = activity.findViewById(R.id.ivQR2);
        TestServer.idleUntil(() -> loadedWidth(photo) > 0 && loadedWidth(qr1) > 0 && loadedWidth(qr2) > 0);
        assertEquals(60, loadedWidth(photo));
        assertEquals(120, loadedWidth(qr1));
        assertEquals(200, loadedWidth(qr2));

        int side = (activity.myglobal.SCR_WIDTH - Math.round(40 * activity.getResources().getDisplayMetrics().density)) / 2;
        assertEquals(side, qr1.getLayoutParams().width);
        assertEquals(side, qr2.getLayoutParams().height);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llWeixin).getVisibility());
    }

    @Test
    public void hidesWeixinWithoutOne() throws Exception {
        myQRActivity activity = open(" ");
        assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
        ImageView qr2 = activity.findViewById(R.id.ivQR2);
        TestServer.idleUntil(() -> loadedWidth(qr2) > 0);
        assertEquals(-1, loadedWidth(activity.findViewById(R.id.ivQR1)));
    }
}
