/*
 * View binding for the browse-tab section header layout, which has a FrameLayout root and a title
 * text view. Both inflate() overloads inflate the layout and pass the root to bind(), which looks
 * up the child views and wraps them.
 */
package com.instacart.client.browsetab.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcBrowseTabSectionHeaderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ICNonActionTextView title;

  public IcBrowseTabSectionHeaderBinding(FrameLayout rootView,
      ICNonActionTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcBrowseTabSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to resolve against, so the
    // caller must give the view layout params when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcBrowseTabSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind() receives the layout root rather than the parent;
    // the parent only supplies layout params. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ic__browse_tab_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcBrowseTabSectionHeaderBinding bind(@NonNull View rootView) {
    // The layout root must be a FrameLayout or this cast throws ClassCastException; the title is
    // fetched through ICBindingViews.require by its id.
    return new IcBrowseTabSectionHeaderBinding(
        (FrameLayout) rootView,
        ICBindingViews.<ICNonActionTextView>require(rootView, R.id.title));
  }
}
