/*
 * Holds typed references to the views of the special-request form under a top navigation layout:
 * spinners with their labels, text inputs, an image area with its loader, a header, a footer
 * button and the scroll container. Only the constructor is provided, so a caller must find each
 * view itself and pass them in parameter order. The name and unit LinearLayouts are accepted but
 * not stored. rootView and root are kept as separate fields, and getRoot returns rootView.
 */
package com.instacart.client.search.specialrequest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.design.inputs.Input;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;
import com.instacart.design.organisms.loading.GenericLoading;

public final class IcSpecialRequestScreenBinding implements ViewBinding {
  @NonNull
  public final ICTopNavigationLayout rootView;

  @NonNull
  public final ImageView addImageImage;

  @NonNull
  public final GenericLoading addImageLoader;

  @NonNull
  public final ICNonActionTextView addImageText;

  @NonNull
  public final TextView departmentLabel;

  @NonNull
  public final Spinner departmentSpinner;

  @NonNull
  public final Input description;

  @NonNull
  public final FooterButton footer;

  @NonNull
  public final ICNonActionTextView header;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final Input instructions;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Input quantity;

  @NonNull
  public final ICTopNavigationLayout root;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final Spinner unitSpinner;

  /**
   * Arguments are positional and many share a type, such as the three Input and the two Spinner
   * parameters, so a swapped pair still compiles yet binds the wrong view; the name and unit
   * arguments are dropped.
   */
  public IcSpecialRequestScreenBinding(@NonNull ICTopNavigationLayout rootView,
      @NonNull ImageView addImageImage, @NonNull GenericLoading addImageLoader,
      @NonNull ICNonActionTextView addImageText, @NonNull TextView departmentLabel,
      @NonNull LinearLayout name, @NonNull Spinner departmentSpinner, @NonNull Input description,
      @NonNull FooterButton footer, @NonNull ICNonActionTextView header,
      @NonNull ConstraintLayout imageContainer, @NonNull Input instructions,
      @NonNull NestedScrollView nestedScrollView, @NonNull Input quantity,
      @NonNull ICTopNavigationLayout root, @NonNull TextView unitLabel, @NonNull LinearLayout unit,
      @NonNull Spinner unitSpinner) {
    this.rootView = rootView;
    this.addImageImage = addImageImage;
    this.addImageLoader = addImageLoader;
    this.addImageText = addImageText;
    this.departmentLabel = departmentLabel;
    this.departmentSpinner = departmentSpinner;
    this.description = description;
    this.footer = footer;
    this.header = header;
    this.imageContainer = imageContainer;
    this.instructions = instructions;
    this.nestedScrollView = nestedScrollView;
    this.quantity = quantity;
    this.root = root;
    this.unitLabel = unitLabel;
    this.unitSpinner = unitSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
