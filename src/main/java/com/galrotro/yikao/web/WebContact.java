/*
 * Pairs a view and a presenter interface for the web screen, neither adding members to its base
 * type.
 */
package com.galrotro.yikao.web;

import com.galrotro.yikao.BasePresenter;
import com.galrotro.yikao.BaseView;

/**
 *  WebView的契约类
 */

public class WebContact {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
