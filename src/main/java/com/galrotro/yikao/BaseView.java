/*
 * Contract for views that can show and hide a progress indicator.
 */
package com.galrotro.yikao;

public interface BaseView {
    void showProgress();
    void dismissProgress();

}
