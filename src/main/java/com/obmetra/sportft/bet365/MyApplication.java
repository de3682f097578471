/*
 * Stores the application context statically and initializes xUtils when the process starts, before
 * any activity runs.
 */
package com.obmetra.sportft.bet365;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

public class MyApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        x.Ext.init(this);
    }
}
