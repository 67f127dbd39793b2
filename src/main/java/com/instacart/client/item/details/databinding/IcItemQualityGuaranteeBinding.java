/*
 * Wraps a layout whose root is itself the quality guarantee banner view, so the binding holds just
 * that one view and bind only casts it.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.qualityguarantee.view.ICQualityGuaranteeBannerView;

public final class IcItemQualityGuaranteeBinding implements ViewBinding {
  @NonNull
  public final ICQualityGuaranteeBannerView rootView;

  public IcItemQualityGuaranteeBinding(@NonNull ICQualityGuaranteeBannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemQualityGuaranteeBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attaching by hand keeps inflate returning the banner root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_quality_guarantee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemQualityGuaranteeBinding bind(@NonNull View rootView) {
    return new IcItemQualityGuaranteeBinding(
        (ICQualityGuaranteeBannerView) rootView);
  }
}
