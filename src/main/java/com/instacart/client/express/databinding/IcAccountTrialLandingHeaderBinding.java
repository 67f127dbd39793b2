/*
 * Binds the trial landing header layout to typed fields: a root ConstraintLayout, one image and
 * two text views. inflate creates the layout and hands it to bind, which looks up each child by id
 * and wraps them in a new binding. getRoot exposes the root for the caller to place in a
 * hierarchy.
 */
package com.instacart.client.express.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.text.ICTextView;

public final class IcAccountTrialLandingHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView landingImage;

    @NonNull
    public final ICTextView subtitle;

    @NonNull
    public final ICTextView title;

    public IcAccountTrialLandingHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView landingImage, @NonNull ICTextView subtitle,
            @NonNull ICTextView title) {
        this.rootView = rootView;
        this.landingImage = landingImage;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static IcAccountTrialLandingHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without attaching the view; attaching is then done explicitly, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ic__account_trial_landing_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcAccountTrialLandingHeaderBinding bind(@NonNull View rootView) {
    // Each child is looked up with findViewById and cast directly, with no presence check, so a
    // lookup that returns null is stored as null; the root must be a ConstraintLayout or the cast
    // throws.
    return new IcAccountTrialLandingHeaderBinding((ConstraintLayout) rootView,
        (ImageView) rootView.findViewById(R.id.landing_image),
        (ICTextView) rootView.findViewById(R.id.subtitle),
        (ICTextView) rootView.findViewById(R.id.title));
  }
}
