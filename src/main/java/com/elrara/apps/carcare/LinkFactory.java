/*
 * Routes a link string either to an in-app handler or to an external browser. execute trims the
 * link, keeps the activity in a static field while the link is handled, and parses it as a URI. A
 * "carcare" scheme goes to dispatch, which picks a handler by the URI authority; any other scheme
 * goes to openInBrowser. The private handlers read currentActivity instead of taking it as a
 * parameter, so they only work while execute has set it.
 */
package com.elrara.apps.carcare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.elrara.apps.carcare.browser.BrowserActivity;
import com.elrara.apps.carcare.calcresult.CalculateResultActivity;
import com.elrara.apps.carcare.care.state.CarCareStateEntity;
import com.elrara.apps.carcare.care.state.CarCareStateManager;
import com.elrara.libs.download.FileDownloader;
import com.elrara.libs.upgrade.UpgradeGate;
import com.vanchu.libs.common.util.Logger;
import com.vanchu.libs.common.ui.Tip;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LinkFactory
{
    private static final String TAG = LinkFactory.class.getSimpleName();
    
    /**
     * Set only for the length of one execute call and cleared on both its normal and exception
     * paths.
     */
    private static Activity currentActivity;
    
    /**
     * Returns false for a null or empty link or when handling throws; otherwise true, even when
     * dispatch matches no authority or no browser is found.
     */
    public static boolean execute(Activity activity, String rawLink) {
    	boolean retVal = false;
    	Logger.debug(TAG, "LinkFactory.execute() link = " + rawLink);
    	if ((rawLink != null) && !"".equals(rawLink)) {
    		try {
    			String link = rawLink.trim();
    			currentActivity = activity;
    			Uri uri = Uri.parse(link);
    			if ("carcare".equals(uri.getScheme())) {
    				dispatch(uri);
    			} else {
    				openInBrowser(currentActivity, link);
    			}
    			// Cleared so the static field does not keep holding the activity after handling
    			// ends.
    			currentActivity = null;
    			retVal = true;
    		} catch (Exception e) {
    			e.printStackTrace();
    			currentActivity = null;
    		}
    	}
    	return retVal;
    }
    
    /**
     * Also callable directly; a missing browser shows a tip instead of throwing, but other
     * exceptions reach the caller.
     */
    public static void openInBrowser(Activity activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        	e.printStackTrace();
            Tip.show(activity, "打开失败，未找到浏览器");
        }
    }
    
    /**
     * An unknown authority does nothing.
     */
    private static void dispatch(Uri uri) {
        String type = uri.getAuthority();
        if ("webview".equals(type)) {
            openWebview(uri);
        } else if ("upgrade".equals(type)) {
            openUpgrade();
        } else if ("download".equals(type)) {
            openDownload(uri);
        } else if ("detail".equals(type)) {
            openDetail(uri);
        }
    }

    /**
     * The id must match an entity already cached by CarCareStateManager; if there is none, the
     * link is only logged and no screen opens.
     */
    private static void openDetail(Uri uri) {
        String id = uri.getQueryParameter("id");
        CarCareStateEntity entity = CarCareStateManager.getInstance(currentActivity).findByServerId(id);
        if(entity == null) {
        	Logger.debug("LinkFactory", "缓存已不存在");
        } else {
        	CalculateResultActivity.start(currentActivity, entity);
        }
    }
    
    private static void openWebview(Uri uri) {
        String title = uri.getQueryParameter("title");
        String url = uri.getQueryParameter("url");
        // If decoding throws UnsupportedEncodingException, the url from getQueryParameter is
        // passed on unchanged.
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BrowserActivity.start(currentActivity, title, url);
    }
    
    private static void openUpgrade() {
        // The fixed arguments are passed as they are; nothing from the link's query is used.
        UpgradeGate.checkUpgrade(currentActivity, "1005", "1");
    }
    
    /**
     * Parses the raw query by hand. A URI with no query makes paramStr null, and the indexOf call
     * then throws, which makes execute return false.
     */
    private static void openDownload(Uri uri) {
        String paramStr = uri.getQuery();
        if (paramStr.indexOf("url=") < 0 || paramStr.indexOf("&title=") < 0 || paramStr.indexOf("&desc=") < 0) {
            return;
        }
        String url = null;
        String title = null;
        String desc = null;
        // url always comes first; title and desc may follow in either order
        if (paramStr.indexOf("&title=") < paramStr.indexOf("&desc=")) {
            String[] params = paramStr.split("&title=");
            url = params[0].substring("url=".length());
            params = params[1].split("&desc=");
            title = params[0];
            desc = params[1];
        } else {
            String[] params = paramStr.split("&desc=");
            url = params[0].substring("url=".length());
            params = params[1].split("&title=");
            desc = params[0];
            title = params[1];
        }
        try {
            // Only the url is decoded; title and desc are passed on in their raw query form.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        FileDownloader.download(currentActivity, url, title, desc);
    }
    
}
