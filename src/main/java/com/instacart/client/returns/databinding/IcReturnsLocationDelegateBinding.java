/*
 * Wraps the returns location layout, a LinearLayout root with an address TextView and a MapView.
 * The single-argument inflate passes no parent and does not attach. Both inflate forms create the
 * root and hand it to bind, which fetches the two children through ICBindingViews.require. The
 * MapView is only referenced here, and nothing in this class drives its lifecycle.
 */
package com.instacart.client.returns.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

public final class IcReturnsLocationDelegateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final MapView mapView;

  public IcReturnsLocationDelegateBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.address = address;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcReturnsLocationDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcReturnsLocationDelegateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only for layout params. addView below
    // attaches the root when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.ic__returns_location_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcReturnsLocationDelegateBinding bind(@NonNull View rootView) {
    return new IcReturnsLocationDelegateBinding(
        (LinearLayout) rootView,
        ICBindingViews.<TextView>require(rootView, R.id.address),
        ICBindingViews.<MapView>require(rootView, R.id.map_view));
  }
}
