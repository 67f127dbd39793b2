package com.instacart.client.orderissues.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.snacks.component.CheckBox;

/**
 * View binding for one selectable item row. It exposes the checkbox, image and label directly, so
 * callers bind state onto these views themselves.
 */
public final class IcOrderissuesItemSelectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView label;

  public IcOrderissuesItemSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView image, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
