/*
 * Wires the nine views of the database-navigation screen into LibraryDbActivity's fields through
 * ButterKnife, and clears them again. bind looks up each view by its resource id inside source and
 * casts it to the field's type. findRequiredView raises an error carrying the quoted field
 * description when an id is absent, so every one of these views must exist in the layout. unbind
 * sets the same fields back to null so the activity no longer holds its views; any code touching
 * them afterwards meets null.
 */
package com.quaberio.qingsongindex.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quaberio.qingsongindex.R;

public class LibraryDbActivity$$ViewBinder<T extends LibraryDbActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes one lookup-then-cast pair, and the description string only shows up in
    // error messages.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_type_all, "field 'llTypeAll'");
    target.llTypeAll = finder.castView(view, R.id.ll_type_all, "field 'llTypeAll'");
    view = finder.findRequiredView(source, R.id.ll_language_all, "field 'llLanguageAll'");
    target.llLanguageAll = finder.castView(view, R.id.ll_language_all, "field 'llLanguageAll'");
    view = finder.findRequiredView(source, R.id.rv_subject, "field 'rvSubject'");
    target.rvSubject = finder.castView(view, R.id.rv_subject, "field 'rvSubject'");
  }

  /**
   * Must clear exactly the fields bind filled, in any order, since each is an independent
   * reference.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etSearch = null;
    target.llTypeAll = null;
    target.llLanguageAll = null;
    target.rvSubject = null;
  }
}
