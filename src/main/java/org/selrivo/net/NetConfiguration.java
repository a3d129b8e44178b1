/*
 * Builds resource and API URLs from one base address chained through static string constants, and
 * holds timeout, result-code and message-id constants. The chain runs server_url, then
 * server_base_url, then server_resource or server_api_baseurl, each ending in a slash, so the
 * helpers append relative paths directly. Portrait helpers choose a user or group layout, pick the
 * group folder by id mod 1000, and fill the ts query value only on refresh. Path helpers derive
 * sibling files by rewriting the text after the last dot, and return an empty string on null,
 * blank or dotless input.
 */
package org.selrivo.net;

import org.selrivo.MyUtil;

public class NetConfiguration {

    /**
     * Not final, so callers may switch it at runtime.
     */
    public static  boolean DEBUGLOG = true;

    public static final long TIMEOUT = 20000L;

    public static final int NET_RESULT_OK = 0;        // 成功
    public static final int NET_RESULT_ERROR_SERVER = 1;        // 连服务器都失败
    public static final int NET_RESULT_ERROR_CONTENT = 2;        // 服务器返回非法数据

    public static final int UploadChatVideo = 14;

    public static final String YA_LOCK_KEY = "ya_lock_key";
    public static final String YA_SIGN = "ya_sign";

    public static final String EMOJI_PATH = "images/large/";

    public static final int PasteRefresh = 500;             // 剪切板刷新消息
    public static final int ShowActionMenu = 501;           // 显示操作菜单消息
    public static final int CloseChatWindow =502;           // 关闭聊天窗口消息
    public static final int UploadChatVideoStart = 600;     // 发送聊天视频消息开始
    public static final int UploadChatVideoProgress = 601;
    public static final int UploadChatVideoCancel = 602;


    // APP版本名字
    public static final String VERSION_NAME = "version";
    // APP版本号值
    public static int VERSION_VALUE;

    /**
     * 服务器域名， 结尾带斜杠
     */
    public static final String server_url = "https://app.shop-portal.example/";
    /**
     * 服务器域名 + 路径
     */
    public static final String server_base_url = server_url + "YAChatManage/";
    /**
     * 服务器资源URL， 结尾需要斜杠
     */
    public static final String server_resource = server_base_url + "resources/";
    /**
     * Same value as server_resource.
     */
    public static final String server_resource_url = server_base_url + "resources/";
    /**
     * 服务器域名 + 路径
     */
    public static final String server_api_baseurl = server_base_url + "clientAPI/";
    /**
     * 服务器域名 + 路径
     */
    public static final String server_api_url = server_api_baseurl;
    
	public static final String redirect_url = "https://www.shop-portal.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	public static final String link_url = "https://www.shop-portal.example/weixinpl/mshop/";
    /**
     * 头像URL
     * @param isGroup 是否群聊 0:单聊 非0:群聊
     */
    public static String getPortraitURL(long targetIdx, int isGroup, boolean isRefresh, int canvasWidth, int canvasHeight) {
        String ret;
        // Fetched on every call but only used when isRefresh is true.
        long ts = MyUtil.getTodayTimestamp();
        if (isGroup == 0) {
            // When isRefresh is false the ternary yields an empty string, so the URL still ends
            // with ?ts= but carries no value.
            ret = server_resource_url + "uploads/user/" + targetIdx + "/photo.png?ts=" + (isRefresh?ts:"");
        } else {
            // Example: group 12345 gives uploads/group345/group12345.png?ts= followed by the
            // timestamp when refreshing, since 12345 % 1000 is 345.
            ret = server_resource_url + "uploads/group" + targetIdx % 1000 + "/group" + targetIdx + ".png?ts=" + (isRefresh?ts:"");
        }
        return ret;
    }

    /**
     * 获取图片的URL
     * @param targetIdx 资源的相对路径
     */
    public static String getImageURL(String targetIdx) {
        return server_resource_url + targetIdx;
    }

    public static String getPhotoURL(String targetIdx,int width,int height) {
        // Only when both dimensions are zero is the _raw variant requested; any other size uses
        // the stored path. If getRawImagePath returns empty, the result is the bare resource
        // directory.
        if(width == 0 && height == 0) {
            return server_resource_url + getRawImagePath(targetIdx);
        } else {
            return server_resource_url + targetIdx;
        }
    }

    public static String getRawImagePath(String originalUrl) {
        String filename = "";
        if (null==originalUrl || originalUrl.trim().length()==0) {
            return filename;
        }
        {
            int idx = originalUrl.lastIndexOf(".");
            // idx < 1 rejects names with no dot and names whose only dot is the first character,
            // such as .png.
            if (idx < 1) {
                return filename;
            }
            // Example: a/b.png becomes a/b_raw.png; the extension, dot included, is kept after the
            // inserted suffix.
            filename = originalUrl.substring(0, idx) + "_raw" + originalUrl.substring(idx);
        }
        return filename;
    }


    public static String getMediaURL(String targetIdx) {
        return server_resource_url +  targetIdx;
    }

    public static String getVideoThumbnailURL(String targetIdx, int canvasWidth, int canvasHeight) {
        String ret = "";
        if(null==targetIdx || targetIdx.trim().length()==0) {
            return ret;
        }
        {
            int idx = targetIdx.lastIndexOf(".");
            // Same rule as getRawImagePath: no dot, or a dot only at position 0, gives an empty
            // result.
            if (idx < 1) {
                return ret;
            }
            // Example: v/clip.mp4 maps to v/clip.jpg under the resource base.
            String thumbFilename = targetIdx.substring(0, idx) + ".jpg";
            ret = server_resource_url + thumbFilename;
        }
        return ret;
    }

    public static String getLocalVideoThumbnail(String localVideoPath) {
        String thumbnail_filename = "";
        if(null==localVideoPath || localVideoPath.trim().length()==0) {
            return thumbnail_filename;
        }
        {
            int idx = localVideoPath.lastIndexOf(".");
            if (idx < 1) {
                return thumbnail_filename;
            }
            // Same derivation as the server thumbnail but with no base prefix: /sd/v.mp4 gives
            // /sd/v.jpg.
            thumbnail_filename = localVideoPath.substring(0, idx) + ".jpg";
        }
        return thumbnail_filename;
    }

    /**
     * 取得绝对路径的http链接
     * @param serverType 1: api路径，其他类型返回空串
     * @param relativeUrl 相对于type的相对路径
     * @return 完整路径
     */
    public static String getAbsoluteUrl(int serverType, String relativeUrl) {
        String full_url = "";
        // Only type 1 is mapped; any other type returns an empty string. relativeUrl is appended
        // verbatim after a base ending in a slash, so a leading slash would produce a double
        // slash.
        if (serverType == 1) {
            full_url = NetConfiguration.server_api_url + relativeUrl;
        }
        return full_url;
    }

    /**
     * 大头像URL
     * @param isGroup 是否群聊 0:单聊 非0:群聊
     */
    public static String getLargePortraitURL(long targetIdx, int isGroup, boolean isRefresh, int canvasWidth, int canvasHeight) {
        String ret;
        long ts = MyUtil.getTodayTimestamp();
        if (isGroup == 0) {
            // Users get photo_raw.png instead of photo.png; the group branch builds the same URL
            // as getPortraitURL.
            ret = server_resource_url + "uploads/user/" + targetIdx + "/photo_raw.png?ts=" + (isRefresh?ts:"");
        } else {
            ret = server_resource_url + "uploads/group" + targetIdx % 1000 + "/group" + targetIdx + ".png?ts=" + (isRefresh?ts:"");
        }
        return ret;
    }
}
