/*
 * Gives tab pages one content view that is kept across view re-creation. The first onCreateView
 * stores the inflater and container, sets mContext and TAG, and runs initView and then
 * processLogic. initView is expected to call setContentView, which inflates the layout and binds
 * ButterKnife fields. Later calls skip setup and return the kept view. showProgress and
 * dismissProgress pass through to the host when it is a BaseActivity.
 */
package com.galrotro.yikao.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.yikao.ui.activity.BaseActivity;

import butterknife.ButterKnife;

/**
 * Base of the tab pages. The first onCreateView sets mContext and TAG and runs initView, which calls
 * setContentView to inflate and bind the page, then processLogic; every onCreateView returns that
 * same view.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected String TAG;
    private LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void processLogic(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs until contentView is set. Otherwise, a kept view still attached to a
        // different parent is first removed from it, since a view can have only one parent.
        if (contentView == null) {
            this.inflater = inflater;
            this.container = container;
            mContext = getActivity();
            TAG = getClass().getSimpleName();
            initView(savedInstanceState);
            processLogic(savedInstanceState);
        } else if (contentView.getParent() instanceof ViewGroup && contentView.getParent() != container) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    protected void setContentView(int layoutId) {
        // Uses the inflater and container stored by onCreateView, so it must be called from
        // initView. attachToRoot is false because the fragment's container adds the returned view
        // itself.
        contentView = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, contentView);
    }

    /**
     * Does nothing when the host is not a BaseActivity, including when getActivity() is null.
     */
    public void showProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    public void dismissProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgress();
        }
    }
}
