package com.elvorio.wsy;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * 带加载视图的页面基类
 */
public abstract class UIBaseActivity extends MyBaseActivity {
    public RelativeLayout waitingBox;

    public void showWaitingView() {
        waitingBox.setVisibility(View.VISIBLE);
    }

    public void hideWaitingView() {
        waitingBox.setVisibility(View.GONE);
    }
}
