/*
 * Binds the plan card layout: a FrameLayout root whose descendants include a card view, an inner
 * frame layout, a clickable ripple container and four text views. inflate builds the layout and
 * passes its root to bind. bind looks up seven ids in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names it. The card view and inner frame layout
 * must be present for bind to succeed, but no field keeps them.
 */
package com.instacart.client.expresspartnershiptoolkit.databinding;

import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.library.widgets.ICRippleConstraintLayout;

public final class IcExpressPartnershipToolkitPlanCardBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final ICNonActionTextView badge;

  @NonNull
  public final ICRippleConstraintLayout clickableContainer;

  @NonNull
  public final ICNonActionTextView subtext;

  @NonNull
  public final ICNonActionTextView subtitle;

  @NonNull
  public final ICNonActionTextView title;

  /**
   * cardView and frameLayout are accepted here but not stored, so callers cannot reach them
   * through this binding.
   */
  public IcExpressPartnershipToolkitPlanCardBinding(@NonNull FrameLayout rootView,
      @NonNull ICNonActionTextView badge, @NonNull CardView cardView,
      @NonNull ICRippleConstraintLayout clickableContainer, @NonNull FrameLayout frameLayout,
      @NonNull ICNonActionTextView subtext, @NonNull ICNonActionTextView subtitle,
      @NonNull ICNonActionTextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.clickableContainer = clickableContainer;
    this.subtext = subtext;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcExpressPartnershipToolkitPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcExpressPartnershipToolkitPlanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the card root is returned rather than the parent. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.ic__express_partnership_toolkit_plan_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcExpressPartnershipToolkitPlanCardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If badge through subtext are found and subtitle is not, id
    // is left at R.id.subtitle for the message.
    int id;
    missingId: {
      id = R.id.badge;
      ICNonActionTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      // card_view is checked even though no field keeps it, so a layout without it still fails to
      // bind.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.clickable_container;
      ICRippleConstraintLayout clickableContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickableContainer == null) {
        break missingId;
      }
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.subtext;
      ICNonActionTextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }
      id = R.id.subtitle;
      ICNonActionTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.title;
      ICNonActionTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root is cast to FrameLayout; a layout with another root type throws ClassCastException
      // here.
      return new IcExpressPartnershipToolkitPlanCardBinding((FrameLayout) rootView, badge, cardView, clickableContainer, frameLayout, subtext, subtitle, title);
    }
    // The failing id is turned into its resource name, for example the subtitle entry in the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
