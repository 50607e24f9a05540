package de.lanlavo.Deutsch.SprechenA1A2B1B2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, not a test: does the Android launcher's part under Robolectric. It
 * resolves the package's MAIN/LAUNCHER activity from the manifest, starts it, lets it run until
 * it is idle, follows each activity that it starts, and prints what each screen shows: the action
 * bar title and the visible texts, and those of the dialogs that it opened and that are showing. -Dlaunches=N starts the app N
 * times on the same app data.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int n = 1; n <= Integer.getInteger("launches", 1); n++) {
            System.out.println("== launch " + n);
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            while (intent != null) {
                String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
                int shown = ShadowDialog.getShownDialogs().size();
                Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                System.out.println(name);
                print(activity.getWindow().getDecorView(), "  ");
                for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
                    if (dialog.isShowing()) {
                        print(dialog.getWindow().getDecorView(), "  dialog: ");
                    }
                }
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void print(View view, String prefix) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(prefix + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), prefix);
            }
        }
    }
}
