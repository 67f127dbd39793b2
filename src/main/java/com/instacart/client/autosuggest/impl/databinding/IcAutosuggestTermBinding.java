/*
 * Binds the autosuggest term row: a LinearLayout root holding a start image, the term text and an
 * end icon. inflate creates the layout, optionally attaches it, and hands the result to bind,
 * which looks up each child by id before building the binding.
 */
package com.instacart.client.autosuggest.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.instacart.client.starmarket.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcAutosuggestTermBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ICNonActionTextView term;

  public IcAutosuggestTermBinding(@NonNull LinearLayout rootView, @NonNull ImageView endIcon,
      @NonNull LinearLayout root, @NonNull ImageView startImage,
      @NonNull ICNonActionTextView term) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.root = root;
    this.startImage = startImage;
    this.term = term;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcAutosuggestTermBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false applies the parent's layout params without attaching, so attachToParent
    // alone decides whether addView runs; it then needs a non-null parent.
    View root = inflater.inflate(R.layout.ic__autosuggest_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root layout is both rootView and root; a missing child fails fast, naming the absent id.
   */
  @NonNull
  public static IcAutosuggestTermBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, in the order end_icon, start_image, term, so at the
    // throw it holds the first id not found; for example, if end_icon is found but start_image is
    // not, the message names start_image.
    int id = R.id.end_icon;
    ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
    if (endIcon != null) {
      id = R.id.start_image;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage != null) {
        id = R.id.term;
        ICNonActionTextView term = ViewBindings.findChildViewById(rootView, id);
        if (term != null) {
          // This cast runs only after all three children are found and assumes the layout root is
          // a LinearLayout.
          LinearLayout root = (LinearLayout) rootView;
          return new IcAutosuggestTermBinding(root, endIcon, root, startImage, term);
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
