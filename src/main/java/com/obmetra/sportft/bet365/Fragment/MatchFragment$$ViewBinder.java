/*
 * ButterKnife binder for MatchFragment: bind resolves twelve views by id from the inflated layout
 * into the fragment's fields and hooks the four tab labels to its onViewClicked; unbind sets all
 * twelve fields back to null. The fields fall into three groups of four, tab labels, score views
 * and underline views, matched by their ou, xi, fa and de prefixes, which onViewClicked toggles
 * together.
 */
package com.obmetra.sportft.bet365.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmetra.sportft.bet365.R;

public class MatchFragment$$ViewBinder<T extends MatchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only the four tab labels get a debounced listener; the views bound below take no clicks.
    view = finder.findRequiredView(source, R.id.oubt, "field 'oubt' and method 'onViewClicked'");
    target.oubt = finder.castView(view, R.id.oubt, "field 'oubt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xibt, "field 'xibt' and method 'onViewClicked'");
    target.xibt = finder.castView(view, R.id.xibt, "field 'xibt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fabt, "field 'fabt' and method 'onViewClicked'");
    target.fabt = finder.castView(view, R.id.fabt, "field 'fabt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.debt, "field 'debt' and method 'onViewClicked'");
    target.debt = finder.castView(view, R.id.debt, "field 'debt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView converts to each field's declared type, a LinearLayout for ouJifen and ImageView
    // for the others, and fails with the given name if the layout holds another type.
    view = finder.findRequiredView(source, R.id.ou_jifen, "field 'ouJifen'");
    target.ouJifen = finder.castView(view, R.id.ou_jifen, "field 'ouJifen'");
    view = finder.findRequiredView(source, R.id.xi_jifen, "field 'xiJifen'");
    target.xiJifen = finder.castView(view, R.id.xi_jifen, "field 'xiJifen'");
    view = finder.findRequiredView(source, R.id.fa_jifen, "field 'faJifen'");
    target.faJifen = finder.castView(view, R.id.fa_jifen, "field 'faJifen'");
    view = finder.findRequiredView(source, R.id.de_jifen, "field 'deJifen'");
    target.deJifen = finder.castView(view, R.id.de_jifen, "field 'deJifen'");
    // Underline fields are plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.ouline, "field 'ouline'");
    target.ouline = view;
    view = finder.findRequiredView(source, R.id.xiline, "field 'xiline'");
    target.xiline = view;
    view = finder.findRequiredView(source, R.id.faline, "field 'faline'");
    target.faline = view;
    view = finder.findRequiredView(source, R.id.deline, "field 'deline'");
    target.deline = view;
  }

  @Override
  public void unbind(T target) {
    // Drops every reference bind set, so the fragment keeps no references into its old view tree.
    target.oubt = null;
    target.xibt = null;
    target.fabt = null;
    target.debt = null;
    target.ouJifen = null;
    target.xiJifen = null;
    target.faJifen = null;
    target.deJifen = null;
    target.ouline = null;
    target.xiline = null;
    target.faline = null;
    target.deline = null;
  }
}
