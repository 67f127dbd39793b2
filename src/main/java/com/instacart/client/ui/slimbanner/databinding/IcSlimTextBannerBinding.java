package com.instacart.client.ui.slimbanner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the slim text banner: a ConstraintLayout root with four TextViews, body, bullet, cta and
 * secondaryCta, all kept as passed.
 */
public final class IcSlimTextBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView body;

  public final TextView bullet;

  public final TextView cta;

  public final TextView secondaryCta;

  /**
   * Every argument is stored, so the field set matches the parameter list one to one apart from
   * naming.
   */
  public IcSlimTextBannerBinding(ConstraintLayout rootView, TextView body, TextView bullet,
      TextView cta, TextView secondaryCta) {
    this.rootView = rootView;
    this.body = body;
    this.bullet = bullet;
    this.cta = cta;
    this.secondaryCta = secondaryCta;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
