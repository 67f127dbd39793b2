package com.instacart.client.home.databinding;

import android.view.View;
import androidx.annotation.NonNull;

/**
 * Looks up the views of the view bindings of the home, storefront and browse screens.
 */
public final class ICBindingViews {
  private ICBindingViews() {
  }

  @NonNull
  public static <T extends View> T require(@NonNull View root, int id) {
    T view = root.findViewById(id);
    if (view == null) {
      String name = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    return view;
  }
}
