package com.elvorio.wsy.items;

import org.json.JSONObject;

/**
 * 关于我们列表项
 */
public class UsDetailItem {
    public String title;
    public String toUrl;

    public void setPropertys(JSONObject jsObj) {
        title = jsObj.optString("title");
        toUrl = jsObj.optString("toUrl");
    }
}
