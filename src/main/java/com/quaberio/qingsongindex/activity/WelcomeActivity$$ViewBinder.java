/*
 * Finds the required welcome_bg view in the target's layout and stores it as an ImageView in
 * welcomeBg, failing at bind time if the id is missing; unbind sets the field back to null.
 */
package com.quaberio.qingsongindex.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.quaberio.qingsongindex.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welcome_bg, "field 'welcomeBg'");
    target.welcomeBg = finder.castView(view, R.id.welcome_bg, "field 'welcomeBg'");
  }

  @Override public void unbind(T target) {
    target.welcomeBg = null;
  }
}
