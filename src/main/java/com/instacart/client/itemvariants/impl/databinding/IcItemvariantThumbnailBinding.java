/*
 * Holds the views of one item-variant thumbnail: a checkable ConstraintLayout root, a FrameLayout
 * foreground and the variant image. inflate builds the layout and passes its root to bind, and
 * bind finds each child by id and passes them to the constructor. The layout root and the view
 * under variant_thumbnail_root have separate fields, each typed as ICCheckableConstraintLayout.
 */
package com.instacart.client.itemvariants.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.library.widgets.ICCheckableConstraintLayout;

public final class IcItemvariantThumbnailBinding implements ViewBinding {
  @NonNull
  public final ICCheckableConstraintLayout rootView;

  @NonNull
  public final FrameLayout variantForeground;

  @NonNull
  public final ImageView variantImage;

  /**
   * findViewById checks the root itself first, so if the root carries the variant_thumbnail_root
   * id, this field and rootView point to the same view.
   */
  @NonNull
  public final ICCheckableConstraintLayout variantThumbnailRoot;

  public IcItemvariantThumbnailBinding(@NonNull ICCheckableConstraintLayout rootView,
      @NonNull FrameLayout variantForeground, @NonNull ImageView variantImage,
      @NonNull ICCheckableConstraintLayout variantThumbnailRoot) {
    this.rootView = rootView;
    this.variantForeground = variantForeground;
    this.variantImage = variantImage;
    this.variantThumbnailRoot = variantThumbnailRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemvariantThumbnailBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params, and attachToParent alone
    // decides the addView below.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemvariant_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemvariantThumbnailBinding bind(@NonNull View rootView) {
    // The root must be an ICCheckableConstraintLayout, or this cast throws ClassCastException
    // before any child is looked up.
    return new IcItemvariantThumbnailBinding(
        (ICCheckableConstraintLayout) rootView,
        (FrameLayout) rootView.findViewById(com.instacart.client.starmarket.R.id.variant_foreground),
        (ImageView) rootView.findViewById(com.instacart.client.starmarket.R.id.variant_image),
        (ICCheckableConstraintLayout) rootView.findViewById(com.instacart.client.starmarket.R.id.variant_thumbnail_root));
  }
}
