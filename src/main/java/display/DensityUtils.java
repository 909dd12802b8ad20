/*
 * Converts dp to pixels; at density 2.0, 16 dp gives 32 px.
 */
package display;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to pixels by the display's density.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
