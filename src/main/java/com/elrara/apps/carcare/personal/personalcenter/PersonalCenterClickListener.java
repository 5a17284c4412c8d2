/*
 * Dispatches clicks from the personal center's views by view id, either calling back into the
 * owning activity or starting another screen; ids with no case are ignored.
 */
package com.elrara.apps.carcare.personal.personalcenter;

import android.app.Activity;
import android.view.View;

import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.browser.BrowserActivity;
import com.elrara.apps.carcare.config.UrlConfig;
import com.elrara.apps.carcare.mycar.MyCarActivity;
import com.elrara.apps.carcare.personal.login.LoginActivity;

class PersonalCenterClickListener implements View.OnClickListener {
    final PersonalCenterActivity owner;

    PersonalCenterClickListener(PersonalCenterActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_container:
                owner.finish();
                break;

            // The avatar image works as the reminder toggle, since initTitleBar stores the avatar
            // view as remindIcon.
            case R.id.avatarView:
                owner.toggleRemind();
                break;

            case R.id.otherRow:
                BrowserActivity.start((Activity) v.getContext(), "其他功能", UrlConfig.appWallPath);
                break;

            case R.id.logoutButton:
                owner.confirmLogout();
                break;

            // The view with the cache id is the one initTitleBar stores as rateRow, so clicking it
            // opens the rating dialog.
            case R.id.cacheRow:
                owner.rateApp();
                break;

            case R.id.shareRow:
                owner.shareApp();
                break;

            case R.id.myCarPanel:
                MyCarActivity.start(v.getContext());
                break;

            case R.id.usernameContainer:
                // Login is offered only when logged out; the activity is passed so the login
                // result reaches its onActivityResult.
                if (!owner.loginManager.isLoggedIn()) {
                    LoginActivity.start(owner);
                }
                break;

            default:
                break;
        }
    }
}
