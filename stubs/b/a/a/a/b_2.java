/*
 * Shrunk name of the animation techniques: each hands on to AndroidViewAnimations' Techniques
 * (com.daimajia.androidanimations:library).
 */
package b.a.a.a;

import com.daimajia.androidanimations.library.Techniques;

public enum b_2 {
    Bounce(Techniques.Bounce), FlipInX(Techniques.FlipInX);

    public final Techniques technique;

    b_2(Techniques technique) {
        this.technique = technique;
    }
}
