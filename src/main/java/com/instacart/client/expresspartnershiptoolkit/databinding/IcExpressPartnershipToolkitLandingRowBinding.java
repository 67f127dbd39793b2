/*
 * Binds the landing row layout, whose root is a single ICNonActionTextView. That same view is
 * handed back as both rootView and landingRowContent. inflate builds the layout and passes its
 * root to bind. bind throws a NullPointerException naming the id when the root does not carry it.
 */
package com.instacart.client.expresspartnershiptoolkit.databinding;

import com.instacart.client.starmarket.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcExpressPartnershipToolkitLandingRowBinding implements ViewBinding {
  @NonNull
  public final ICNonActionTextView rootView;

  @NonNull
  public final ICNonActionTextView landingRowContent;

  public IcExpressPartnershipToolkitLandingRowBinding(@NonNull ICNonActionTextView rootView,
      @NonNull ICNonActionTextView landingRowContent) {
    this.rootView = rootView;
    this.landingRowContent = landingRowContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcExpressPartnershipToolkitLandingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcExpressPartnershipToolkitLandingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the row itself is returned. When attachToParent is true it is added
    // to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.ic__express_partnership_toolkit_landing_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcExpressPartnershipToolkitLandingRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.landing_row_content;
      // The root itself carries the id, so the lookup starts at the root.
      ICNonActionTextView landingRowContent = rootView.findViewById(id);
      if (landingRowContent == null) {
        break missingId;
      }
      // When the id matches the root, both arguments are one object, so changes through either
      // field affect the same view. The cast needs the root to be an ICNonActionTextView.
      return new IcExpressPartnershipToolkitLandingRowBinding((ICNonActionTextView) rootView, landingRowContent);
    }
    // id still holds the looked-up id, which gives the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
