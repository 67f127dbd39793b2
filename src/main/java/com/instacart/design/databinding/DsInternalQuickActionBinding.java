/*
 * Holds the root and four child views of a quick action: a badge text, an icon, a label and a
 * LoadingView. Instances come only from the public constructor, which stores the views it is given
 * without checking them. getRoot returns the stored root.
 */
package com.instacart.design.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.button.LoadingView;

public final class DsInternalQuickActionBinding implements ViewBinding {
  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LoadingView loading;

  /**
   * badge and label are both TextView, so only the argument order tells them apart.
   */
  public DsInternalQuickActionBinding(@NonNull View rootView, @NonNull TextView badge,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull LoadingView loading) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
    this.label = label;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public final View rootView;
}
