/*
 * Stand-in for the shrunk splash-screen library's settings, which is not served: what the splash
 * shows and for how long. Colours, the logo and durations are resource ids and milliseconds.
 * The path settings are kept for a splash that draws a path; this stand-in shows the logo.
 */
package b.e.a.a.f;

import b.a.a.a.b_2;

public class a_2 {

    public int backgroundColor;
    public int revealDuration;
    /** Where the reveal starts: 1 left or top, 2 centre, 4 right or bottom. */
    public int revealX;
    public int revealY;
    public int logo;
    public int logoDuration;
    public b_2 logoTechnique;
    public int pathHeight;
    public int pathWidth;
    public int strokeDuration;
    public int strokeSize;
    public int strokeColor;
    public int fillDuration;
    public int fillColor;
    public String title;
    public int titleColor;
    public float titleSize;
    public int titleDuration;
    public b_2 titleTechnique;
    public String titleFont;

    public void f(int color) { backgroundColor = color; }
    public void a(int ms) { revealDuration = ms; }
    public void m(int flag) { revealX = flag; }
    public void n(int flag) { revealY = flag; }
    public void g(int res) { logo = res; }
    public void b(int ms) { logoDuration = ms; }
    public void a(b_2 technique) { logoTechnique = technique; }
    public void h(int height) { pathHeight = height; }
    public void i(int width) { pathWidth = width; }
    public void d(int ms) { strokeDuration = ms; }
    public void l(int size) { strokeSize = size; }
    public void k(int color) { strokeColor = color; }
    public void c(int ms) { fillDuration = ms; }
    public void j(int color) { fillColor = color; }
    public void b(String text) { title = text; }
    public void o(int color) { titleColor = color; }
    public void a(float size) { titleSize = size; }
    public void e(int ms) { titleDuration = ms; }
    public void b(b_2 technique) { titleTechnique = technique; }
    public void a(String font) { titleFont = font; }
}
