// Stand-in for the maker's library (com.vanchu.libs.common.util.InputMethodUtil): hides the soft keyboard.
package com.vanchu.libs.common.util;

import android.app.Activity;
import android.view.View;

public class InputMethodUtil {

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        new KeyboardUtil(activity).hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }
}
