/*
 * Checks permissions one by one through checkSelfPermission, and requests them by adding a
 * fragment without a view whose onAttach asks the system; its result handler splits the answer
 * into granted and denied lists, calls the callback for each list that is not empty, then removes
 * the fragment.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XXPermissions library, which no registry here serves: only the members the
 * app calls. request() asks the system through a fragment without a view and hands its answer on.
 */
public final class XXPermissions {
    private final Activity activity;
    private String[] permissions;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(OnPermission callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        OnPermission callback;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean quick = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    quick |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            if (!granted.isEmpty()) {
                callback.hasPermission(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.noPermission(denied, quick);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
