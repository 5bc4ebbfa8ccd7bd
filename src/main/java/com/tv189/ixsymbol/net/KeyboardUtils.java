/*
 * Toggles the soft keyboard, opening it if closed and closing it if open. The show flag 0 requests
 * an ordinary, unforced show.
 */
package com.tv189.ixsymbol.net;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
