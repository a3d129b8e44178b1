package org.selrivo.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitUtils {

    public static <T> T createApi(Context context, Class<T> service) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(NetConfiguration.server_api_url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client)
                .build()
                .create(service);
    }

    /**
     * 后台执行请求，结果以一个Message发给handler：data里有"type"(原样)、"state"(NET_RESULT_*)和"content"
     */
    public static void Request(Context context, final int type, Call<String> call, final Handler handler) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    send(NetConfiguration.NET_RESULT_OK, response.body());
                } else {
                    String content = "";
                    try {
                        content = response.errorBody().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    send(NetConfiguration.NET_RESULT_ERROR_CONTENT, content);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                send(NetConfiguration.NET_RESULT_ERROR_SERVER, "");
            }

            private void send(int state, String content) {
                Message msg = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putInt("type", type);
                data.putInt("state", state);
                data.putString("content", content);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        });
    }
}
