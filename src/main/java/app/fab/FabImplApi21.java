/*
 * Applies framework elevation and translation Z to s, choosing the method by API level. On API 21,
 * onElevationsChanged only refreshes the drawable state, and onDrawableStateChanged sets elevation
 * and translation Z from the enabled, pressed, focused and hovered flags. From API 22 on, it
 * builds a StateListAnimator with one animator per state set and installs it on s.
 * createElevationAnimator supplies most of those per-state animators.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;

public class FabImplApi21 extends FloatingActionButtonImpl {

    public FabImplApi21(FloatingActionButton fab, shadow.ShadowDelegate shadowViewDelegate) {
        super(fab, shadowViewDelegate);
    }

    @Override
    public float c() {
        return this.s.getElevation();
    }

    @Override
    public void d(Rect rect) {
        // When k is false and q() is false, each side gets (0 - size) / 2 with integer division.
        // For example, size 57 gives -28 on every side. When q() is true, the rect is zeroed.
        if (((FloatingActionButton.b_2)this.t).this$0.k) {
            super.d(rect);
        } else if (!this.q()) {
            int i = (0 - this.s.getSizeDimension()) / 2;
            rect.set(i, i, i, i);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void n(ColorStateList colorStateList) {
    }

    @Override
    public void g() {
    }

    @Override
    public boolean o() {
        return ((FloatingActionButton.b_2)this.t).this$0.k || !this.q();
    }

    @Override
    public void h() {
        this.s();
        throw null;
    }

    @Override
    public void r() {
    }

    @Override
    public void onDrawableStateChanged(int[] state) {
        // Pressed is checked first, so a view that is both pressed and focused takes f; focused or
        // hovered alone takes e; otherwise translation Z is 0. A disabled view zeroes both values.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.s.isEnabled()) {
                this.s.setElevation(d_4);
                if (this.s.isPressed()) {
                    this.s.setTranslationZ(f);
                } else if (!this.s.isFocused() && !this.s.isHovered()) {
                    this.s.setTranslationZ(0.0f);
                } else {
                    this.s.setTranslationZ(e);
                }
            } else {
                this.s.setElevation(0.0f);
                this.s.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int n = Build.VERSION.SDK_INT;
        if (n == 21) {
            // On API 21 no StateListAnimator is installed; the values come from
            // onDrawableStateChanged instead.
            this.s.refreshDrawableState();
        } else {
            // A StateListAnimator uses the first added state set that matches, so the order of
            // these addState calls decides precedence, and the D entry with zero elevation is
            // checked last.
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(y, this.createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(z, this.createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(A, this.createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(B, this.createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList<Animator> arrayList = new ArrayList<>();
            arrayList.add(ObjectAnimator.ofFloat(this.s, "elevation", elevation).setDuration(0L));
            // On API 22 to 24, a 100 ms step toward the translation Z captured at build time runs
            // before the 100 ms step back to 0.
            if (n >= 22 && n <= 24) {
                ImageButton floatingActionButton = this.s;
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, floatingActionButton.getTranslationZ()).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.s, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            animatorSet.playSequentially(arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(x);
            stateListAnimator.addState(C, animatorSet);
            stateListAnimator.addState(D, this.createElevationAnimator(0.0f, 0.0f));
            this.s.setStateListAnimator(stateListAnimator);
        }
        if (this.o()) {
            this.s();
            throw null;
        }
    }

    /**
     * Pairs an instant change of elevation with a 100 ms translation Z animation. Both start
     * together and use interpolator x.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.s, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.s, View.TRANSLATION_Z, translationZ).setDuration(100L));
        animatorSet.setInterpolator(x);
        return animatorSet;
    }
}
