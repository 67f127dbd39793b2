/*
 * Holds five views of a carousel-style layout in untyped Object fields, with one constructor for
 * each of seven layout variants. Each constructor stamps its own classId, from 1 to 7, and maps
 * its arguments onto rootView, next, previous, pageIndicator and pager. The mapping differs by
 * constructor, so a field can hold a different widget type from one instance to the next.
 * getRoot() casts rootView back to a View according to classId. Code that reads the other fields
 * must cast them to the type its variant stores.
 */
package com.instacart.client.authv4.home.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.ordersuccess.ICOrderSuccessStepperView;
import com.instacart.snacks.button.PrimaryButton;
import com.rd.PageIndicatorView;

public final class IcAuthValuesCarouselBinding implements ViewBinding {

  // Tells which layout this shared binding class was built for
  public final int classId;

  /**
   * An ImageView in variants 1, 2, 4, 6 and 7, a ConstraintLayout in 3 and an
   * ICOrderSuccessStepperView in 5.
   */
  public final Object next;

  /**
   * An ImageView in 1 and 6, an ICTextView in 2, an ICNonActionTextView in 3 and 4, a
   * MaterialButton in 5 and an ImageButton in 7.
   */
  public final Object previous;

  /**
   * An ICTextView in 1, an ICNonActionTextView in 2 and 3, a PrimaryButton in 4, a
   * PageIndicatorView in 5 and a TextView in 6 and 7.
   */
  public final Object pageIndicator;

  /**
   * An ICTextView in 1, an ICNonActionTextView in 2, 3 and 4, a MaterialButton in 5 and a TextView
   * in 6 and 7.
   */
  public final Object pager;

  /**
   * Typed as Object so that every variant's root type fits, and getRoot() casts it back.
   */
  public final Object rootView;

  public IcAuthValuesCarouselBinding(
      View rootView,
      ImageView pagerNext,
      ImageView pagerPrevious,
      ICTextView pagerNumber,
      ICTextView seeAllValues) {
    classId = 1;

    this.rootView = rootView;

    this.next = pagerNext;

    this.previous = pagerPrevious;

    this.pageIndicator = pagerNumber;

    this.pager = seeAllValues;

  }

  /**
   * Here each argument fills the slot before the one its name suggests: the second layout becomes
   * next, and pagerNumber ends up in pager.
   */
  public IcAuthValuesCarouselBinding(
      ConstraintLayout createAccountPageIndicator,
      ConstraintLayout pager,
      ICNonActionTextView pagerNext,
      ICNonActionTextView pagerPrevious,
      ICNonActionTextView pagerNumber
  ) {
    classId = 3;

    this.rootView = createAccountPageIndicator;

    this.next = pager;

    this.previous = pagerNext;

    this.pageIndicator = pagerPrevious;

    this.pager = pagerNumber;

  }

  public IcAuthValuesCarouselBinding(
      LinearLayout rootView,
      ICNonActionTextView carouselPrevButton,
      ImageView carouselNextButton,
      PrimaryButton carouselTextHeader,
      ICNonActionTextView carouselBodyText
  ) {
    classId = 4;

    this.rootView = rootView;

    this.next = carouselNextButton;

    this.previous = carouselPrevButton;

    this.pageIndicator = carouselTextHeader;

    this.pager = carouselBodyText;

  }

  public IcAuthValuesCarouselBinding(
      ICOrderSuccessStepperView instacartServiceLevelStepperParallax,
      ICOrderSuccessStepperView statusProgressContainer,
      MaterialButton statusDetailContainer,
      PageIndicatorView statusDetailAvatarImageView,
      MaterialButton statusDetailSubtitleTextView
  ) {
    classId = 5;

    this.rootView = instacartServiceLevelStepperParallax;

    this.next = statusProgressContainer;

    this.previous = statusDetailContainer;

    this.pageIndicator = statusDetailAvatarImageView;

    this.pager = statusDetailSubtitleTextView;

  }

  /**
   * Four constructors share this shape with a View first, so the static types of the arguments
   * pick the one that runs. An ImageButton then an ImageView in second and third place selects
   * this one and stamps 7.
   */
  public IcAuthValuesCarouselBinding(
      View rootView,
      ImageButton pagerPrevious,
      ImageView pagerNext,
      TextView pagerNumber,
      TextView seeAllValues) {
    classId = 7;

    this.rootView = rootView;

    this.previous = pagerPrevious;

    this.next = pagerNext;

    this.pageIndicator = pagerNumber;

    this.pager = seeAllValues;

  }

  public IcAuthValuesCarouselBinding(
      View rootView,
      TextView pagerNumber,
      ImageView pagerNext,
      ImageView pagerPrevious,
      TextView seeAllValues) {
    classId = 6;

    this.rootView = rootView;

    this.pageIndicator = pagerNumber;

    this.next = pagerNext;

    this.previous = pagerPrevious;

    this.pager = seeAllValues;

  }

  /**
   * pagerNext is stored in previous and pagerPrevious in next, the reverse of the pairing in the
   * classId 1 constructor.
   */
  public IcAuthValuesCarouselBinding(
      View rootView,
      ICTextView pagerNext,
      ImageView pagerPrevious,
      ICNonActionTextView pagerNumber,
      ICNonActionTextView seeAllValues) {
    classId = 2;

    this.rootView = rootView;

    this.previous = pagerNext;

    this.next = pagerPrevious;

    this.pageIndicator = pagerNumber;

    this.pager = seeAllValues;

  }

  /**
   * Every branch returns the same reference. The casts only check the type each variant stored, so
   * ids 3, 4 and 5 throw if the root is not a ConstraintLayout, LinearLayout or
   * ICOrderSuccessStepperView respectively.
   */
  public View getRoot() {
    switch(classId) {
            case 0:
        return (View)rootView;
            case 1:
        return (View)rootView;
            case 2:
        return (View)rootView;
            case 3:
        return (ConstraintLayout)rootView;
            case 4:
        return (LinearLayout)rootView;
            case 5:
        return (ICOrderSuccessStepperView)rootView;
            case 6:
        return (View)rootView;
            default:
        return (View)rootView;
    }
  }
}
