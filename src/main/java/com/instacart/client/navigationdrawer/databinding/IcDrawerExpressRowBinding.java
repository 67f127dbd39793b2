/*
 * Holds direct references to the root ConstraintLayout and to the image and text views of the
 * ic__drawer_express_row layout. The binding comes either from inflating that layout with
 * inflate() or from wrapping an existing view with bind().
 */
package com.instacart.client.navigationdrawer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

public final class IcDrawerExpressRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView text;

  public IcDrawerExpressRowBinding(ConstraintLayout rootView, ImageView image, TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IcDrawerExpressRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // adding the view. The add happens just below and only when asked, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.ic__drawer_express_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IcDrawerExpressRowBinding bind(View rootView) {
    // The root must be a ConstraintLayout or the cast throws. A child id that is missing from the
    // hierarchy leaves its field null, because findViewById finds nothing.
    return new IcDrawerExpressRowBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.image),
        rootView.findViewById(R.id.text));
  }
}
