/*
 * Binds the search screen layout, whose root is a top navigation layout holding a RecyclerView
 * with the list id. inflate creates the layout and calls bind, which requires the list and throws
 * NullPointerException naming the missing id when it is absent. The two constructors take the same
 * views in different argument orders and record which one ran in classId. bind uses the first, so
 * its bindings have classId 0 and a root equal to rootView.
 */
package com.instacart.client.search.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.instacart.client.starmarket.R;

import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcSearchScreenBinding implements ViewBinding {
  // Tells which constructor built this binding: 0 or 1.
  public final int classId;

  @NonNull
  public final ICTopNavigationLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ICTopNavigationLayout root;

  public IcSearchScreenBinding(@NonNull ICTopNavigationLayout rootView,
      @NonNull RecyclerView list, @NonNull ICTopNavigationLayout root) {
    this.classId = 0;
    this.rootView = rootView;
    this.list = list;
    this.root = root;
  }

  /**
   * Same fields as the first constructor with list and root swapped in the argument list; only
   * classId, set to 1, tells the two apart.
   */
  public IcSearchScreenBinding(@NonNull ICTopNavigationLayout rootView,
      @NonNull ICTopNavigationLayout root, @NonNull RecyclerView list) {
    this.classId = 1;
    this.rootView = rootView;
    this.root = root;
    this.list = list;
  }

  @Override
  @NonNull
  public ICTopNavigationLayout getRoot() {
    return rootView;
  }

  /**
   * The root is the top navigation layout; a missing list fails fast, naming the absent id.
   */
  @NonNull
  public static IcSearchScreenBinding bind(@NonNull View rootView) {
    RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.list)));
    }
    ICTopNavigationLayout root = (ICTopNavigationLayout) rootView;
    return new IcSearchScreenBinding(root, list, root);
  }

  @NonNull
  public static IcSearchScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
