/*
 * Shows the signed-in user's name, portrait and up to two QR images, all taken from myglobal.user.
 * onCreate inflates the layout, then initView finds the views, sizes both QR images and shows or
 * hides the llWeixin row. initData then fills those views through showImageByLoader, so it must
 * run after initView.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {

    TextView tvName;
    RoundedImageView iv_photo;
    ImageView ivQR1, ivQR2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_qr);
        initView();
        initData();
    }

    void initView() {
        TextView tvTitle= findViewById(R.id.tvTitle);
        tvTitle.setText("我的二维码");

        RelativeLayout btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        iv_photo = findViewById(R.id.iv_photo);
        tvName = findViewById(R.id.tvName);

        ivQR1 = findViewById(R.id.ivQR1);
        ivQR2 = findViewById(R.id.ivQR2);

        // Each QR image gets half of the screen width minus 40dp, as a square. For example,
        // SCR_WIDTH 1080 with 40dp equal to 120px gives 480px per side.
        int width = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext,40))/2;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivQR1.getLayoutParams();
        // The layout params are changed only when the view already has them.
        if(lp !=null){
            lp.width=width;
            lp.height=width;
            ivQR1.setLayoutParams(lp);
        }
        lp = (LinearLayout.LayoutParams) ivQR2.getLayoutParams();
        if(lp != null){
            lp.width=width;
            lp.height=width;
            ivQR2.setLayoutParams(lp);
        }

        if(MyUtil.isValid(myglobal.user.getWeixin())){
            findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.llWeixin).setVisibility(View.GONE);
        }
    }

    void initData() {
        tvName.setText(myglobal.user.getUserName());
        String url = NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true, (int) getResources().getDimension(R.dimen.potraitSize), (int) getResources().getDimension(R.dimen.potraitSize));
        showImageByLoader(url, iv_photo, optionsPortrait, 0);

        // Uses the same check as initView, so the WeixinQR image is loaded only when its row is
        // visible.
        if(MyUtil.isValid(myglobal.user.getWeixin())){
            url = myglobal.user.getWeixinQR();
            showImageByLoader(url, ivQR1, optionsBanner, 1);
        }

        // Kind 0 with the user's id; this QR is loaded unconditionally.
        url = UtilsMe.getQrcodeUrl(0, myglobal.user.getUserIdx());
        showImageByLoader(url, ivQR2, optionsBanner, 1);
    }

    /**
     * Only the back button is handled, and it closes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }
}
