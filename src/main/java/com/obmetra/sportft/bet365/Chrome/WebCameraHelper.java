package com.obmetra.sportft.bet365.Chrome;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class WebCameraHelper {
    public static final int TYPE_CAMERA = 1;//系统相机
    public static final int TYPE_GALLERY = 2;//系统相册
    public static final int TYPE_REQUEST_PERMISSION = 3;//请求权限
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    public Uri fileUri;

    private static class SingletonHolder {

        static final  WebCameraHelper INSTANCE = new WebCameraHelper();
    }

    public static WebCameraHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public WebCameraHelper() {

    }


    public void showOptions(final Activity activity) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder( activity );
        normalDialog.setOnCancelListener( new ReOnCancelListener() );
        normalDialog.setTitle( "select" );
        // 指定下拉列表的显示数据
        final CharSequence[] choiceItems = {"camera", "Photo album"};
        // 设置一个下拉的列表选择项
        normalDialog.setItems( choiceItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    if (!XXPermissions.isHasPermission( activity, Manifest.permission.CAMERA ) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        XXPermissions.with( activity ).permission( Manifest.permission.CAMERA ).request( new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {

                                toCamera( activity );
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                new ReOnCancelListener().onCancel( dialog );

                            }
                        } );
                    } else {

                        toCamera( activity );
                    }


                } else {
                    Intent intent = new Intent( Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
                    activity.startActivityForResult( intent, TYPE_GALLERY );


                }
            }
        } );
        normalDialog.show();
    }

    public void toCamera(Activity activity) {
        Intent camera = new Intent();
        camera.setAction( MediaStore.ACTION_IMAGE_CAPTURE );

        fileUri = FileUtil.getFileUri( activity,FileUtil.getImgFile( activity.getApplicationContext() ) );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            camera.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
        }
        camera.putExtra( MediaStore.EXTRA_OUTPUT, fileUri );

        activity.startActivityForResult( camera, TYPE_CAMERA );
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TYPE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != mUploadCallbackAboveL) {
                    mUploadCallbackAboveL.onReceiveValue( new Uri[]{fileUri} );
                    mUploadCallbackAboveL = null;
                } else if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue( fileUri );
                    mUploadMessage = null;
                }
            } else {
                if (null != mUploadCallbackAboveL) {
                    mUploadCallbackAboveL.onReceiveValue( WebChromeClient.FileChooserParams.parseResult( resultCode, data ) );
                    mUploadCallbackAboveL = null;
                } else if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue( null );
                    mUploadMessage = null;
                }
            }

        } else if (requestCode == TYPE_GALLERY) {
            if (null != mUploadCallbackAboveL) {
                mUploadCallbackAboveL.onReceiveValue( WebChromeClient.FileChooserParams.parseResult( resultCode, data ) );
                mUploadCallbackAboveL = null;
            } else if (null != mUploadMessage) {
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                mUploadMessage.onReceiveValue( result );
                mUploadMessage = null;
            }

        }
    }


    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (null != mUploadMessage) {
                mUploadMessage.onReceiveValue( null );
                mUploadMessage = null;
            }

            if (null != mUploadCallbackAboveL) {
                mUploadCallbackAboveL.onReceiveValue( null );
                mUploadCallbackAboveL = null;
            }
        }
    }
}
