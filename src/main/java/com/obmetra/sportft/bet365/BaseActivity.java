package com.obmetra.sportft.bet365;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Sets the content view from getLayoutId(). initUI runs once onCreate is done, so it sees the
 * views that subclasses bind after super.onCreate.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initUI(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initUI(Bundle savedInstanceState);
}
