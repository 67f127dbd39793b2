/*
 * Binds the collection hub placement header layout: a ConstraintLayout root holding a title, a
 * badge made of icon, separator and text, and a subtitle Group with its own icon and text.
 * Inflation goes through the layout resource and then bind, which casts the root and fetches each
 * child view by ID in constructor order. The public fields give callers direct access to the views
 * they fill in.
 */
package com.instacart.client.collectionhub.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class IcCollectionHubPlacementHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final AppCompatTextView badgeSeparator;

  @NonNull
  public final AppCompatTextView badgeText;

  /**
   * This is a ConstraintLayout Group rather than a single visible view. Setting its visibility
   * applies to every view it references in the layout.
   */
  @NonNull
  public final Group subtitle;

  @NonNull
  public final ImageView subtitleIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView title;

  public IcCollectionHubPlacementHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeIcon, @NonNull AppCompatTextView badgeSeparator,
      @NonNull AppCompatTextView badgeText, @NonNull ConstraintLayout headerContainer,
      @NonNull Group subtitle, @NonNull ImageView subtitleIcon,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeSeparator = badgeSeparator;
    this.badgeText = badgeText;
    this.subtitle = subtitle;
    this.subtitleIcon = subtitleIcon;
    this.subtitleText = subtitleText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcCollectionHubPlacementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcCollectionHubPlacementHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This follows the same inflate-then-bind sequence as the one-argument overload, except that
    // the parent supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.ic__collection_hub_placement_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcCollectionHubPlacementHeaderBinding bind(@NonNull View rootView) {
    // The arguments must follow the constructor's parameter order. Several arguments share a type
    // (AppCompatTextView, ImageView, ConstraintLayout), so swapping two of them would still
    // compile but would bind the wrong views.
    return new IcCollectionHubPlacementHeaderBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<ImageView>require(rootView, R.id.badge_icon),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.badge_separator),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.badge_text),
        ICBindingViews.<ConstraintLayout>require(rootView, R.id.header_container),
        ICBindingViews.<Group>require(rootView, R.id.subtitle),
        ICBindingViews.<ImageView>require(rootView, R.id.subtitle_icon),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.subtitle_text),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.title));
  }
}
