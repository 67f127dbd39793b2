package com.instacart.client.orderstatus.notifications.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.library.widgets.ILForegroundConstraintLayout;

/**
 * Binding for a post-delivery notification card. getRoot returns the outer FrameLayout rather than
 * the container.
 */
public final class IcPostDeliveryNotificationCardRowBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ILForegroundConstraintLayout container;

  public final TextView footer;

  public final TextView text;

  public final TextView title;

  /**
   * Stored fields are final and assigned once, so this binding always refers to the same views.
   */
  public IcPostDeliveryNotificationCardRowBinding(FrameLayout rootView,
      @NonNull ILForegroundConstraintLayout container, @NonNull TextView footer,
      @NonNull RecyclerView ratingRecycler, @NonNull TextView subtitle, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.footer = footer;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
