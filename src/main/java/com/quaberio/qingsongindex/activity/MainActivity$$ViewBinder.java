/*
 * Binds the six views of the main screen to MainActivity's fields through ButterKnife, and nulls
 * them in unbind. These are the three tab buttons, the main container, the line image and the
 * fragment frame. findRequiredView fails with the quoted field description when an id is missing
 * from the layout, so every id is mandatory.
 */
package com.quaberio.qingsongindex.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quaberio.qingsongindex.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_tab0, "field 'btnTab0'");
    target.btnTab0 = finder.castView(view, R.id.btn_tab0, "field 'btnTab0'");
    view = finder.findRequiredView(source, R.id.btn_tab1, "field 'btnTab1'");
    target.btnTab1 = finder.castView(view, R.id.btn_tab1, "field 'btnTab1'");
    view = finder.findRequiredView(source, R.id.btn_tab2, "field 'btnTab2'");
    target.btnTab2 = finder.castView(view, R.id.btn_tab2, "field 'btnTab2'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
    view = finder.findRequiredView(source, R.id.fragment, "field 'fragment'");
    target.fragment = finder.castView(view, R.id.fragment, "field 'fragment'");
  }

  /**
   * Clearing the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.btnTab0 = null;
    target.btnTab1 = null;
    target.btnTab2 = null;
    target.llMain = null;
    target.ivLine = null;
    target.fragment = null;
  }
}
