// Stand-in for the maker's library (com.vanchu.libs.common.util.KeyboardUtil): hides the soft keyboard for a view.
package com.vanchu.libs.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    private final InputMethodManager imm;

    public KeyboardUtil(Context context) {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void hideKeyboard(View view) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
