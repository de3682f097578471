/*
 * Binds a UefaActivity for ButterKnife: bind stores the top_back view in topBack and routes its
 * clicks to onViewClicked, and unbind clears that field.
 */
package com.obmetra.sportft.bet365;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UefaActivity$$ViewBinder<T extends UefaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if top_back is absent, and this description names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.topBack = null;
  }
}
