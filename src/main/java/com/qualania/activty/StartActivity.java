/*
 * Shows an agreement prompt through AgreementHelper before opening LauncherActivity. If show
 * returns false, the launcher opens at once. Otherwise agreeing opens it, and refusing only closes
 * this screen.
 */
package com.qualania.activty;

import android.content.Intent;

import com.qualania.R;
import com.qualania.base.BaseActivity;
import com.qualania.view.AgreementHelper;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        if (!AgreementHelper.show(this, new AgreementHelper.Listener() {
            @Override
            public void onAgree() {
                StartActivity.this.startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                StartActivity.this.finish();
            }

            @Override
            public void onRefuse() {
                StartActivity.this.finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }

    }
}
