/*
 * Wires one subject row's views into its holder: bind looks up the image, the name text and the
 * row layout by id in the source, requires each one to exist, casts it to the field's type and
 * stores it; unbind sets the same three fields back to null.
 */
package com.quaberio.qingsongindex.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.quaberio.qingsongindex.R;

public class DbSubjectAdapter$mViewHolder$$ViewBinder<T extends DbSubjectAdapter.mViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_to, "field 'ivTo'");
        target.ivTo = finder.castView(view, R.id.iv_to, "field 'ivTo'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    }

    @Override
    public void unbind(T target) {

        target.ivTo = null;
        target.tvName = null;
        target.llItem = null;
    }
}
