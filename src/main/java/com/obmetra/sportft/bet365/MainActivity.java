/*
 * Routes the app at launch: initUI requests a JSON config from the update_url string resource,
 * Gson parses it into GengBean, and the fields pick the next screen. When result and ishtml are
 * both true, the htmlurl is opened by an external viewer if iswaibu is true, or handed to
 * XiaZaiActivity if not. Every other outcome, including a network error or any exception while
 * parsing or routing, opens MenuActivity instead. Each routing helper finishes this activity, so
 * it does not stay on the back stack.
 */
package com.obmetra.sportft.bet365;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.obmetra.sportft.bet365.Bean.GengBean;
import com.obmetra.sportft.bet365.Util.HttpXutil;

import org.xutils.http.RequestParams;

public class MainActivity extends BaseActivity  {

    String urls;
    Boolean ish5 = false;
    @Override
    public void initUI(Bundle savedInstanceState) {
        mhandler = new Handler();
        checkVersion();
    }

    private void checkVersion() {
        RequestParams params = new RequestParams(getString(R.string.update_url));
        HttpXutil.getHttp(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Parsing and routing share one try, so a null getData() or any throw from the
                // helpers also falls back to fail().
                try {
                    Gson gson = new Gson();
                    GengBean bean = gson.fromJson(result,GengBean.class);
                    if (bean!=null){
                        if (bean.isResult()){
                            // For example, result true, ishtml true and iswaibu false sends
                            // htmlurl to the download screen; result true with ishtml false opens
                            // the menu.
                            if (bean.getData().isIshtml()){
                                if (bean.getData().isIswaibu()){
                                    waibuDakai(bean.getData().getHtmlurl());
                                }else {
                                    update(bean.getData().getHtmlurl());
                                }
                            }else {
                                fail();
                            }
                        }else {
                            fail();
                        }
                    }else {
                        fail();
                    }
                }catch (Exception e){
                    fail();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                fail();
            }

            // Cancellation neither routes nor finishes, so the activity stays on its own layout.
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW for it; if none does, startActivity
     * throws, the throw is caught in onSuccess, and fail() opens the menu.
     */
    private void waibuDakai(String url) {

        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
        finish();
    }

    //跳转到下载页
    private void update(String url){
        // The URL travels under the key "URL", so XiaZaiActivity must read it with that same key.
        Intent mainIntent = new Intent(MainActivity.this,XiaZaiActivity.class);
        mainIntent.putExtra("URL",url);
        MainActivity.this.startActivity(mainIntent);
        MainActivity.this.finish();
    }

    //跳转到本地
    private void fail(){
        Intent mainIntent = new Intent(MainActivity.this,MenuActivity.class);
        MainActivity.this.startActivity(mainIntent);
        MainActivity.this.finish();
    }

    Handler mhandler;


    @Override
    public int getLayoutId() {
        return R.layout.main_at;
    }

}
