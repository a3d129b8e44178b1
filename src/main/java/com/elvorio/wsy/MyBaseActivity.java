package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 所有页面的基类：每个页面处理自己的点击事件
 */
public abstract class MyBaseActivity extends Activity implements View.OnClickListener {
    public Context mContext;   // 页面销毁后为null
    public MyGlobal myglobal;

    public DisplayImageOptions optionsPortrait, optionsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        myglobal = (MyGlobal) getApplication();

        // 头像和横幅图片同样缓存
        optionsPortrait = optionsBanner = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    @Override
    protected void onDestroy() {
        mContext = null;
        super.onDestroy();
    }

    /**
     * 加载网络图片；view在图片到达之前显示布局里的占位图
     */
    public void showImageByLoader(String url, ImageView view, DisplayImageOptions options, int nType) {
        ImageLoader.getInstance().displayImage(url, view, options);
    }
}
