// Stand-in for the animated vector drawable player: wraps the drawable that the resource names and
// plays its animation on a timeline. A play time of 0 shows the first frame; the animator plays
// the wrapped animation through; seeking in between keeps the frame last shown.
package com.github.alexjlockwood.kyrie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class KyrieDrawable extends Drawable implements Drawable.Callback {
    private static final long DEFAULT_DURATION_MS = 300;

    private final Drawable drawable;
    private final Timeline timeline = new Timeline(DEFAULT_DURATION_MS);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DEFAULT_DURATION_MS);
    private long currentPlayTime;

    private KyrieDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setCallback(this);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                }
            }
        });
        animator.addUpdateListener(animation ->
                currentPlayTime = (long) (animation.getAnimatedFraction() * timeline.getTotalDuration()));
    }

    /** Returns null where the resource holds no drawable. */
    public static KyrieDrawable create(Context context, int drawableRes) {
        Drawable drawable;
        try {
            drawable = ContextCompat.getDrawable(context, drawableRes);
        } catch (RuntimeException e) {
            return null;
        }
        return drawable == null ? null : new KyrieDrawable(drawable.mutate());
    }

    public Timeline getTimeline() {
        return timeline;
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    public void setCurrentPlayTime(long playTime) {
        currentPlayTime = Math.max(0, Math.min(playTime, timeline.getTotalDuration()));
        if (currentPlayTime == 0 && drawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) drawable).reset();
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        drawable.setTintList(tint);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    public static final class Timeline {
        private final long totalDuration;

        Timeline(long totalDuration) {
            this.totalDuration = totalDuration;
        }

        public long getTotalDuration() {
            return totalDuration;
        }
    }
}
