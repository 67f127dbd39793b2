package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.WindowInsetsCompat;

public class HackyCollapsingToolbarLayout extends CollapsingToolbarLayout {
  private WindowInsetsCompat insets = null;
  private boolean addTopInsets = true;

  public HackyCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public HackyCollapsingToolbarLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HackyCollapsingToolbarLayout(Context context) {
    this(context, null);
  }

  @Override
  public int getMinimumHeight() {
    int extraHeight = 0;
    // When the top inset is not added to the content, it is added to the minimum height instead;
    // for example 200 plus a 24 inset gives 224.
    if (insets != null && !addTopInsets) {
      extraHeight = insets.getSystemWindowInsetTop();
    }

    return super.getMinimumHeight() + extraHeight;
  }

  private void resolveInsets() {
    if (insets != null) {
      HackyUtils.onWindowInsetsChanged(this, insets);
    }
  }

  public void setInsets(WindowInsetsCompat newInsets) {
    this.insets = newInsets;
    resolveInsets();
  }

  public void setAddTopInsets(boolean addTopInsets) {
    this.addTopInsets = addTopInsets;
    resolveInsets();
  }

  // With an unconstrained height, measure again without the top inset.
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (!addTopInsets) {
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);

      int topInset = 0;
      // lastInsets is the superclass's record; the field set by setInsets is not used here.
      if (lastInsets != null) {
        topInset = lastInsets.getSystemWindowInsetTop();
      }

      if (heightMode == MeasureSpec.UNSPECIFIED && topInset > 0) {
        // Example: a measured height of 300 with a 24 inset is measured again at exactly 276.
        int heightSize = getMeasuredHeight() - topInset;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
      }
    }
  }
}
