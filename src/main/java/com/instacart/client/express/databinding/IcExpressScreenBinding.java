/*
 * Holds the views of one of several layouts in a single binding class, with classId telling which
 * layout the shared fields describe. Each of the four constructors sets classId and stores its
 * arguments in the same twelve Object slots plus rootView. A caller must therefore check classId
 * before casting a slot to a view or nested binding type. getRoot uses classId to pick the root:
 * bottomBarrier for ids 1 and 2, rootView otherwise. Only the classId 3 form is built here, by
 * bind$3, which checks every lookup and throws with the missing id's name.
 */
package com.instacart.client.express.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.about.databinding.IcAboutScreenBinding;
import com.instacart.client.authv4.home.ui.ICValuesCarousel;
import com.instacart.client.core.views.ICStatusBarOverlayView;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.express.placement.trial.ICExpressTrialPlacementView;
import com.instacart.client.infotray.databinding.IcModuleRowInfoTrayCtaBinding;
import com.instacart.client.minibrowse.databinding.IcMiniBrowseCardBinding;
import com.instacart.client.promo.detail.databinding.IcPromoDetailScreenBinding;
import com.instacart.client.starmarket.R;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.Footer;
import com.instacart.design.view.CheckableImageView;
import com.instacart.snacks.button.FlatButton;
import com.instacart.snacks.button.PrimaryButton;

/**
 * One class serves four layouts; classId records which constructor ran, and that decides how
 * each Object field must be cast and what getRoot returns.
 */
public final class IcExpressScreenBinding implements ViewBinding {
  // Several layouts share this class; the id tells which one the fields belong to.
  public final int classId;

  /**
   * Set by every constructor. For classId 0 and 3 it is also what getRoot returns, while for 1 and
   * 2 getRoot returns bottomBarrier instead.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields are typed Object because each constructor stores a different view or binding type in
   * the same slot; cast using classId.
   */
  public final Object bottomBarrier;

  /**
   * Holds an IcAboutScreenBinding under classId 0, a SwitchCompat under 1, an ImageView under 2,
   * and the root ConstraintLayout itself under 3.
   */
  public final Object defaultListScreen;

  /**
   * A Footer under classId 0 and 1, a LinearLayout under 2, and the image ImageView under 3.
   */
  public final Object footer;

  /**
   * A Button under classId 0 and 1, a ScrollView under 2, and the star_1 CheckableImageView under
   * 3.
   */
  public final Object footerDisclaimerButton;

  /**
   * An ICTextView under classId 0, an ICNonActionTextView under 1 and 2, and the star_2
   * CheckableImageView under 3.
   */
  public final Object footerDisclaimerText;

  /**
   * An ICTextView under classId 0, a FrameLayout under 1, an ICNonActionTextView under 2, and the
   * star_3 CheckableImageView under 3.
   */
  public final Object footerWarningText;

  /**
   * An IcExpressAccountMemberBinding under classId 0, an ICStatusBarOverlayView under 1, an
   * ImageView under 2, and the star_4 CheckableImageView under 3.
   */
  public final Object memberAccountContainer;

  /**
   * An IcModuleRowInfoTrayCtaBinding under classId 0, an ImageView under 1, a FlatButton under 2,
   * and the star_5 CheckableImageView under 3.
   */
  public final Object nonMemberAccountConfirmationContainer;

  /**
   * An IcExpressAccountNonMemberBinding under classId 0, a NestedScrollView under 1, an
   * ICExpressTrialPlacementView under 2, and the stars Group under 3.
   */
  public final Object nonMemberAccountContainer;

  /**
   * An IcPromoDetailScreenBinding under classId 0, a plain View under 1, an ICNonActionTextView
   * under 2, and the thumb_down CheckableImageView under 3.
   */
  public final Object paidPlacementView;

  /**
   * An IcMiniBrowseCardBinding under classId 0, a Button under 1, a PrimaryButton under 2, and the
   * thumb_up CheckableImageView under 3.
   */
  public final Object partnershipStepWizardPageContainer;

  /**
   * An IcExpressScreenBinding under classId 0, an ICValuesCarousel under 1, a ConstraintLayout
   * under 2, and the title TextView under 3.
   */
  public final Object trialPlacementView;

