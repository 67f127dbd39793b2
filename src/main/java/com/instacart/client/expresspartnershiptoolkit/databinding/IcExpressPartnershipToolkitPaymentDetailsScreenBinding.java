/*
 * Holds typed references to the payment-details screen's views under a NestedScrollView root.
 * priceContainer is itself a binding object of the inspiration tab screen type, not a view, so its
 * views are reached through it. existingPaymentMethodGroup is a ConstraintLayout Group. Changing
 * its visibility shows or hides all the views it references together.
 */
package com.instacart.client.expresspartnershiptoolkit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.inspirationtab.databinding.IcInspirationTabScreenBinding;
import com.instacart.design.row.RowView;

public final class IcExpressPartnershipToolkitPaymentDetailsScreenBinding implements ViewBinding {
  public final NestedScrollView rootView;

  @NonNull
  public final ICTextView chargeText;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ICTextView disclaimer;

  @NonNull
  public final Group existingPaymentMethodGroup;

  @NonNull
  public final ICNonActionTextView invalidCardTypeMessage;

  @NonNull
  public final RowView modifyPaymentButton;

  @NonNull
  public final ICNonActionTextView paymentMethodName;

  /**
   * A nested binding rather than a View: use its getRoot() to reach the container's own root view.
   */
  @NonNull
  public final IcInspirationTabScreenBinding priceContainer;

  @NonNull
  public final ICTextView title;

  /**
   * The sixteen views must be passed in this order. Only the ten with a matching field are kept
   * after construction, so code reading a view from this class can reach only those ten.
   */
  public IcExpressPartnershipToolkitPaymentDetailsScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull ICTextView chargeLabel, @NonNull ICTextView chargeText, @NonNull NestedScrollView content,
      @NonNull ICTextView disclaimer, @NonNull View divider, @NonNull Group existingPaymentMethodGroup,
      @NonNull ImageView invalidCardTypeIcon, @NonNull ICNonActionTextView invalidCardTypeMessage,
      @NonNull RowView modifyPaymentButton, @NonNull Barrier paymentMethodBarrier,
      @NonNull ImageView paymentMethodIcon, @NonNull ICNonActionTextView paymentMethodName,
      @NonNull ICTextView priceLabel, @NonNull IcInspirationTabScreenBinding priceContainer,
      @NonNull ICTextView title) {
    this.rootView = rootView;
    this.chargeText = chargeText;
    this.content = content;
    this.disclaimer = disclaimer;
    this.existingPaymentMethodGroup = existingPaymentMethodGroup;
    this.invalidCardTypeMessage = invalidCardTypeMessage;
    this.modifyPaymentButton = modifyPaymentButton;
    this.paymentMethodName = paymentMethodName;
    this.priceContainer = priceContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the NestedScrollView root, which is what a host attaches or sets as its content.
    return rootView;
  }
}
