/*
 * Gives typed access to the views of the express universal trials layout, which combines header
 * texts and an image with a price-item RecyclerView and two CTA buttons. inflate builds the layout
 * from its resource and delegates to bind, and bind can also be called on its own with a root
 * inflated elsewhere. bind resolves every child by ID in constructor argument order. The root must
 * be a ConstraintLayout, and getRoot hands back that same instance.
 */
package com.instacart.client.ordersuccess.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;
import com.instacart.design.molecules.Button;

public final class IcOrderSuccessExpressUniversalTrialsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICTextView disclaimerText;

  /**
   * Bound as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ICTextView headerText;

  @NonNull
  public final Button negativeCtaButton;

  @NonNull
  public final Button positiveCtaButton;

  /**
   * Only the RecyclerView itself is bound here; no adapter is attached by this class, so the
   * caller supplies the rows.
   */
  @NonNull
  public final RecyclerView priceItemsRecycler;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view the group
   * references in the layout.
   */
  @NonNull
  public final Group startTrialGroup;

  @NonNull
  public final ICTextView subheaderText;

  @NonNull
  public final ICTextView superHeader;

  public IcOrderSuccessExpressUniversalTrialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICTextView disclaimerText, @NonNull View divider, @NonNull ImageView headerImage,
      @NonNull ICTextView headerText, @NonNull FrameLayout imageWrapView,
      @NonNull Button negativeCtaButton, @NonNull Button positiveCtaButton,
      @NonNull RecyclerView priceItemsRecycler, @NonNull Group startTrialGroup,
      @NonNull ICTextView subheaderText, @NonNull ICTextView superHeader) {
    this.rootView = rootView;
    this.disclaimerText = disclaimerText;
    this.divider = divider;
    this.headerImage = headerImage;
    this.headerText = headerText;
    this.negativeCtaButton = negativeCtaButton;
    this.positiveCtaButton = positiveCtaButton;
    this.priceItemsRecycler = priceItemsRecycler;
    this.startTrialGroup = startTrialGroup;
    this.subheaderText = subheaderText;
    this.superHeader = superHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__order_success_express_universal_trials layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcOrderSuccessExpressUniversalTrialsBinding bind(View rootView) {
        // Arguments are evaluated left to right, so the root cast happens first, followed by the
        // ID lookups in order from disclaimer_text to super_header. That order decides which
        // missing ID is reported first.
        return new IcOrderSuccessExpressUniversalTrialsBinding(
            (androidx.constraintlayout.widget.ConstraintLayout) rootView,
            BindingViews.<com.instacart.client.core.views.text.ICTextView>require(rootView, R.id.disclaimer_text),
            BindingViews.<android.view.View>require(rootView, R.id.divider),
            BindingViews.<android.widget.ImageView>require(rootView, R.id.header_image),
            BindingViews.<com.instacart.client.core.views.text.ICTextView>require(rootView, R.id.header_text),
            BindingViews.<android.widget.FrameLayout>require(rootView, R.id.image_wrap_view),
            BindingViews.<com.instacart.design.molecules.Button>require(rootView, R.id.negative_cta_button),
            BindingViews.<com.instacart.design.molecules.Button>require(rootView, R.id.positive_cta_button),
            BindingViews.<androidx.recyclerview.widget.RecyclerView>require(rootView, R.id.price_items_recycler),
            BindingViews.<androidx.constraintlayout.widget.Group>require(rootView, R.id.start_trial_group),
            BindingViews.<com.instacart.client.core.views.text.ICTextView>require(rootView, R.id.subheader_text),
            BindingViews.<com.instacart.client.core.views.text.ICTextView>require(rootView, R.id.super_header));
    }

    public static IcOrderSuccessExpressUniversalTrialsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached, so the root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    public static IcOrderSuccessExpressUniversalTrialsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build layout params for the root; the attach is
        // done separately on the next step.
        View root = inflater.inflate(R.layout.ic__order_success_express_universal_trials, parent, false);
        // Setting attachToParent to true with a null parent makes addView throw
        // NullPointerException, so callers must pair true with a real container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
