package com.obmetra.sportft.bet365;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class XiaZaiActivity$$ViewBinder<T extends XiaZaiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.web_up, "field 'webview'");
        target.webview = finder.castView(view, R.id.web_up, "field 'webview'");
    }

    @Override
    public void unbind(T target) {
        target.webview = null;
    }
}
