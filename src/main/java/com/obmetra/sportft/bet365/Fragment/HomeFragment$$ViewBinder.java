/*
 * ButterKnife view binder for HomeFragment: bind looks up the banner and the four layouts by id in
 * the inflated view, stores them in the fragment's fields, and routes clicks on the four layouts
 * to the fragment's onViewClicked; unbind clears those fields.
 */
package com.obmetra.sportft.bet365.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmetra.sportft.bet365.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the string names the field in that error
    // message.
    view = finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'");
    target.homeBanner = finder.castView(view, R.id.home_banner, "field 'homeBanner'");
    view = finder.findRequiredView(source, R.id.ou, "field 'ou' and method 'onViewClicked'");
    target.ou = finder.castView(view, R.id.ou, "field 'ou'");
    // Debounced listener; the four layouts share the target's single onViewClicked, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xi, "field 'xi' and method 'onViewClicked'");
    target.xi = finder.castView(view, R.id.xi, "field 'xi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fa, "field 'fa' and method 'onViewClicked'");
    target.fa = finder.castView(view, R.id.fa, "field 'fa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.de, "field 'de' and method 'onViewClicked'");
    target.de = finder.castView(view, R.id.de, "field 'de'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.homeBanner = null;
    target.ou = null;
    target.xi = null;
    target.fa = null;
    target.de = null;
  }
}
