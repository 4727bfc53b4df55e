/*
 * Binds the library page's views into its fields: the banner, the five section tiles and the
 * library image. Each id must exist in the source or binding fails, and each view is cast to its
 * field's type. unbind nulls the same seven fields so the fragment no longer holds views after its
 * view is destroyed.
 */
package com.quaberio.qingsongindex.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quaberio.qingsongindex.R;

public class LibraryFragment$$ViewBinder<T extends LibraryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The description string names the field in the error raised when the id is missing from
        // the layout.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.ll_db, "field 'llDb'");
        target.llDb = finder.castView(view, R.id.ll_db, "field 'llDb'");
        view = finder.findRequiredView(source, R.id.ll_study, "field 'llStudy'");
        target.llStudy = finder.castView(view, R.id.ll_study, "field 'llStudy'");
        view = finder.findRequiredView(source, R.id.ll_unique, "field 'llUnique'");
        target.llUnique = finder.castView(view, R.id.ll_unique, "field 'llUnique'");
        view = finder.findRequiredView(source, R.id.ll_teach, "field 'llTeach'");
        target.llTeach = finder.castView(view, R.id.ll_teach, "field 'llTeach'");
        view = finder.findRequiredView(source, R.id.ll_open, "field 'llOpen'");
        target.llOpen = finder.castView(view, R.id.ll_open, "field 'llOpen'");
        view = finder.findRequiredView(source, R.id.iv_library, "field 'ivLibrary'");
        target.ivLibrary = finder.castView(view, R.id.iv_library, "field 'ivLibrary'");
    }

    @Override
    public void unbind(T target) {

        target.banner = null;
        target.llDb = null;
        target.llStudy = null;
        target.llUnique = null;
        target.llTeach = null;
        target.llOpen = null;
        target.ivLibrary = null;
    }
}
