package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.WindowInsetsCompat;

public class HackyAppBarLayout extends AppBarLayout {
  private boolean insetsConsumed = false;
  private WindowInsetsCompat receivedInsets = null;
  private WindowInsetsCompat appliedInsets = null;

  public HackyAppBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HackyAppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public HackyAppBarLayout(Context context) {
    super(context);
  }

  @Override
  public int getDownNestedPreScrollRange() {
    // The top system inset is taken off the downward scroll ranges, so the bar does not scroll
    // down into the status-bar area.
    return super.getDownNestedPreScrollRange() - topInsets();
  }

  @Override
  public int getDownNestedScrollRange() {
    return super.getDownNestedScrollRange() - topInsets();
  }

  @Override
  public WindowInsetsCompat onWindowInsetChanged(WindowInsetsCompat insets) {
    // The most recent applied insets are kept, so topInsets reflects what the superclass last
    // received.
    this.appliedInsets = insets;
    return super.onWindowInsetChanged(insets);
  }

  private void resolveInsets() {
    if (receivedInsets == null) return;
    // If the consumed flag is set, CONSUMED is applied in place of the received insets; before any
    // setInsets call nothing is applied.
    onWindowInsetChanged(insetsConsumed ? WindowInsetsCompat.CONSUMED : receivedInsets);
  }

  public void setInsets(WindowInsetsCompat insets) {
    this.receivedInsets = insets;
    resolveInsets();
  }

  public void setInsetsConsumed(boolean insetsConsumed) {
    this.insetsConsumed = insetsConsumed;
    resolveInsets();
  }

  public int topInsets() {
    if (appliedInsets != null) {
      // When no insets have been applied yet, the result is 0 and the scroll ranges stay
      // unchanged.
      return appliedInsets.getSystemWindowInsetTop();
    }
    return 0;
  }
}
