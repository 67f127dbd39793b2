/*
 * Holds the inspiration tab screen views in one of three shapes, chosen by which constructor ran.
 * Each constructor sets variant and stores its views as Object, and getRoot casts rootView back to
 * the matching layout type. bind only ever builds the top navigation shape, from a root that must
 * be an ICTopNavigationLayout holding a RecyclerView and a SwipeRefreshLayout.
 */
package com.instacart.client.inspirationtab.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.ICTopNavigationLayout;
import com.instacart.snacks.button.FlatButton;

public final class IcInspirationTabScreenBinding implements ViewBinding {
  // Selects the layout this binding holds: 0 = top navigation screen, 1 = constraint layout, 2 = linear layout.
  public final int variant;

  @NonNull
  public final Object rootView;

  @NonNull
  public final Object icExploreTabScreenRoot;

  @NonNull
  public final Object list;

  @NonNull
  public final Object swipeToRefresh;

  public IcInspirationTabScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView icExploreTabScreenRoot, @NonNull TextView list,
      @NonNull FlatButton swipeToRefresh) {
    this.variant = 2;
    this.rootView = rootView;
    this.icExploreTabScreenRoot = icExploreTabScreenRoot;
    this.list = list;
    this.swipeToRefresh = swipeToRefresh;
  }

  @NonNull
  public static IcInspirationTabScreenBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this labeled block
    // leaves the missing view's id for the error below; for example, if list is found but
    // swipe_to_refresh is absent, the break leaves id set to R.id.swipe_to_refresh.
    missingId: {
      // The root doubles as icExploreTabScreenRoot, so both fields of the built binding point at
      // the same view.
      ICTopNavigationLayout icExploreTabScreenRoot = (ICTopNavigationLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      return new IcInspirationTabScreenBinding(icExploreTabScreenRoot, icExploreTabScreenRoot,
          list, swipeToRefresh);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Each cast matches the type its constructor stored; default covers variant 2.
    switch (variant) {
      case 0:
        return (ICTopNavigationLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public IcInspirationTabScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICNonActionTextView icExploreTabScreenRoot, @NonNull ICNonActionTextView list,
      @NonNull ICNonActionTextView swipeToRefresh) {
    this.variant = 1;
    this.rootView = rootView;
    this.icExploreTabScreenRoot = icExploreTabScreenRoot;
    this.list = list;
    this.swipeToRefresh = swipeToRefresh;
  }

  public IcInspirationTabScreenBinding(@NonNull ICTopNavigationLayout rootView,
      @NonNull ICTopNavigationLayout icExploreTabScreenRoot, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.variant = 0;
    this.rootView = rootView;
    this.icExploreTabScreenRoot = icExploreTabScreenRoot;
    this.list = list;
    this.swipeToRefresh = swipeToRefresh;
  }
}
