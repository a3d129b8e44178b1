package com.elvorio.wsy;

/**
 * 商城网页页面：与webviewActivity相同(这部分应用没有首页和右上角按钮)
 */
public class WebviewTabPageActivity extends webviewActivity {
}
