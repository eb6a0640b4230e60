/*
 * Assigns MyFragment's ten bound views from the source by id and clears them again on unbind.
 * MyFragment sets up its click handling in its own code, so this binder attaches no listeners.
 */
package com.galrotro.yikao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrotro.yikao.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The third argument only labels the field in the error findRequiredView raises when an id
        // is missing from the layout.
        View view = (View) finder.findRequiredView(source, R.id.iv_per_round, "field 'ivPerRound'");
        // castView casts the found view to the field's declared type, here an ImageView.
        target.ivPerRound = finder.castView(view, R.id.iv_per_round, "field 'ivPerRound'");
        view = (View) finder.findRequiredView(source, R.id.ll_per_vertify, "field 'll_per_vertify'");
        target.ll_per_vertify = finder.castView(view, R.id.ll_per_vertify, "field 'll_per_vertify'");
        view = (View) finder.findRequiredView(source, R.id.ll_per_lock, "field 'll_per_lock'");
        target.ll_per_lock = finder.castView(view, R.id.ll_per_lock, "field 'll_per_lock'");
        view = (View) finder.findRequiredView(source, R.id.ll_per_message, "field 'll_per_message'");
        target.ll_per_message = finder.castView(view, R.id.ll_per_message, "field 'll_per_message'");
        view = (View) finder.findRequiredView(source, R.id.ll_per_apply, "field 'll_per_apply'");
        target.ll_per_apply = finder.castView(view, R.id.ll_per_apply, "field 'll_per_apply'");
        view = (View) finder.findRequiredView(source, R.id.ll_per_setting, "field 'll_per_setting'");
        target.ll_per_setting = finder.castView(view, R.id.ll_per_setting, "field 'll_per_setting'");
        // The login/register text, which MyFragment later reuses to show the user's name or an
        // unverified label.
        view = (View) finder.findRequiredView(source, R.id.tv_regist_login, "field 'tv_regist_login'");
        target.tv_regist_login = finder.castView(view, R.id.tv_regist_login, "field 'tv_regist_login'");
        view = (View) finder.findRequiredView(source, R.id.tv_vertify_back, "field 'tv_vertify_back'");
        target.tv_vertify_back = finder.castView(view, R.id.tv_vertify_back, "field 'tv_vertify_back'");
        view = (View) finder.findRequiredView(source, R.id.tv_real_name, "field 'tv_real_name'");
        target.tv_real_name = finder.castView(view, R.id.tv_real_name, "field 'tv_real_name'");
        // The unread-message dot, whose visibility MyFragment sets from the read flags of fetched
        // messages.
        view = (View) finder.findRequiredView(source, R.id.iv_message_yes, "field 'iv_message_yes'");
        target.iv_message_yes = finder.castView(view, R.id.iv_message_yes, "field 'iv_message_yes'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, so none still refers to the old view tree after
        // unbinding.
        target.ivPerRound = null;
        target.ll_per_vertify = null;
        target.ll_per_lock = null;
        target.ll_per_message = null;
        target.ll_per_apply = null;
        target.ll_per_setting = null;
        target.tv_regist_login = null;
        target.tv_vertify_back=null;
        target.tv_real_name=null;
        target.iv_message_yes=null;
    }
}
