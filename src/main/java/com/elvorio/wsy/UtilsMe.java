/*
 * Static helpers shared across the app. Most methods read or write one value in a single private
 * SharedPreferences file named by GlobalConst.PREFERENCE_NAME; each setter commits synchronously
 * and each getter returns a fixed default when the key is absent. A second group builds server
 * image, crop and QR URLs from one resources base, optionally adding a ts query taken from
 * MyUtil.getTodayTimestamp. One list of user ids is stored as a JSON array string and changed by
 * read, modify and rewrite. initStorage creates the temp folder that getGonggaoFilePath builds
 * paths into, so it needs to run before those files are written.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class UtilsMe {
    // 配置缓存文件

    // 判断是否存在，若不存在，建立
    public static void initStorage(){
        //建立缓存文件夹
        File file = new File(GlobalConst.CACHE_DIR);
        if(!file.exists()){
            file.mkdir();
        }
        //建立临时文件夹
        file = new File(GlobalConst.DIR_TEMP);
        if(!file.exists()){
            file.mkdir();
        }
    }


    /**
     * Width is kept under its own key. getScreenW returns 0 until this has been called, so 0 means
     * the value was never stored.
     */
    public static void setScreenW(Context context, int nW){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_w_", nW);
        editor.commit();
    }

    public static int getScreenW(Context context){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_w_", 0);
    }

    /**
     * Same pattern as the width, with its own key; getScreenH gives 0 when unset.
     */
    public static void setScreenH(Context context, int nH){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_h_", nH);
        editor.commit();
    }

    public static int getScreenH(Context context){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_h_", 0);
    }

    /**
     * Only 0 and 1 map to localized labels; any other value yields an empty string rather than a
     * label.
     */
    public static String getSex(Context context, int nType){
        if(nType==0){
            return context.getResources().getString(R.string.label_nv);
        }else if(nType==1){
            return context.getResources().getString(R.string.label_nan);
        }
        return "";
    }

    /**
     * Values outside 0..2 fall back to the same label_baomi string as 0, so an unknown state
     * displays exactly like state 0.
     */
    public static String getMarryState(Context context, int nType){
        if(nType==0){
            return context.getResources().getString(R.string.label_baomi);
        }else if(nType==1){
            return context.getResources().getString(R.string.label_danshen);
        }else if(nType==2){
            return context.getResources().getString(R.string.label_yihun);
        }
        return context.getResources().getString(R.string.label_baomi);
    }


    /**
     * Adds or removes one id in the JSON array stored under _miantiimoshi_user_list. Adding an id
     * that is already present returns early without rewriting; removing deletes only the first
     * match. Example: stored [5,9], add 9 leaves it unchanged, and remove 5 writes [9]. Any
     * exception, including a parse failure, is printed and nothing is written.
     */
    public static void setMiantimoshiYonghu(Context context, long m_lIdx, boolean bAdd) {
        try {
            SharedPreferences _pref =
                    context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);

            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            // A missing key yields "[]", so the first call works on an empty array.
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);

            if (bAdd) {
                for (int i = 0; i < jArrUser.size(); i++) {
                    if(m_lIdx == jArrUser.getLongValue(i)){
                        return;
                    }
                }
                jArrUser.add(m_lIdx);
            } else {
                for (int i = 0; i < jArrUser.size(); i++) {
                    if(m_lIdx == jArrUser.getLongValue(i)){
                        jArrUser.remove(i);
                        break;
                    }
                }
            }

            // The whole array is serialized and written back, replacing the previous string under
            // the same key.
            SharedPreferences.Editor editor = _pref.edit();
            editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 是否设置过免提模式
    public static boolean isSetMiantiFalseByUserIdx(Context context, long m_lIdx) {
        // Returns true only when the id is in the list maintained by setMiantimoshiYonghu. A
        // missing key, an empty list and unparseable JSON all give false.
        try {
            SharedPreferences _pref =
                    context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);

            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);

            for (int i = 0; i < jArrUser.size(); i++) {
                if(m_lIdx == jArrUser.getLongValue(i)){
                    return true;
                }
            }
            return  false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  false;
    }

    public static String getImgUrl(String strFile){
        if(strFile.indexOf("http://")<0&&strFile.indexOf("https://")<0){
            return String.format("%s%s", "https://app.chatserver.example/YAChatManage/resources/", strFile);
        }else{
            return strFile;
        }
    }

    /**
     * Wraps the URL in a query to the getCropImage endpoint, inserting it into the query as-is
     * through String.format. If either dimension is 0, the original URL is returned with no crop.
     */
    public static String getImgCrop(String strImgUrl, int nW, int nH){
        if(nW!=0 && nH!=0){
            return String.format("%s?url=%s&w=%d&h=%d", "https://app.chatserver.example/YAChatManage/clientAPI/getCropImage",strImgUrl,nW,nH);
        }else{
            return strImgUrl;
        }
    }

    /**
     * Each recognized size constant produces a square crop whose width and height are the
     * constant's own value, so the IMG_ constants act directly as pixel sizes. Any other nType
     * returns the URL unchanged.
     */
    public static String getImgCrop(String strImgUrl, int nType){
        if(nType==GlobalConst.IMG_100){
            strImgUrl =  String.format("%s?url=%s&w=%d&h=%d", "https://app.chatserver.example/YAChatManage/clientAPI/getCropImage",strImgUrl,nType,nType);
        }else if(nType==GlobalConst.IMG_150){
            strImgUrl =  String.format("%s?url=%s&w=%d&h=%d", "https://app.chatserver.example/YAChatManage/clientAPI/getCropImage",strImgUrl,nType,nType);
        }else if(nType==GlobalConst.IMG_200){
            strImgUrl =  String.format("%s?url=%s&w=%d&h=%d", "https://app.chatserver.example/YAChatManage/clientAPI/getCropImage",strImgUrl,nType,nType);
        }else if(nType==GlobalConst.IMG_50){
            strImgUrl =  String.format("%s?url=%s&w=%d&h=%d", "https://app.chatserver.example/YAChatManage/clientAPI/getCropImage",strImgUrl,nType,nType);
        }else if(nType==GlobalConst.IMG_80){
            strImgUrl =  String.format("%s?url=%s&w=%d&h=%d", "https://app.chatserver.example/YAChatManage/clientAPI/getCropImage",strImgUrl,nType,nType);
        }
        return strImgUrl;
    }

    /**
     * Defaults to false, so a fresh install reads as logged out until setIsLogin(true) is called.
     */
    public static boolean isLogin(Context context) {
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getBoolean("user_is_login", false);
    }

    public static void setIsLogin(Context context,boolean bFlag) {
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putBoolean("user_is_login", bFlag);
        editor.commit();
    }

    /**
     * The key is the prefix followed by the decimal user id, so userId 42 reads
     * pingtai_msg_count42 and each user has a separate count. An absent key gives 0.
     */
    public static int getPinTaiMsgCount(Context context, long userId) {
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("pingtai_msg_count" + userId, 0);
    }

    public static void setPinTaiMsgCount(Context context, long userId, int count) {
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pingtai_msg_count" + userId, count);
        editor.commit();
    }

    /**
     * Per-user key built the same way as the count; an absent key gives "".
     */
    public static String getPinTaiMsgContent(Context context, long userId) {
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("pingtai_msg_content" + userId, "");
    }

    public static void setPinTaiMsgContent(Context context, long userId, String content) {
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("pingtai_msg_content" + userId, content);
        editor.commit();
    }

    /**
     * Builds the photo.png URL under uploads/user/<id>/. With bRefresh the ts parameter carries
     * MyUtil.getTodayTimestamp, so the URL changes only when that value changes.
     */
    public static String getUserImg(long lUserIdx, boolean bRefresh){
        if(bRefresh==false){
            return String.format("%suploads/user/%s/photo.png", "https://app.chatserver.example/YAChatManage/resources/", ""+lUserIdx);
        }
        long timestamp = MyUtil.getTodayTimestamp();
        return String.format("%suploads/user/%s/photo.png?ts=%s", "https://app.chatserver.example/YAChatManage/resources/", ""+lUserIdx, ""+timestamp);
    }

    /**
     * Same scheme as getUserImg, but under uploads/manager/<id>/ with portrait.jpg.
     */
    public static String getAdminImg(long lAdminIdx, boolean bRefresh){
        if(bRefresh==false){
            return String.format("%suploads/manager/%s/portrait.jpg", "https://app.chatserver.example/YAChatManage/resources/", ""+lAdminIdx);
        }
        long timestamp = MyUtil.getTodayTimestamp();
        return String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "https://app.chatserver.example/YAChatManage/resources/", ""+lAdminIdx, ""+timestamp);
    }

    /**
     * Same scheme as getUserImg, pointing at photo_raw.png.
     */
    public static String getUserImgRaw(long lUserIdx, boolean bRefresh){
        if(bRefresh==false){
            return String.format("%suploads/user/%s/photo_raw.png", "https://app.chatserver.example/YAChatManage/resources/", ""+lUserIdx);
        }
        long timestamp = MyUtil.getTodayTimestamp();
        return String.format("%suploads/user/%s/photo_raw.png?ts=%s", "https://app.chatserver.example/YAChatManage/resources/", ""+lUserIdx, ""+timestamp);
    }

    /**
     * A relative filename goes under the user's portrait folder. A full http(s) URL passes through
     * unchanged, using the same test as getImgUrl.
     */
    public static String getUserBannerURL(long lUserIdx, String strFilename) {
        if(strFilename.indexOf("http://")<0&&strFilename.indexOf("https://")<0){
            return String.format("%suploads/user/%s/portrait/%s", "https://app.chatserver.example/YAChatManage/resources/", ""+lUserIdx, strFilename);
        }else{
            return strFilename;
        }
    }

    /**
     * Both dimensions are nonzero, so the result is always wrapped in a 750x410 crop query.
     */
    public static String getUserBannerCrop(long lUserIdx, String strFilename){
        return getImgCrop(getUserBannerURL(lUserIdx, strFilename), 750, 410);
    }

    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh){
        if(bRefresh==false){
            return String.format("%suploads/user/%s/photo_action.png", "https://app.chatserver.example/YAChatManage/resources/", ""+lUserIdx);
        }
        long timestamp = MyUtil.getTodayTimestamp();
        return String.format("%suploads/user/%s/photo_action.png?ts=%s", "https://app.chatserver.example/YAChatManage/resources/", ""+lUserIdx, ""+timestamp);
    }

    /**
     * nType is formatted into the folder name and the id into the file name; nType 1 and id 7 give
     * uploads/group1/group7.png.
     */
    public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh){
        if(bRefresh==false){
            return String.format("%suploads/group%d/group%s.png", "https://app.chatserver.example/YAChatManage/resources/", nType, ""+lGroupIdx);
        }
        long timestamp = MyUtil.getTodayTimestamp();
        return String.format("%suploads/group%d/group%s.png?ts=%s", "https://app.chatserver.example/YAChatManage/resources/", nType, ""+lGroupIdx, ""+timestamp);
    }


    /**
     * The result depends on ConfigInfo.platformId, a kind code and the id; myQRActivity calls it
     * with kind 0 and the user's id.
     */
    public static String getQrcodeUrl(int nKind, long lIdx) {
        return String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", "https://app.chatserver.example/YAChatManage/clientAPI/", ConfigInfo.platformId, nKind, ""+lIdx);
    }

    /**
     * The current and previous platform admin ids are kept under separate keys. Both getters
     * return 0 when unset.
     */
    public static void setPingtaiAdminIdx(Context context, long lIdx){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_admin_idx", lIdx);
        editor.commit();
    }
    public static long getPingtaiAdminIdx(Context context){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_admin_idx", 0);
    }

    public static void setPingtaiOldAdminIdx(Context context, long lIdx){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong("pingtai_old_admin_idx", lIdx);
        editor.commit();
    }
    public static long getPingtaiOldAdminIdx(Context context){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_old_admin_idx", 0);
    }

    /**
     * A null string is ignored, which leaves any previously stored value in place. getTabInfoJObj
     * returns "{}" when nothing has been stored.
     */
    public static void setTabInfoJObj(Context context, String strInfo){
        if(strInfo == null){
            return;
        }
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("tab_info_jsonobj_info",  strInfo);
        editor.commit();
    }

    public static String getTabInfoJObj(Context context){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("tab_info_jsonobj_info",  "{}");
    }

    /**
     * Stores the string as given. getGonggaoImgUrl later parses it as a JSON object with a
     * filePath field.
     */
    public static void setGonggaoInfoJArr(Context context, String strInfo){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("gonggao_info_json_info",  strInfo);
        editor.commit();
    }

    public static String getGonggaoInfoJArr(Context context){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("gonggao_info_json_info",  "{}");
    }

    /**
     * Returns "" when nothing is stored, when the stored value is "" or "{}", or when parsing
     * throws. Otherwise filePath is resolved through getImgUrl. If the object has no filePath,
     * getString returns null, getImgUrl throws on it, and the catch also turns that into "".
     */
    public static String getGonggaoImgUrl(Context context){
        String strUrl = "";
        try {
            String strJsonInfo = getGonggaoInfoJArr(context);

            if(strJsonInfo.equals("") || strJsonInfo.equals("{}")){
                return "";
            }

            JSONObject jObj = JSONObject.parseObject(strJsonInfo);
            strUrl = getImgUrl(jObj.getString("filePath"));
        }
        catch (Exception e){
            // 解析失败时返回空字符串
        }
        return strUrl;
    }

    /**
     * Picks one of two fixed file names in the temp folder. No separator is inserted between
     * DIR_TEMP and the name.
     */
    public static String getGonggaoFilePath(boolean bLoading){
        String strPath = bLoading ? String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg") : String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
        return strPath;
    }

    /**
     * Holds a semicolon-separated list of URL fragments that isBlockUrl matches against.
     */
    public static void setBlockMenu(Context context, String strInfo){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("block_menu_info_json_info",  strInfo);
        editor.commit();
    }

    public static String getBlockMenu(Context context){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("block_menu_info_json_info",  "{}");
    }

    /**
     * Free-form string; getAppData returns "" when unset, unlike the "{}" default of the JSON
     * getters above.
     */
    public static void setAppData(Context context, String strInfo){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("appdata_json_info",  strInfo);
        editor.commit();
    }

    public static String getAppData(Context context){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("appdata_json_info",  "");
    }


    /**
     * A URL is blocked when it contains any non-blank trimmed fragment of the stored list. For
     * example, stored "ads; track" blocks any URL containing "track". Blank entries from doubled
     * or trailing semicolons are skipped. A null strUrl throws at contains, is printed, and yields
     * false.
     */
    public static boolean isBlockUrl(Context context, String strUrl){
        try{
            String strBlockMenu = getBlockMenu(context);
            String[] lstBlockMenu = strBlockMenu.split(";");

            for(int i=0;i<lstBlockMenu.length;i++){
                if(!lstBlockMenu[i].trim().isEmpty() && strUrl.contains(lstBlockMenu[i].trim())){
                    return  true;
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Three badge counters follow, each under its own key and each read back as 0 when unset.
     */
    public static void setXinpengyouBadge(Context context, int nCnt){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("xinpengyou_badge_cnt",  nCnt);
        editor.commit();
    }

    public static int getXinpengyouBadge(Context context){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("xinpengyou_badge_cnt",  0);
    }

    /**
     * Second badge counter, same write-and-commit pattern.
     */
    public static void setPengyouquanBadge(Context context, int nCnt){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("pengyouquan_badge_cnt",  nCnt);
        editor.commit();
    }

    public static int getPengyouquanBadge(Context context){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("pengyouquan_badge_cnt",  0);
    }

    /**
     * Third badge counter, same pattern.
     */
    public static void setFaxianBadge(Context context, int nCnt){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("faxian_badge_cnt",  nCnt);
        editor.commit();
    }

    public static int getFaxianBadge(Context context){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("faxian_badge_cnt",  0);
    }

    /**
     * getLanguage returns "zh" until this has stored another value.
     */
    public static void setLanguage(Context context, String strInfo){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("_app_language",  strInfo);
        editor.commit();
    }

    public static String getLanguage(Context context){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("_app_language",  "zh");
    }

    /**
     * getSouyePageUrl returns "" until a URL has been stored here.
     */
    public static void setSouyePageUrl(Context context, String strInfo){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putString("souye_page_url",  strInfo);
        editor.commit();
    }

    public static String getSouyePageUrl(Context context){
        SharedPreferences _pref =
                context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("souye_page_url",  "");
    }
}
