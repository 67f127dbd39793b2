/*
 * Binds the express placement row, whose root is a CardView that also holds a nested card, an icon
 * and a text view. inflate builds the layout, and bind casts the root and each child it finds by
 * id before passing them to the constructor.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcItemdetailRowExpressPlacementBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView icItemDetailExpressPlacementCard;

  @NonNull
  public final ImageView icItemDetailExpressPlacementIcon;

  @NonNull
  public final TextView icItemDetailExpressPlacementText;

  /**
   * Arguments follow the order bind passes them in: root, layout, card, icon, then text.
   */
  public IcItemdetailRowExpressPlacementBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout layout, @NonNull CardView icItemDetailExpressPlacementCard,
      @NonNull ImageView icItemDetailExpressPlacementIcon,
      @NonNull TextView icItemDetailExpressPlacementText) {
    this.rootView = rootView;
    this.icItemDetailExpressPlacementCard = icItemDetailExpressPlacementCard;
    this.icItemDetailExpressPlacementIcon = icItemDetailExpressPlacementIcon;
    this.icItemDetailExpressPlacementText = icItemDetailExpressPlacementText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemdetailRowExpressPlacementBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the CardView root take layout params from parent while
    // inflate still returns that root; addView attaches it only on request.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_row_express_placement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemdetailRowExpressPlacementBinding bind(@NonNull View rootView) {
    // findViewById also checks the view it is called on, so the placement card id could match the
    // root CardView itself; every cast throws ClassCastException on a view of another class.
    return new IcItemdetailRowExpressPlacementBinding(
        (CardView) rootView,
        (ConstraintLayout) rootView.findViewById(com.instacart.client.starmarket.R.id.layout),
        (CardView) rootView.findViewById(com.instacart.client.starmarket.R.id.ic_item_detail_express_placement_card),
        (ImageView) rootView.findViewById(com.instacart.client.starmarket.R.id.ic_item_detail_express_placement_icon),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.ic_item_detail_express_placement_text));
  }
}
