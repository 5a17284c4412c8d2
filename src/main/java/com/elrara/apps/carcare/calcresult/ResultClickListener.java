/*
 * Routes clicks from the result screen's shared listener by view id. Share hands the activity's
 * advisor, share board and result entity to ResultAdvisor.share. History and home open other
 * screens, and the title-bar back container finishes the activity.
 */
package com.elrara.apps.carcare.calcresult;

import android.view.View;

import com.elrara.apps.carcare.MainActivity;
import com.elrara.apps.carcare.R;
import com.elrara.apps.carcare.personal.personalcenter.PersonalCenterActivity;

class ResultClickListener implements View.OnClickListener {

    final CalculateResultActivity activity;

    ResultClickListener(CalculateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four handled here fall to default and do nothing.
        switch (v.getId()) {
            case R.id.shareButton :
                activity.advisor.share(activity.shareDialog, activity.resultEntity);
                break;

            case R.id.historyButton :
                PersonalCenterActivity.start(activity);
                break;

            case R.id.homeButton :
                MainActivity.start(v.getContext());
                break;

            case R.id.title_back_container:
                activity.finish();
                break;
            default:

                break;
        }
    }
}
