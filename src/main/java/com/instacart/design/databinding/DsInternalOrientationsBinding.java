/*
 * A view binding with no views: its constructor stores nothing, and getRoot always throws
 * NullPointerException instead of returning a root view.
 */
package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DsInternalOrientationsBinding implements ViewBinding {
  public DsInternalOrientationsBinding() {
  }

  @Override
  @NonNull
  public View getRoot() {
    throw new NullPointerException();
  }
}
