package com.instacart.client.returns.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

/**
 * The MapView still needs its own lifecycle calls from whoever hosts this binding.
 */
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
}
