package com.elvorio.wsy;

import android.app.Application;

import com.elvorio.wsy.items.UserItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用程序类
 */
public class MyGlobal extends Application {
    public int SCR_WIDTH;   // 屏幕宽度(px)

    // 登录的用户：登录不在这部分应用里，开始时为空
    public UserItem user = new UserItem();

    @Override
    public void onCreate() {
        super.onCreate();
        SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        UtilsMe.initStorage();
    }
}
