/*
 * Binds the ic__slim_text_banner layout to four typed TextViews. inflate builds the tree and
 * optionally attaches it, then bind looks up body, bullet, cta and secondary_cta in that order and
 * throws naming the first id that was not found.
 */
package com.instacart.client.ui.slimbanner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;

public final class IcSlimTextBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView body;

  public final TextView bullet;

  public final TextView cta;

  public final TextView secondaryCta;

  public IcSlimTextBannerBinding(ConstraintLayout rootView, TextView body, TextView bullet,
      TextView cta, TextView secondaryCta) {
    this.rootView = rootView;
    this.body = body;
    this.bullet = bullet;
    this.cta = cta;
    this.secondaryCta = secondaryCta;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it, then adds it to parent when attachToParent is true,
   * in which case parent must be non-null.
   */
  public static IcSlimTextBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params and leaves
    // attachment to the step below, so bind always receives the banner's own root.
    View root = inflater.inflate(R.layout.ic__slim_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an inflated ic__slim_text_banner layout.
   */
  public static IcSlimTextBannerBinding bind(View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // On a layout where bullet is absent, the block exits at the second lookup with id equal to
    // R.id.bullet, so the message names bullet even if cta is also missing.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      id = R.id.bullet;
      TextView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }
      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }
      id = R.id.secondary_cta;
      TextView secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; any other root class throws ClassCastException here,
      // after all four children were already found.
      return new IcSlimTextBannerBinding((ConstraintLayout) rootView, body, bullet, cta, secondaryCta);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; any missing id ends binding with this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
