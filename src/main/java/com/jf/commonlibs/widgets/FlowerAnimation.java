/*
 * Animates each added FlowerView: it starts just above the top edge at a random x, drifts
 * sideways, spins once and falls to screenHeight, then is removed from the layout. runningCount
 * tracks the petals still in flight, and the end callback fires when that count returns to zero,
 * so batches added before the last petal lands finish with a single callback.
 */
package com.jf.commonlibs.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * 撒花动画：加入的花瓣从顶部随机位置飘落到底部，全部落完后回调 FlowerAnimationEnd
 */
public class FlowerAnimation extends FrameLayout {

    public Random random = new Random();
    public int runningCount;
    public FlowerAnimationEnd flowerAnimationEnd;

    public FlowerAnimation(Context context) {
        super(context);
    }

    public FlowerAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加入一片花瓣并开始下落
     */
    public void addAnimationView(final FlowerView view, int screenWidth, int screenHeight) {
        addView(view);
        // Math.max keeps nextInt from throwing when the given width is 0.
        view.setTranslationX(random.nextInt(Math.max(screenWidth, 1)));
        // Moving up by the petal's own size places it fully above the top edge before it falls.
        view.setTranslationY(-view.size);
        runningCount++;
        // The sideways drift is a random -100 to 100 px, the start delay is 0 to 799 ms and the
        // fall lasts 2000 to 3499 ms.
        view.animate()
                .translationY(screenHeight)
                .translationXBy(random.nextInt(201) - 100)
                .rotation(360)
                .setStartDelay(random.nextInt(800))
                .setDuration(2000 + random.nextInt(1500))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Each petal removes itself when its fall ends, so the layout does not
                        // keep finished views.
                        removeView(view);
                        runningCount--;
                        if (runningCount == 0 && flowerAnimationEnd != null) {
                            flowerAnimationEnd.animationEnd();
                        }
                    }
                });
    }

    public void setFlowerAnimationEnd(FlowerAnimationEnd flowerAnimationEnd) {
        this.flowerAnimationEnd = flowerAnimationEnd;
    }

    public interface FlowerAnimationEnd {
        void animationEnd();
    }
}
