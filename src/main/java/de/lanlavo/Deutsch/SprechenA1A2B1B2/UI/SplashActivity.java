/*
 * Splash screen built on a_2. The override a receives a settings object and fills it with colour,
 * mipmap and string values, numbers, two b_2 choices, a title text and a font asset path. The
 * override l starts MainActivity.
 */
package de.lanlavo.Deutsch.SprechenA1A2B1B2.UI;

import android.content.Intent;

import b.e.a.a.e.a_2;

import de.lanlavo.Deutsch.SprechenA1A2B1B2.R;

public class SplashActivity extends a_2 {

    @Override
    public void a(b.e.a.a.f.a_2 config) {
        config.f(R.color.primary);
        config.a(2000);
        config.m(4);
        config.n(2);
        config.g(R.mipmap.ic_launcher);
        config.b(2000);
        config.a(b.a.a.a.b_2.Bounce);
        config.h(400);
        config.i(400);
        config.d(3000);
        config.l(3);
        config.k(R.color.accent);
        config.c(3000);
        config.j(R.color.Wheat);
        config.b("Deutsch Sprechen A1 A2 B1 B2");
        config.o(R.color.colorPrimary);
        config.a(30.0F);
        config.e(3000);
        config.b(b.a.a.a.b_2.FlipInX);
        config.a("fonts/germania_one.ttf");

    }

    @Override
    public void l() {
        // This method only starts MainActivity; it does not call finish.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
