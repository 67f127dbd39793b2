/*
 * Binds a layout whose root is itself the RecyclerView for the reformulation list. inflate is the
 * only entry point: it creates the view, optionally attaches it, and passes the same RecyclerView
 * as both constructor arguments, of which only the root is kept.
 */
package com.instacart.client.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

public final class IcSearchReformulationsListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public IcSearchReformulationsListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is the list itself, so the root is both rootView and the recycler view.
   */
  @NonNull
  public static IcSearchReformulationsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__search_reformulations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's top element to be a RecyclerView, else ClassCastException.
    RecyclerView list = (RecyclerView) root;
    return new IcSearchReformulationsListBinding(list, list);
  }
}
