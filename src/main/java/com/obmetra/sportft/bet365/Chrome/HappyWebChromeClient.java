package com.obmetra.sportft.bet365.Chrome;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class HappyWebChromeClient extends WebChromeClient {
    Activity context;

    public HappyWebChromeClient(Activity context) {
        this.context = context;
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        WebCameraHelper.getInstance().mUploadMessage = valueCallback;
        WebCameraHelper.getInstance().showOptions( context );
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        WebCameraHelper.getInstance().mUploadMessage = valueCallback;
        WebCameraHelper.getInstance().showOptions( context );

    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        WebCameraHelper.getInstance().mUploadCallbackAboveL = filePathCallback;
        WebCameraHelper.getInstance().showOptions( context );
        return true;
    }
}
