package org.selrivo.net;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 服务器接口(相对NetConfiguration.server_api_url)
 */
public class CallUtils {

    public interface getAboutUs {
        @GET("getAboutUs")
        Call<String> getCall(@Query("platformId") String platformId);
    }
}
