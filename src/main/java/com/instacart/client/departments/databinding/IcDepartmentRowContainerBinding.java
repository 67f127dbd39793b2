/*
 * Holds typed references to a department row built on a CardView: an ILForegroundConstraintLayout
 * content area, a corner image, a recycler and a title. Both inflate overloads inflate
 * R.layout.ic__department_row_container and hand the root to bind. bind casts the root to CardView
 * and fetches the four children by id through ICBindingViews.require. Every field is final and set
 * once in the constructor, so a binding stays tied to one inflated view tree for its whole life.
 */
package com.instacart.client.departments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.recycler.ICRecyclerView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.departments.ICTopRightCornerImageView;
import com.instacart.library.widgets.ILForegroundConstraintLayout;

public final class IcDepartmentRowContainerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ILForegroundConstraintLayout content;

  @NonNull
  public final ICTopRightCornerImageView imageView;

  @NonNull
  public final ICRecyclerView recyclerView;

  @NonNull
  public final ICTextView title;

  public IcDepartmentRowContainerBinding(@NonNull CardView rootView,
      @NonNull ILForegroundConstraintLayout content, @NonNull ICTopRightCornerImageView imageView,
      @NonNull ICRecyclerView recyclerView, @NonNull ICTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcDepartmentRowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attaching, so the inflated view gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcDepartmentRowContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The attach flag is handled on the next
    // lines, where a true flag with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.ic__department_row_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcDepartmentRowContainerBinding bind(@NonNull View rootView) {
    // The cast to CardView throws ClassCastException if bind receives a root of any other type,
    // before any child lookup runs.
    return new IcDepartmentRowContainerBinding(
        (CardView) rootView,
        ICBindingViews.<ILForegroundConstraintLayout>require(rootView, R.id.content),
        ICBindingViews.<ICTopRightCornerImageView>require(rootView, R.id.image_view),
        ICBindingViews.<ICRecyclerView>require(rootView, R.id.recycler_view),
        ICBindingViews.<ICTextView>require(rootView, R.id.title));
  }
}
