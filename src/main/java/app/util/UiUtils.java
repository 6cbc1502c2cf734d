/*
 * Static screen and resource helpers that read from a given Context or the App instance's
 * resources. On API 30 and later, the height and width getters take the current window bounds and,
 * using isLandscape, return the shorter or longer side. Earlier versions read the display metrics
 * as they are. isOutsideWindow combines both getters to test touches near the screen edges.
 */
package app.util;

import app.ui.BaseActivity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.android.moviecat.App;

public abstract class UiUtils {
    public static int dpToPx(int val) {
        // The float result is cast, so fractions are dropped rather than rounded.
        return (int) TypedValue.applyDimension(1, val, App.instance.getResources().getDisplayMetrics());
    }

    public static int getScreenHeight(Context context) {
        int ret = 0;

        if (Build.VERSION.SDK_INT >= 30) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            // Bounds are ordered by the configured orientation: bounds of 2400 by 1080 give a
            // height of 1080 in landscape and 2400 in portrait.
            if (isLandscape(context)) {
                ret = Math.min(bounds.width(), bounds.height());
            } else {
                ret = Math.max(bounds.width(), bounds.height());
            }
        } else {
            ret = context.getResources().getDisplayMetrics().heightPixels;
        }
        return ret;
    }

    public static int getScreenWidth(Context context) {
        int ret = 0;

        if (Build.VERSION.SDK_INT >= 30) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            if (isLandscape(context)) {
                ret = Math.max(bounds.width(), bounds.height());
            } else {
                ret = Math.min(bounds.width(), bounds.height());
            }
        } else {
            ret = context.getResources().getDisplayMetrics().widthPixels;
        }
        return ret;
    }

    public static String getString2(int id) {
        return App.instance.getResources().getString(id);
    }

    public static String[] getStringArray2(int id) {
    return App.instance.getResources().getStringArray(id);
   }

    public static int measureTextWidth(String val) {
        Paint paint = new Paint();
        int unit = 2;
        float fontSize = 14;
        paint.setTextSize((int) TypedValue.applyDimension(unit, fontSize, App.instance.getResources().getDisplayMetrics()));
        return (int) paint.measureText(val);
    }

    public static boolean isOutsideWindow(BaseActivity activity, MotionEvent event, int windowHeight) {
        // The third argument acts as an edge margin in pixels. With a screen width of 1920 and a
        // margin of 50, a rawX of 30 or 1880 counts as outside, while 960 does not.
        return event.getRawX() < windowHeight || event.getRawX() > (float) (getScreenWidth(activity) - windowHeight) || event.getRawY() < windowHeight || event.getRawY() > (float) (getScreenHeight(activity) - windowHeight);
    }

    public static boolean isLandscape(Context context) {
        Configuration cfg = context.getResources().getConfiguration();
        return cfg.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
