/*
 * Base activity that turns a push-click intent into a single onPushLink call: the intent is
 * captured at creation or on a new intent, and consumed in onResume.
 */
package com.elrara.libs.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elrara.libs.common.BaseActivity;

/**
 * 处理从通知栏打开后触发相应的逻辑
 * <p/>
 * 在onResume()中处理来自推送的intent，子类实现抽象方法onPushLink()做跳转处理
 */
public abstract class PushJumpHandleActivity extends BaseActivity {
    Intent intent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is recreated from saved state, the launch intent is ignored, so a
        // restored activity does not replay the link.
        intent = savedInstanceState == null ? getIntent() : null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intent = intent;
    }

    @Override
    protected void onResume() {
        handlePushIntent();
        super.onResume();
    }

    private void handlePushIntent() {
        if (intent != null) {
            String from = intent.getStringExtra("from");
            if (!TextUtils.isEmpty(from) && from.equals("push")) {
                String link = intent.getStringExtra("link");
                onPushLink(link);
                // Cleared only after handling, so later resumes do not repeat the jump; an intent
                // not marked as coming from push stays pending.
                intent = null;
            }
        }
    }

    /**
     * 处理推送消息link
     */
    protected abstract void onPushLink(String link);
}
