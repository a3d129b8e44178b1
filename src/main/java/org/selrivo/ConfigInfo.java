/*
 * Holds app-wide constants: display name, platform id and base addresses; the redirect prefix ends
 * in an open query parameter so a target address can be appended.
 */
package org.selrivo;

/**
 * APP常用变量配置
 */
public final class ConfigInfo {
	public static final String APP_NAME = "示例商城"; // app名
	public static final String YYB_CHANNELID = "";
	public static final String platformId = "41";
	public static final String SERVER_ADDR = "https://app.shop-portal.example/";
	public static final String redirect_url = "https://www.shop-portal.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	public static final String link_url = "https://www.shop-portal.example/weixinpl/mshop/";
}
