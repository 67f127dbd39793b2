package com.instacart.client.browse.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Holds the views of the hero banner module, whose root is a CardView.
 */
public final class IcContainerModuleHeroBannerBinding implements ViewBinding {
  public final CardView rootView;

  public final ImageView closeButton;

  public final ConstraintLayout container;

  public final ICNonActionTextView ctaView;

  public final ICNonActionTextView headingView;

  public final ImageView imageView;

  public final ICNonActionTextView tagView;

  /**
   * The guide Guideline and the logoImageView CardView are accepted but not stored. Only the
   * fields declared above can be reached after construction.
   */
  public IcContainerModuleHeroBannerBinding(CardView rootView, ImageView closeButton,
      ConstraintLayout container, ICNonActionTextView ctaView, Guideline guide,
      ICNonActionTextView headingView, CardView logoImageView, ImageView imageView,
      ICNonActionTextView tagView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.ctaView = ctaView;
    this.headingView = headingView;
    this.imageView = imageView;
    this.tagView = tagView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
