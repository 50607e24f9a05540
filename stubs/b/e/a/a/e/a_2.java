/*
 * Stand-in for the shrunk splash-screen library's activity, which is not served. The subclass
 * fills the settings in a(settings); the background colour is revealed from the chosen corner,
 * then the logo and the title play their animations, and l() is called once both have finished.
 */
package b.e.a.a.e;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;

public abstract class a_2 extends Activity {

    public abstract void a(b.e.a.a.f.a_2 settings);

    public abstract void l();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final b.e.a.a.f.a_2 settings = new b.e.a.a.f.a_2();
        a(settings);

        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(getResources().getColor(settings.backgroundColor, getTheme()));
        final ImageView logo = new ImageView(this);
        logo.setImageResource(settings.logo);
        final TextView title = new TextView(this);
        title.setText(settings.title);
        title.setTextColor(getResources().getColor(settings.titleColor, getTheme()));
        title.setTextSize(settings.titleSize);
        title.setTypeface(Typeface.createFromAsset(getAssets(), settings.titleFont));
        title.setGravity(Gravity.CENTER);
        logo.setVisibility(View.INVISIBLE);
        title.setVisibility(View.INVISIBLE);
        root.addView(logo);
        root.addView(title);
        setContentView(root);

        root.post(new Runnable() {
            @Override
            public void run() {
                Animator reveal = ViewAnimationUtils.createCircularReveal(root,
                        (int) at(settings.revealX, root.getWidth()), (int) at(settings.revealY, root.getHeight()),
                        0, (float) Math.hypot(root.getWidth(), root.getHeight()));
                reveal.setDuration(settings.revealDuration);
                reveal.start();
                root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        logo.setVisibility(View.VISIBLE);
                        title.setVisibility(View.VISIBLE);
                        YoYo.with(settings.logoTechnique.technique).duration(settings.logoDuration).playOn(logo);
                        YoYo.with(settings.titleTechnique.technique).duration(settings.titleDuration).playOn(title);
                        root.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                l();
                            }
                        }, Math.max(settings.logoDuration, settings.titleDuration));
                    }
                }, settings.revealDuration);
            }
        });
    }

    /** The reveal's start on one axis: 1 the start, 2 the centre, 4 the end of size. */
    private static float at(int flag, int size) {
        return flag == 1 ? 0 : flag == 2 ? size / 2f : size;
    }
}
