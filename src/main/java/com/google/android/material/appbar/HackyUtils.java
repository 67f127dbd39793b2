package com.google.android.material.appbar;

import androidx.core.view.WindowInsetsCompat;

public class HackyUtils {
  public static void onWindowInsetsChanged(
      CollapsingToolbarLayout view,
      WindowInsetsCompat insets
  ) {
    // we can call into the package-local method here.
    // It is protected but at the same time package-local so this is legal.
    view.onWindowInsetChanged(insets);
  }
}
