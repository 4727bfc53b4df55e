/*
 * Binds the VPN page's views into its fields: the two mode tiles with their images, the username
 * and password fields, and the login and logout buttons. Each view is looked up by id in the
 * source, must exist, and is cast to its field's type before it is stored. unbind sets all eight
 * fields back to null so the fragment drops the views once its view is destroyed.
 */
package com.quaberio.qingsongindex.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.quaberio.qingsongindex.R;

public class VpnFragment$$ViewBinder<T extends VpnFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_mode1, "field 'ivMode1'");
        target.ivMode1 = finder.castView(view, R.id.iv_mode1, "field 'ivMode1'");
        view = finder.findRequiredView(source, R.id.ll_mode1, "field 'llMode1'");
        target.llMode1 = finder.castView(view, R.id.ll_mode1, "field 'llMode1'");
        view = finder.findRequiredView(source, R.id.iv_mode2, "field 'ivMode2'");
        target.ivMode2 = finder.castView(view, R.id.iv_mode2, "field 'ivMode2'");
        view = finder.findRequiredView(source, R.id.ll_mode2, "field 'llMode2'");
        target.llMode2 = finder.castView(view, R.id.ll_mode2, "field 'llMode2'");
        // The fragment reads these two input fields when login is tapped.
        view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
        target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
        target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    }

    @Override
    public void unbind(T target) {

        target.ivMode1 = null;
        target.llMode1 = null;
        target.ivMode2 = null;
        target.llMode2 = null;
        target.etUsername = null;
        target.etPwd = null;
        target.tvLogin = null;
        target.tvLogout = null;
    }
}
