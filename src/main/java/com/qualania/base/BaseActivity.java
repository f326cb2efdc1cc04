/*
 * Base for screens built on QMUIActivity. onCreate applies the slide-in animation, sets the layout
 * from getLayoutId, binds ButterKnife views and then calls initData, so subclasses can use bound
 * views there. Two dialogs are tracked: a loading dialog that each showLoading call replaces, and
 * a tip dialog dismissed one second after it is shown. onDestroy cancels both.
 */
package com.qualania.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qualania.R;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends QMUIActivity {

    protected Context context;

    protected Activity activity;

    private QMUITipDialog tipDialog;

    private QMUITipDialog dialog;


    @Override
    public void finish() {
        super.finish();
        // The back transition is applied after super.finish, so it replaces the default exit
        // animation.
        overridePendingTransition(R.anim.back_enter,
                R.anim.back_exit);
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields point at this instance and are set before setContentView and initData, so
        // subclass code in initData can use them.
        context = this;
        activity = this;
        // 设置切入切出动画
        overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
        setContentView(getLayoutId());
        // Binding must come after setContentView so the views exist, and before initData so
        // subclasses see bound fields.
        ButterKnife.bind(this);
        initData();
    }


    public void showLoading(String content) {
        // Dismisses any previous loading dialog so that only one is on screen.
        dismissDialog();
        dialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(content);
        dialog = builder.create();
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    public void showDelayedTip(View view, String tip) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(BaseActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(tip);
        // Replaces the tracked tip dialog, which dismissDelayDialog closes later.
        tipDialog = builder.create();
        tipDialog.show();
        // After 1000 ms the tip dialog tracked at that moment is dismissed.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDelayDialog();
            }
        }, 1000);
    }

    /**
     * Same flow as showDelayedTip, but with the failure icon.
     */
    public void showDelayedWarning(View view, String tip) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(BaseActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDelayDialog();
            }
        }, 1000);

    }

    private void dismissDelayDialog() {
        // The isShowing check skips a dialog that is already closed; after onDestroy the field is
        // null and nothing happens.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

}
