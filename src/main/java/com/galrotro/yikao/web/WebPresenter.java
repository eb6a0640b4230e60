/*
 * Implements the web contract's presenter by holding the view passed to its constructor, and the
 * constructor keeps nothing else.
 */
package com.galrotro.yikao.web;

import android.content.Context;

import com.galrotro.yikao.BaseImlPresenter;

public class WebPresenter extends BaseImlPresenter implements WebContact.Presenter {
    public static final String TAG = "CustomerPresenter";
    private WebContact.View mView;

    public WebPresenter(Context context, WebContact.View view){
        this.mView = view;
    }

}
