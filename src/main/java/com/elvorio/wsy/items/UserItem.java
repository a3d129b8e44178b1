package com.elvorio.wsy.items;

/**
 * 用户信息
 */
public class UserItem {
    public long userIdx;
    public String userName;
    public String weixin;
    public String weixinQR;     // 微信二维码图片的URL

    public long getUserIdx() {
        return userIdx;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWeixinQR() {
        return weixinQR;
    }
}
