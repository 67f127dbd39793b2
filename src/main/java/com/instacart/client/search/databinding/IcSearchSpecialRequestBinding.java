/*
 * Binds the special-request card, a CardView root with action and body text views found by id.
 * bind also looks up the ic_search_special_request_container card and passes it in, but the
 * constructor stores only the root, action and body. getRoot returns the CardView type, so callers
 * need no cast.
 */
package com.instacart.client.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class IcSearchSpecialRequestBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView body;

  public IcSearchSpecialRequestBinding(@NonNull CardView rootView, @NonNull TextView action,
      @NonNull TextView body, @NonNull CardView ic_search_special_request_container) {
    this.rootView = rootView;
    this.action = action;
    this.body = body;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IcSearchSpecialRequestBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when asked, so bind always receives the
    // layout's own root view.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__search_special_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcSearchSpecialRequestBinding bind(@NonNull View rootView) {
    return new IcSearchSpecialRequestBinding(
        (CardView) rootView,
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.action),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.body),
        (CardView) rootView.findViewById(com.instacart.client.starmarket.R.id.ic_search_special_request_container));
  }
}
