/*
 * Screen with four bound clickable views. Feedback opens FeedbackActivity, the privacy row and the
 * policy row open PrivacyActivity with types 0 and 1, and back closes the screen. initData does
 * nothing; the clicks arrive through MineActivity_ViewBinding.
 */
package com.qualania.activty;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.qualania.R;
import com.qualania.base.BaseActivity;

public final class MineActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy, R.id.back})
    public final void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                this.startActivity(new Intent(this.activity, FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(this.activity, 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(this.activity, 1);
                break;
            case R.id.back:
                this.finish();
        }

    }
}
