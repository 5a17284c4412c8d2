/*
 * Base activity that reports each resume and pause to MobclickAgent and records when onDestroy has
 * run. Code that holds the activity can check wasDestroyed before touching it.
 */
package com.elrara.libs.common;

import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {

    private boolean destroyed = false;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    public boolean wasDestroyed() {
        return destroyed;
    }

}
