/*
 * Binds the collection hub screen layout, whose root is an ICTopNavigationLayout containing the
 * RecyclerView list. Only bind is offered: it takes an already inflated root, so the caller
 * handles inflation.
 */
package com.instacart.client.collectionhub.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcCollectionHubScreenBinding implements ViewBinding {
  @NonNull
  public final ICTopNavigationLayout rootView;

  @NonNull
  public final RecyclerView icCategoryHubScreenList;

  public IcCollectionHubScreenBinding(@NonNull ICTopNavigationLayout rootView,
      @NonNull RecyclerView icCategoryHubScreenList, @NonNull ICTopNavigationLayout root) {
    this.rootView = rootView;
    this.icCategoryHubScreenList = icCategoryHubScreenList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcCollectionHubScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a missing child a single error path through break. When the list is
    // found, the method returns from inside the block, so the code after it runs only when the
    // lookup failed.
    missingId: {
      id = R.id.ic__category_hub_screen_list;
      RecyclerView icCategoryHubScreenList = ViewBindings.findChildViewById(rootView, id);
      if (icCategoryHubScreenList == null) {
        break missingId;
      }

      ICTopNavigationLayout root = (ICTopNavigationLayout) rootView;

      return new IcCollectionHubScreenBinding((ICTopNavigationLayout) rootView,
          icCategoryHubScreenList, root);
    }
    // The numeric ID is turned into its resource name, so the exception message names the missing
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