  /**
   * Sets classId to 3; this is the only form bind$3 creates, with every view found by id under
   * the root.
   */
  public IcExpressScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomBarrier, @NonNull ConstraintLayout defaultListScreen,
      @NonNull ImageView footer, @NonNull CheckableImageView footerDisclaimerButton,
      @NonNull CheckableImageView footerDisclaimerText,
      @NonNull CheckableImageView footerWarningText,
      @NonNull CheckableImageView memberAccountContainer,
      @NonNull CheckableImageView nonMemberAccountConfirmationContainer,
      @NonNull Group nonMemberAccountContainer, @NonNull CheckableImageView paidPlacementView,
      @NonNull CheckableImageView partnershipStepWizardPageContainer,
      @NonNull TextView trialPlacementView) {
    classId = 3;
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.defaultListScreen = defaultListScreen;
    this.footer = footer;
    this.footerDisclaimerButton = footerDisclaimerButton;
    this.footerDisclaimerText = footerDisclaimerText;
    this.footerWarningText = footerWarningText;
    this.memberAccountContainer = memberAccountContainer;
    this.nonMemberAccountConfirmationContainer = nonMemberAccountConfirmationContainer;
    this.nonMemberAccountContainer = nonMemberAccountContainer;
    this.paidPlacementView = paidPlacementView;
    this.partnershipStepWizardPageContainer = partnershipStepWizardPageContainer;
    this.trialPlacementView = trialPlacementView;
  }

  /**
   * Sets classId to 0; several fields here hold nested bindings rather than views, including
   * another IcExpressScreenBinding.
   */
  public IcExpressScreenBinding(ConstraintLayout rootView, Barrier bottomBarrier,
      IcAboutScreenBinding defaultListScreen, Footer footer, Button footerDisclaimerButton,
      ICTextView footerDisclaimerText, ICTextView footerWarningText,
      IcExpressAccountMemberBinding memberAccountContainer,
      IcModuleRowInfoTrayCtaBinding nonMemberAccountConfirmationContainer,
      IcExpressAccountNonMemberBinding nonMemberAccountContainer,
      IcPromoDetailScreenBinding paidPlacementView,
      IcMiniBrowseCardBinding partnershipStepWizardPageContainer,
      IcExpressScreenBinding trialPlacementView) {
    classId = 0;
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.defaultListScreen = defaultListScreen;
    this.footer = footer;
    this.footerDisclaimerButton = footerDisclaimerButton;
    this.footerDisclaimerText = footerDisclaimerText;
    this.footerWarningText = footerWarningText;
    this.memberAccountContainer = memberAccountContainer;
    this.nonMemberAccountConfirmationContainer = nonMemberAccountConfirmationContainer;
    this.nonMemberAccountContainer = nonMemberAccountContainer;
    this.paidPlacementView = paidPlacementView;
    this.partnershipStepWizardPageContainer = partnershipStepWizardPageContainer;
    this.trialPlacementView = trialPlacementView;
  }

  /**
   * Sets classId to 1; here the root view is bottomBarrier, a FrameLayout, so getRoot does not
   * return the rootView field.
   */
  public IcExpressScreenBinding(FrameLayout bottomBarrier, SwitchCompat defaultListScreen,
      ICNonActionTextView footerDisclaimerText, ConstraintLayout rootView, Footer footer,
      FrameLayout footerWarningText, ICStatusBarOverlayView memberAccountContainer,
      Button footerDisclaimerButton, ImageView nonMemberAccountConfirmationContainer,
      NestedScrollView nonMemberAccountContainer, View paidPlacementView,
      Button partnershipStepWizardPageContainer, ICValuesCarousel trialPlacementView) {
    // Parameters come in a different order from the other constructors: the root FrameLayout is
    // first and rootView fourth. A call must follow this signature exactly; the assignments match
    // by name, not by position.
    classId = 1;
    this.bottomBarrier = bottomBarrier;
    this.defaultListScreen = defaultListScreen;
    this.footerDisclaimerText = footerDisclaimerText;
    this.rootView = rootView;
    this.footer = footer;
    this.footerWarningText = footerWarningText;
    this.memberAccountContainer = memberAccountContainer;
    this.footerDisclaimerButton = footerDisclaimerButton;
    this.nonMemberAccountConfirmationContainer = nonMemberAccountConfirmationContainer;
    this.nonMemberAccountContainer = nonMemberAccountContainer;
    this.paidPlacementView = paidPlacementView;
    this.partnershipStepWizardPageContainer = partnershipStepWizardPageContainer;
    this.trialPlacementView = trialPlacementView;
  }

  /**
   * Sets classId to 2; bottomBarrier holds the ICExpressTrialPlacementView that getRoot
   * returns as the root.
   */
  public IcExpressScreenBinding(ICExpressTrialPlacementView bottomBarrier,
      ConstraintLayout rootView, ImageView defaultListScreen, LinearLayout footer,
      ScrollView footerDisclaimerButton, ICNonActionTextView footerDisclaimerText,
      ICNonActionTextView footerWarningText, ImageView memberAccountContainer,
      FlatButton nonMemberAccountConfirmationContainer,
      ICExpressTrialPlacementView nonMemberAccountContainer, ICNonActionTextView paidPlacementView,
      PrimaryButton partnershipStepWizardPageContainer, ConstraintLayout trialPlacementView) {
    // Here the root ICExpressTrialPlacementView comes first and rootView second.
    // nonMemberAccountContainer takes the same type as the root, so a call must not swap the two.
    classId = 2;
    this.bottomBarrier = bottomBarrier;
    this.rootView = rootView;
    this.defaultListScreen = defaultListScreen;
    this.footer = footer;
    this.footerDisclaimerButton = footerDisclaimerButton;
    this.footerDisclaimerText = footerDisclaimerText;
    this.footerWarningText = footerWarningText;
    this.memberAccountContainer = memberAccountContainer;
    this.nonMemberAccountConfirmationContainer = nonMemberAccountConfirmationContainer;
    this.nonMemberAccountContainer = nonMemberAccountContainer;
    this.paidPlacementView = paidPlacementView;
    this.partnershipStepWizardPageContainer = partnershipStepWizardPageContainer;
    this.trialPlacementView = trialPlacementView;
  }

  /**
   * Both branches return rootView, so this gives the ConstraintLayout field whatever classId
   * is.
   */
  public ConstraintLayout getRoot_2() {
    switch (classId) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // An instance built by bind$3 has classId 3, falls to the default branch and returns rootView
    // through getRoot_2. classId 1 instead returns bottomBarrier, the FrameLayout passed first to
    // that constructor. Each cast matches the type its constructor stored for that classId.
    switch (classId) {
      case 0:
        return getRoot_2();
      case 1:
        return (FrameLayout) bottomBarrier;
      case 2:
        return (ICExpressTrialPlacementView) bottomBarrier;
      default:
        return getRoot_2();
    }
  }

  /**
   * Binds the order satisfaction feature layout (stars, thumbs, title, delivery time, image); the
   * result is the classId 3 form made by bind$3.
   */
  @NonNull
  public static IcExpressScreenBinding bindOrderSatisfactionFeature(@NonNull View rootView) {
    return bind$3(rootView);
  }

  @NonNull
  public static IcExpressScreenBinding bind$3(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    // The labeled block runs the lookups in order, and the first null breaks out to the exception
    // below, so later ids are never checked. For example, if both star_3 and thumb_up are absent,
    // only star_3 is reported.
    missingId: {
      id = R.id.delivery_time;
      // ViewBindings.findChildViewById searches beneath the root rather than the root itself, so
      // each of these ids must sit below the root.
      TextView bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so defaultListScreen and rootView end up as the
      // same ConstraintLayout.
      ConstraintLayout defaultListScreen = (ConstraintLayout) rootView;

      id = com.stripe.android.R.id.image;
      ImageView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.star_1;
      CheckableImageView footerDisclaimerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerDisclaimerButton == null) {
        break missingId;
      }

      id = R.id.star_2;
      CheckableImageView footerDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (footerDisclaimerText == null) {
        break missingId;
      }

      id = R.id.star_3;
      CheckableImageView footerWarningText = ViewBindings.findChildViewById(rootView, id);
      if (footerWarningText == null) {
        break missingId;
      }

      id = R.id.star_4;
      CheckableImageView memberAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberAccountContainer == null) {
        break missingId;
      }

      id = R.id.star_5;
      CheckableImageView nonMemberAccountConfirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonMemberAccountConfirmationContainer == null) {
        break missingId;
      }

      id = R.id.stars;
      Group nonMemberAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonMemberAccountContainer == null) {
        break missingId;
      }

      id = R.id.thumb_down;
      CheckableImageView paidPlacementView = ViewBindings.findChildViewById(rootView, id);
      if (paidPlacementView == null) {
        break missingId;
      }

      id = R.id.thumb_up;
      CheckableImageView partnershipStepWizardPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnershipStepWizardPageContainer == null) {
        break missingId;
      }

      id = com.stripe.android.R.id.title;
      TextView trialPlacementView = ViewBindings.findChildViewById(rootView, id);
      if (trialPlacementView == null) {
        break missingId;
      }

      // Arguments follow the classId 3 constructor: the delivery time text, then the root, the
      // image, five stars, the star group, thumb down and up, and the title.
      return new IcExpressScreenBinding((ConstraintLayout) rootView, bottomBarrier,
          defaultListScreen, footer, footerDisclaimerButton, footerDisclaimerText,
          footerWarningText, memberAccountContainer, nonMemberAccountConfirmationContainer,
          nonMemberAccountContainer, paidPlacementView, partnershipStepWizardPageContainer,
          trialPlacementView);
    }
    // getResourceName gives the full name of the failed id, so the message reads as the fixed
    // prefix followed by a name such as package:id/star_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
