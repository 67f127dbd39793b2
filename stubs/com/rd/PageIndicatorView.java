// Stand-in for the page indicator view: a row of dots, one a page, with the selected page's dot in
// the selected colour. The app tells it the count and the selection, or forwards its pager's page
// changes to it.
package com.rd;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private static final long COLOR_ANIMATION_MS = 250;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private int count;
    private int selection;
    private int lastSelection;
    private float selectionProgress = 1f;
    private int radiusDp = 6;
    private int selectedColor = Color.parseColor("#33691E");
    private int unselectedColor = Color.parseColor("#C5C5C5");
    private boolean autoVisibility;
    private AnimationType animationType = AnimationType.NONE;
    private ValueAnimator animator;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCount() {
        return count;
    }

    /** The selection is kept inside the new count. */
    public void setCount(int count) {
        this.count = Math.max(0, count);
        selection = Math.max(0, Math.min(selection, this.count - 1));
        lastSelection = selection;
        updateVisibility();
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    /** A position outside 0 until count is moved to the nearest end. */
    public void setSelection(int position) {
        int clamped = Math.max(0, Math.min(position, count - 1));
        if (clamped == selection) {
            return;
        }
        lastSelection = selection;
        selection = clamped;
        if (animator != null) {
            animator.cancel();
        }
        if (animationType == AnimationType.COLOR) {
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(COLOR_ANIMATION_MS);
            animator.addUpdateListener(animation -> {
                selectionProgress = (float) animation.getAnimatedValue();
                invalidate();
            });
            selectionProgress = 0f;
            animator.start();
        } else {
            selectionProgress = 1f;
            invalidate();
        }
    }

    public void setSelected(int position) {
        setSelection(position);
    }

    /** A pager that forwards its page changes moves the selection to the settled page. */
    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setAnimationType(AnimationType type) {
        animationType = type == null ? AnimationType.NONE : type;
    }

    /** With auto visibility the indicator hides while there are fewer than two pages. */
    public void setAutoVisibility(boolean autoVisibility) {
        this.autoVisibility = autoVisibility;
        updateVisibility();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public int getRadius() {
        return radiusDp;
    }

    /** The dot radius in dp; the gap between dots is as wide as one dot. */
    public void setRadius(int radiusDp) {
        this.radiusDp = Math.max(0, radiusDp);
        requestLayout();
        invalidate();
    }

    private void updateVisibility() {
        if (autoVisibility) {
            setVisibility(count > 1 ? VISIBLE : INVISIBLE);
        }
    }

    private float radiusPx() {
        return radiusDp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float diameter = radiusPx() * 2;
        int width = (int) Math.ceil(count * diameter + Math.max(0, count - 1) * diameter) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(diameter) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radiusPx();
        float contentWidth = count * radius * 2 + Math.max(0, count - 1) * radius * 2;
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2 + radius;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(colorOf(i));
            canvas.drawCircle(startX + i * radius * 4, centerY, radius, paint);
        }
    }

    private int colorOf(int index) {
        if (index == selection) {
            return (int) argbEvaluator.evaluate(selectionProgress, unselectedColor, selectedColor);
        }
        if (index == lastSelection && selectionProgress < 1f) {
            return (int) argbEvaluator.evaluate(selectionProgress, selectedColor, unselectedColor);
        }
        return unselectedColor;
    }
}
