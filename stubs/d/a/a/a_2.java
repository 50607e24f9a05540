/*
 * Shrunk name of the rate-this-app dialog (android-rate's AppRate): each call is handed on to
 * the served library, com.github.hotchemi:android-rate.
 */
package d.a.a;

import android.app.Activity;
import android.content.Context;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

public final class a_2 {

    private final AppRate rate;

    private a_2(AppRate rate) {
        this.rate = rate;
    }

    /** AppRate.with */
    public static a_2 a(Context context) {
        return new a_2(AppRate.with(context));
    }

    /** setInstallDays */
    public a_2 a(int days) {
        rate.setInstallDays(days);
        return this;
    }

    /** setLaunchTimes */
    public a_2 b(int times) {
        rate.setLaunchTimes(times);
        return this;
    }

    /** setRemindInterval */
    public a_2 c(int days) {
        rate.setRemindInterval(days);
        return this;
    }

    /** setShowLaterButton */
    public a_2 b(boolean show) {
        rate.setShowLaterButton(show);
        return this;
    }

    /** setDebug */
    public a_2 a(boolean debug) {
        rate.setDebug(debug);
        return this;
    }

    /** setOnClickButtonListener */
    public a_2 a(final e_2 listener) {
        rate.setOnClickButtonListener(new OnClickButtonListener() {
            @Override
            public void onClickButton(int which) {
                listener.a(which);
            }
        });
        return this;
    }

    /** monitor: counts this launch. */
    public void a() {
        rate.monitor();
    }

    /** showRateDialogIfMeetsConditions */
    public static boolean b(Activity activity) {
        return AppRate.showRateDialogIfMeetsConditions(activity);
    }
}
