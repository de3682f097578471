/*
 * Looks up the five views MenuActivity needs, namely the pager, three tab buttons and their radio
 * group, and assigns each to its field; findRequiredView throws if any id is missing. It attaches
 * no click handlers, since MenuActivity sets those in initUI.
 */
package com.obmetra.sportft.bet365;

import android.view.View;

import butterknife.ButterKnife;

public class MenuActivity$$ViewBinder<T extends MenuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.main_radbtn1, "field 'mainRadbtn1'");
    target.mainRadbtn1 = finder.castView(view, R.id.main_radbtn1, "field 'mainRadbtn1'");
    view = finder.findRequiredView(source, R.id.main_radbtn2, "field 'mainRadbtn2'");
    target.mainRadbtn2 = finder.castView(view, R.id.main_radbtn2, "field 'mainRadbtn2'");
    view = finder.findRequiredView(source, R.id.main_radbtn3, "field 'mainRadbtn3'");
    target.mainRadbtn3 = finder.castView(view, R.id.main_radbtn3, "field 'mainRadbtn3'");
    view = finder.findRequiredView(source, R.id.main_radiogroup, "field 'mainRadiogroup'");
    target.mainRadiogroup = finder.castView(view, R.id.main_radiogroup, "field 'mainRadiogroup'");
  }

  @Override
  public void unbind(T target) {
    // All five fields are cleared so the activity holds no views after unbinding.
    target.viewpager = null;
    target.mainRadbtn1 = null;
    target.mainRadbtn2 = null;
    target.mainRadbtn3 = null;
    target.mainRadiogroup = null;
  }
}
