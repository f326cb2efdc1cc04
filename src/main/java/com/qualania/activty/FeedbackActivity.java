/*
 * Screen with a text box and a submit button. Submitting empty text shows a prompt and keeps the
 * screen open; any other text shows a thank-you toast and closes the screen.
 */
package com.qualania.activty;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.qualania.R;
import com.qualania.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 意见反馈：填写内容后提交（没有反馈地址，内容不发送）。
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(v -> {
            // trim makes input of only spaces or line breaks count as empty.
            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                Toast.makeText(activity, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(activity, "感谢您的反馈！", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
