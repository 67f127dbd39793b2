/*
 * Typed view holder for a container module's hero banner layout, whose CardView root holds a
 * ConstraintLayout with heading, tag and call-to-action text, an image and a close button. inflate
 * builds the view tree and hands off to bind, which resolves each child by id and passes them all
 * to the constructor.
 */
package com.instacart.client.browse.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcContainerModuleHeroBannerBinding implements ViewBinding {
  public final CardView rootView;

  public final ImageView closeButton;

  public final ConstraintLayout container;

  public final ICNonActionTextView ctaView;

  public final ICNonActionTextView headingView;

  public final ImageView imageView;

  public final ICNonActionTextView tagView;

  /**
   * bind supplies guide and logoImageView, but they are not assigned to fields, so they can only
   * be reached by searching the root again.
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

  @NonNull
  public static IcContainerModuleHeroBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcContainerModuleHeroBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only contributes layout params. The addView below
    // performs the optional attachment, so the returned root stays the banner CardView.
    View root = inflater.inflate(R.layout.ic__container_module_hero_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcContainerModuleHeroBannerBinding bind(@NonNull View rootView) {
    return new IcContainerModuleHeroBannerBinding(
        (CardView) rootView,
        ICBindingViews.<ImageView>require(rootView, R.id.close_button),
        ICBindingViews.<ConstraintLayout>require(rootView, R.id.container),
        ICBindingViews.<ICNonActionTextView>require(rootView, R.id.cta_view),
        ICBindingViews.<Guideline>require(rootView, R.id.guide),
        ICBindingViews.<ICNonActionTextView>require(rootView, R.id.heading_view),
        ICBindingViews.<CardView>require(rootView, R.id.logo_image_view),
        ICBindingViews.<ImageView>require(rootView, R.id.image_view),
        ICBindingViews.<ICNonActionTextView>require(rootView, R.id.tag_view));
  }
}
