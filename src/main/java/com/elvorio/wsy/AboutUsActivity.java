/*
 * Shows a screen of entries fetched from the server, with the app's version name above the list.
 * onCreate sets the layout and calls init. init wires the back button and the list, then sends one
 * request whose reply arrives in handler as a Message. handler parses the JSON, appends each entry
 * to arrItems and tells the adapter to redraw. MyAdapter and the click listener both read arrItems
 * directly, so list positions map one-to-one onto its indices.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.ConfigInfo;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

/**
 * 关于我们activity
 */
public class AboutUsActivity extends UIBaseActivity{
    private TextView versionCodeTextView;//版本号
    private ListView listView;
    private MyAdapter adapter; //The listView adapter

    /**
     * Backing list for the adapter and the click listener. It is empty until handleMessage appends
     * the server's entries, so the list shows no rows before the reply arrives.
     */
    private List<UsDetailItem> arrItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        init();
    }

    private void init() {
        // waitingBox is inherited from UIBaseActivity. It is brought to the front so it draws
        // above the list, then hidden until showWaitingView is called after the request is sent.
        waitingBox = findViewById(R.id.section_progress);
        waitingBox.bringToFront();
        waitingBox.setVisibility(View.GONE);

        // Created before the adapter is attached, so getCount never reads a null list on the first
        // layout pass.
        arrItems = new ArrayList<>();

        // The activity itself is the listener; onClick only handles the back button's id.
        findViewById(R.id.btnBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.label_about_us);
        versionCodeTextView = findViewById(R.id.version_code_aboutus_tv);
        // Appending "" makes a null version name display as the text "null" instead of throwing.
        versionCodeTextView.setText(Utils.getVersionName(this) + "");

        listView = findViewById(R.id.detail_us_lv);
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it;
                // position indexes arrItems directly, which holds because getCount returns
                // arrItems.size() and getItem reads the same list.
                String linkPath = arrItems.get(position).toUrl;
                // 商城地址的协议和主机部分
                String linkStart = "https://www.shop.example/weixinpl/mshop/".split("/")[0] + "//" +
                        "https://www.shop.example/weixinpl/mshop/".split("/")[2];

                // Splitting the shop address on "/" gives the scheme (e.g. "https:") at index 0,
                // an empty string at index 1 and the host at index 2. Joining index 0, "//" and
                // index 2 rebuilds just scheme plus host. Links with that prefix open in
                // WebviewTabPageActivity with the no-home flag; every other link opens in
                // webviewActivity. Both hide all top-right buttons.
                if(linkPath.startsWith(linkStart)){
                    it = new Intent(mContext, WebviewTabPageActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    it.putExtra(GlobalConst.WEB_IF_NOHOME, true);
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
                }else {
                    it = new Intent(mContext, webviewActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
                }

                startActivity(it);
            }
        });

        //请求关于我们列表
        CallUtils.getAboutUs aboutUsApi = RetrofitUtils.createApi(this, CallUtils.getAboutUs.class);
        // The 1 passed here matches case 1 in handleMessage, the only type it parses, so the two
        // must change together.
        RetrofitUtils.Request(mContext, 1, aboutUsApi.getCall(ConfigInfo.platformId), handler);
        // Shown after the request is queued; handleMessage hides it on every reply, success or
        // error, unless mContext is null.
        showWaitingView();//加载视图
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack: {
                finish();
                break;
            }
        }
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that creates it. This field is
     * initialised while the activity is constructed, so handleMessage runs on that thread and may
     * touch views and the adapter.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(mContext==null) return;

            hideWaitingView();
            int type = msg.getData().getInt("type");
            int state = msg.getData().getInt("state");
            String response = msg.getData().getString("content");

            JSONObject jsContentObj = null;

            // Any state other than a server error is first set to a content error, then raised to
            // OK only if the body parses as a JSON object. A body that fails to parse therefore
            // ends as a content error, and the exception is swallowed.
            if(state!=NetConfiguration.NET_RESULT_ERROR_SERVER)
            {
                state = NetConfiguration.NET_RESULT_ERROR_CONTENT;

                try{
                    jsContentObj = new JSONObject(response);
                    if(jsContentObj!=null)
                        state = NetConfiguration.NET_RESULT_OK;
                }catch (Exception e) {

                }
            }

            if(state==NetConfiguration.NET_RESULT_ERROR_SERVER)
            {
                Toast.makeText(mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
            }
            else if(state==NetConfiguration.NET_RESULT_ERROR_CONTENT)
            {
                Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
            }
            else
            {
                switch (type)
                {
                    case 1:{
                        try {
                            // Success requires the "result" field to equal RESULT_OK; otherwise
                            // the server's "msg" text is toasted. A missing key throws
                            // JSONException, which falls to the content-error toast below.
                            String status = jsContentObj.getString(GlobalConst._STATUS);
                            if(status!=null && status.equals(GlobalConst.RESULT_OK))
                            {
                                JSONArray jsArray = jsContentObj.getJSONArray("aboutUsList");
                                int l = jsArray.length();
                                for(int i=0; i<l; i++)
                                {
                                    JSONObject jsObj = jsArray.getJSONObject(i);
                                    UsDetailItem item = new UsDetailItem();
                                    // Each UsDetailItem fills itself from one JSON object; its
                                    // title and toUrl are read later by getView and the click
                                    // listener.
                                    item.setPropertys(jsObj);
                                    arrItems.add(item);
                                }
                                adapter.notifyDataSetChanged();
                            }else {
                                String talkmsg = jsContentObj.getString(GlobalConst._MSG);
                                Toast.makeText(mContext, talkmsg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        }
    };

    /**
     * Being an inner class, MyAdapter reads the activity's arrItems. mInflater is fetched when the
     * adapter is built in init, after setContentView.
     */
    private class MyAdapter extends BaseAdapter{

        LayoutInflater mInflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        public MyAdapter(){}

        @Override
        public int getCount() {
            return arrItems.size();
        }

        @Override
        public UsDetailItem getItem(int position) {
            return arrItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final UsDetailItem item = getItem(position);
            ViewHolder holder = null;
            // A row is inflated and scaled by AutoUtils only when no recycled view is offered.
            // Recycled views keep their ViewHolder in the tag and were already scaled.
            if(convertView == null){
                convertView = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);
                holder = new ViewHolder();
                holder.name = convertView.findViewById(R.id.name_aboutusdetail_tv);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Appending "" shows a null title as "null" rather than throwing.
            holder.name.setText(item.title + "");

            return convertView;
        }
    }

    /**
     * Caches the row's TextView so recycled rows skip findViewById.
     */
    private class ViewHolder{
        TextView name;
    }
}
