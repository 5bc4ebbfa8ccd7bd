/*
 * Converts dp to whole pixels by the screen density, rounding to the nearest pixel; for example,
 * 5dp at density 1.5 gives 7.5 + 0.5, which is 8.
 */
package com.tv189.ixsymbol.net;

import android.content.Context;

public class DensityUtils {

    // dp转px
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
