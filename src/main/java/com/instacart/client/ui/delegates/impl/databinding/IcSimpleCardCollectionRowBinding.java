package com.instacart.client.ui.delegates.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the card row; the accessory argument is accepted but never stored, so only image and label
 * are reachable.
 */
public final class IcSimpleCardCollectionRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView label;

  /**
   * The accessory parameter is dropped; callers cannot get it back from this binding.
   */
  public IcSimpleCardCollectionRowBinding(ConstraintLayout rootView, View accessory, ImageView image,
      TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it, then adds it to parent when attachToParent is true,
   * in which case parent must be non-null.
   */
  public static IcSimpleCardCollectionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__simple_card_collection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an inflated ic__simple_card_collection_row layout.
   */
  public static IcSimpleCardCollectionRowBinding bind(View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    missingId: {
      id = R.id.accessory;
      View accessory = ViewBindings.findChildViewById(rootView, id);
      if (accessory == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      return new IcSimpleCardCollectionRowBinding((ConstraintLayout) rootView, accessory, image, label);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
