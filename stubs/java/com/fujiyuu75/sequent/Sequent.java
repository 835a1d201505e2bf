// Stand-in for Sequent (com.fujiyuu75.sequent): fades a view in (alpha 0 to 1) with an
// ObjectAnimator over the given duration.
package com.fujiyuu75.sequent;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

public class Sequent {
    private final View view;
    private int duration = 500;
    private Animation animation = Animation.FADE_IN;

    private Sequent(View view) {
        this.view = view;
    }

    public static Sequent origin(View view) {
        return new Sequent(view);
    }

    public Sequent duration(int millis) {
        this.duration = millis;
        return this;
    }

    public Sequent anim(Context context, Animation animation) {
        this.animation = animation;
        return this;
    }

    /**
     * Fades the view itself at once; the real Sequent staggers the animation across a layout's
     * children.
     */
    public void start() {
        if (animation == Animation.FADE_IN) {
            view.setAlpha(0f);
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
            animator.setDuration(Math.max(0, duration));
            animator.start();
        }
    }
}
