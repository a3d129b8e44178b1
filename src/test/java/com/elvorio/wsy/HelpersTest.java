package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;
import org.selrivo.net.NetConfiguration;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private static final String RES = "https://app.chatserver.example/YAChatManage/resources/";
    private static final String CROP = "https://app.chatserver.example/YAChatManage/clientAPI/getCropImage";

    @Test
    public void handsFreeListKeepsEachUserOnce() {
        UtilsMe.setMiantimoshiYonghu(context, 5, true);
        UtilsMe.setMiantimoshiYonghu(context, 5, true);
        UtilsMe.setMiantimoshiYonghu(context, 6, true);
        assertEquals("[5,6]", context.getSharedPreferences("preference_wsy", 0).getString("_miantiimoshi_user_list", ""));

        UtilsMe.setMiantimoshiYonghu(context, 5, false);
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 5));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 6));
    }

    @Test
    public void noticeImageUrl() {
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "");
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"notice/a.jpg\"}");
        assertEquals(RES + "notice/a.jpg", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"https://cdn.example/a.jpg\"}");
        assertEquals("https://cdn.example/a.jpg", UtilsMe.getGonggaoImgUrl(context));
    }

    @Test
    public void blockMenuBlocksOnlyItsUrls() {
        assertFalse(UtilsMe.isBlockUrl(context, "https://www.shop.example/mall.php"));
        UtilsMe.setBlockMenu(context, "");
        assertFalse(UtilsMe.isBlockUrl(context, "https://www.shop.example/mall.php"));
        UtilsMe.setBlockMenu(context, "mall.php; game.php;");
        assertTrue(UtilsMe.isBlockUrl(context, "https://www.shop.example/game.php?id=2"));
        assertFalse(UtilsMe.isBlockUrl(context, "https://www.shop.example/about.php"));
    }

    @Test
    public void cropUrls() {
        assertEquals(CROP + "?url=u.png&w=80&h=80", UtilsMe.getImgCrop("u.png", GlobalConst.IMG_80));
        assertEquals("u.png", UtilsMe.getImgCrop("u.png", GlobalConst.IMG_USER_BANNER));
        assertEquals("u.png", UtilsMe.getImgCrop("u.png", 0, 410));
        assertEquals(CROP + "?url=" + RES + "uploads/user/3/portrait/b.png&w=750&h=410",
                UtilsMe.getUserBannerCrop(3, "b.png"));
    }

    @Test
    public void sexAndMarriageLabels() {
        assertEquals("女", UtilsMe.getSex(context, 0));
        assertEquals("男", UtilsMe.getSex(context, 1));
        assertEquals("", UtilsMe.getSex(context, 2));
        assertEquals("已婚", UtilsMe.getMarryState(context, 2));
        assertEquals("保密", UtilsMe.getMarryState(context, 7));
    }

    @Test
    public void imageAndThumbnailPaths() {
        assertEquals("a/b_raw.png", NetConfiguration.getRawImagePath("a/b.png"));
        assertEquals("", NetConfiguration.getRawImagePath(".png"));
        assertEquals("", NetConfiguration.getRawImagePath(null));
        assertEquals(NetConfiguration.server_resource_url + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
        assertEquals(NetConfiguration.server_resource_url + "v/clip.jpg", NetConfiguration.getVideoThumbnailURL("v/clip.mp4", 0, 0));
        assertEquals("", NetConfiguration.getVideoThumbnailURL(" ", 0, 0));
        assertEquals("/sd/clip.jpg", NetConfiguration.getLocalVideoThumbnail("/sd/clip.mp4"));
        assertEquals("", NetConfiguration.getLocalVideoThumbnail("clip"));
    }

    @Test
    public void portraitAndApiUrls() {
        long today = MyUtil.getTodayTimestamp();
        assertEquals(NetConfiguration.server_resource_url + "uploads/group345/group12345.png?ts=" + today,
                NetConfiguration.getPortraitURL(12345, 1, true, 0, 0));
        assertEquals(NetConfiguration.server_resource_url + "uploads/user/7/photo.png?ts=",
                NetConfiguration.getPortraitURL(7, 0, false, 0, 0));
        assertEquals(RES + "uploads/user/7/photo.png?ts=" + today, UtilsMe.getUserImg(7, true));
        assertEquals(NetConfiguration.server_api_url + "getAboutUs", NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
        assertEquals("", NetConfiguration.getAbsoluteUrl(2, "getAboutUs"));
    }
}
