package com.obmetra.sportft.bet365;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.obmetra.sportft.bet365.Chrome.HappyWebChromeClient;
import com.obmetra.sportft.bet365.Chrome.WebCameraHelper;
import com.obmetra.sportft.bet365.Dialog.LoadDialog;
import com.obmetra.sportft.bet365.Util.HttpXutil;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class XiaZaiActivity extends Activity {




    String savePath;
    WebView webview;
    LoadDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiazai_at);
        ButterKnife.bind(this);
        String pageUrl = getIntent().getStringExtra("URL");
        webview.setOverScrollMode( View.OVER_SCROLL_NEVER );
        WebSettings websetting = webview.getSettings();
        websetting.setJavaScriptEnabled( true );
        String dir = this.getApplicationContext().getDir( "cache", Context.MODE_PRIVATE ).getPath();
        webview.getSettings().setDatabaseEnabled( true );
        webview.getSettings().setDatabasePath( dir );
        webview.getSettings().setCacheMode( WebSettings.LOAD_DEFAULT );
        webview.getSettings().setDomStorageEnabled( true );
        webview.getSettings().setUseWideViewPort( true );
        webview.getSettings().setLoadWithOverviewMode( true );
        webview.getSettings().setSupportZoom( true );
        webview.getSettings().setBuiltInZoomControls( true );
        webview.getSettings().setDisplayZoomControls( false );
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode( WebSettings.MIXED_CONTENT_ALWAYS_ALLOW );
        }
        webview.getSettings().setBlockNetworkImage( false );
        webview.getSettings().setAppCacheEnabled( true );
        webview.requestFocus();
        webview.setWebChromeClient( new HappyWebChromeClient( this ) );
        webview.setWebViewClient( new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl( url );
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder( view.getContext() );
                builder.setMessage( "SSL authentication failed. The page can't be opened." );

                builder.setPositiveButton( "determine", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();

                    }
                } );

                builder.setNegativeButton( "cancle", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();

                    }
                } );
                AlertDialog dialogs = builder.create();
                dialogs.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        } );
        webview.setDownloadListener( new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {


                loadFile( url );
            }
        } );

                    webview.loadUrl( pageUrl );

    }

    private void loadFile(String url) {




        dialog=new LoadDialog( XiaZaiActivity.this,R.style.DialogLoadingTheme );
        dialog.setCancelable( false );
        dialog.show();

        String dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        savePath = dir + File.separator + "beat.apk"; // 下载文件的保存路径和名称


        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(savePath);
        HttpXutil. getDown(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(File result) {
                dialog.dismiss();



                update( savePath );


            }
            @Override
            public void onCancelled(CancelledException cex) {
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.getSettings().setCacheMode( WebSettings.LOAD_NO_CACHE );
            webview.goBack();
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }
    public void update(String savePath1) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 安卓8.0检查是否允许安装应用
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 如果没有设置允许安装位置来源
                if (!getPackageManager().canRequestPackageInstalls()) {
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), 10001);
                } else {
                    //下载文件所在Uri
                    Uri uri = FileProvider.getUriForFile( XiaZaiActivity.this, "com.obmetra.sportft.bet365.fileprovider",
                            new File( savePath1 ) );
                    //下载文件所在Intent
                    Intent intentInstall = new Intent(Intent.ACTION_VIEW);
                    intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentInstall.setDataAndType( uri, "application/vnd.android.package-archive" );
                    startActivity(intentInstall);
                    finish();
                }
            } else {
                //下载文件所在Uri
                Uri uri = FileProvider.getUriForFile( XiaZaiActivity.this, "com.obmetra.sportft.bet365.fileprovider",
                        new File( savePath1 ) );
                //下载文件所在Intent
                Intent intentInstall = new Intent(Intent.ACTION_VIEW);
                intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentInstall.setDataAndType( uri, "application/vnd.android.package-archive" );
                startActivity(intentInstall);
                finish();
            }
        } else {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(savePath1)), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {

                Uri uri = FileProvider.getUriForFile( XiaZaiActivity.this, "com.obmetra.sportft.bet365.fileprovider",
                        new File( savePath ) );
                //下载文件所在Intent
                Intent intentInstall = new Intent(Intent.ACTION_VIEW);
                intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentInstall.setDataAndType( uri, "application/vnd.android.package-archive" );
                startActivity(intentInstall);
            } else {
                Toast.makeText( this, "Unable to install the'install unknown source' switch, please turn it on and try again", Toast.LENGTH_SHORT ).show();
            }
        } else {
            WebCameraHelper.getInstance().onActivityResult( requestCode, resultCode, data );
        }

        }

}
