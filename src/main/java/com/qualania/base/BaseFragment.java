/*
 * Base for QMUI fragments. onCreateView inflates the layout from getLayoutId, binds ButterKnife to
 * the root, then calls initViews and initData in that order before returning the view. onDestroy
 * cancels any tip or loading dialog.
 */
package com.qualania.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    @Override
    protected View onCreateView() {
        View root = LayoutInflater.from(this.getActivity())
                .inflate(getLayoutId(), null);
        ButterKnife.bind(this, root);
        //绑定到butterknife
        initViews();
        initData();
        return root;
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * Empty hook; override it to set up views before initData runs.
     */
    protected void initViews() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
