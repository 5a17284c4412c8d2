/*
 * Shows the market rating dialog once, on the maxCallCount-th call, unless the current version is
 * in the hide list. The call count and the shown flag are kept in AppPreferences.
 */
package com.elrara.libs.rating;

import android.app.Activity;

import com.elrara.libs.upgrade.UpgradeConfigLoader;
import com.elrara.libs.prefs.AppPreferences;
import com.vanchu.libs.common.util.AppInfo;

import java.util.Arrays;

public class MarketRating {
	
	public static void checkAndShowRating(Activity activity, int maxCallCount){
		boolean hasDialogShow = AppPreferences.getInstance(activity).getBoolean("key_market_rating_is_show", false);
		if(hasDialogShow){
			return;
		}
		if(!shouldShowRating(activity)){
			return;
		}
		int callCount = AppPreferences.getInstance(activity).getInt("key_market_rating_count", 0);
		// With maxCallCount 3, calls one and two store 1 and 2, and the third call shows the
		// dialog and stores 3. A value of 0 or less never shows it.
		if(callCount < maxCallCount){
			callCount++;
			if(callCount == maxCallCount){
				showRatingDialog(activity);
			}
			AppPreferences.getInstance(activity).putInt("key_market_rating_count", callCount);
		}
	}
	
	public static boolean shouldShowRating(Activity activity){
		// The hide list is comma separated and matched exactly, so "1.0,1.2" hides version "1.2".
		return !Arrays.asList(UpgradeConfigLoader.getMarketRatingHideVersions(activity).split(",")).contains(AppInfo.getVersionName(activity));
	}
	
	public static boolean showRatingDialog(Activity activity){
		RatingDialog dialog = new RatingDialog(activity);
		dialog.show();
		AppPreferences.getInstance(activity).putBoolean("key_market_rating_is_show", true);
		return true;
	}
}
