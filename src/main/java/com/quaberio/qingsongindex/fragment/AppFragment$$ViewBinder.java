/*
 * Binds the banner and the two store link tiles of the app page into the fragment's fields by id,
 * and fails if any of these views is absent from the source. unbind clears all three fields again
 * so the fragment stops holding the views.
 */
package com.quaberio.qingsongindex.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quaberio.qingsongindex.R;

public class AppFragment$$ViewBinder<T extends AppFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.ll_zhiwang, "field 'llZhiwang'");
        target.llZhiwang = finder.castView(view, R.id.ll_zhiwang, "field 'llZhiwang'");
        view = finder.findRequiredView(source, R.id.ll_3e, "field 'll3e'");
        target.ll3e = finder.castView(view, R.id.ll_3e, "field 'll3e'");
    }

    @Override
    public void unbind(T target) {

        target.banner = null;
        target.llZhiwang = null;
        target.ll3e = null;
    }
}
