/*
 * Holds typed references to the views of the collection hub child-collection call-to-action
 * layout: a ConstraintLayout root with an icon and a text label. Both inflate overloads inflate
 * the layout resource and hand the root to bind. bind casts the root and fetches each child
 * through ICBindingViews.require by its ID.
 */
package com.instacart.client.collectionhub.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcCollectionHubChildCollectionCtaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  public IcCollectionHubChildCollectionCtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcCollectionHubChildCollectionCtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcCollectionHubChildCollectionCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout parameters. Attaching stays false
    // here and is done by the explicit addView below, which keeps inflating and attaching as
    // separate steps.
    View root = inflater.inflate(R.layout.ic__collection_hub_child_collection_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcCollectionHubChildCollectionCtaBinding bind(@NonNull View rootView) {
    return new IcCollectionHubChildCollectionCtaBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<AppCompatImageView>require(rootView, R.id.icon),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.label));
  }
}
