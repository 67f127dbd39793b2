/*
 * Keeps the views of an added-promo-code screen for three layout variants under one set of Object
 * fields, with classId naming the variant. Each constructor fixes its own classId and stores
 * differently typed views under the same names. For example, icon is an ImageView for classId 0, a
 * LoadingText for 1 and a TextInputLayout for 2, so callers must cast each field according to
 * classId. getRoot uses the same id to decide which field is the root.
 */
package com.instacart.client.promocode.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.ICStatusBarOverlayView;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.receipt.cancelation.ICSurveyCommentsView;
import com.instacart.client.ui.ICToolbar;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.internal.RetailerLogoView;
import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.snacks.button.PrimaryButton;
import com.instacart.snacks.form.TextInputEditText;
import com.instacart.snacks.form.TextInputLayout;

public final class IcAddedpromocodeScreeenBinding implements ViewBinding {
  // Selects which of the merged layouts this binding was created for.
  public final int classId;

  public final Object icAddedpromocodeScreen;

  public final Object rootView;

  public final Object continueButton;

  public final Object icon;

  public final Object labelText;

  public final Object sublabelText;

  public IcAddedpromocodeScreeenBinding(CardView icAddedpromocodeScreen, ConstraintLayout rootView,
      CardView continueButton, LoadingText icon, RetailerLogoView labelText,
      LoadingText sublabelText) {
    // classId 1 makes getRoot return the first argument, the CardView in icAddedpromocodeScreen,
    // rather than the ConstraintLayout in rootView.
    classId = 1;
    this.icAddedpromocodeScreen = icAddedpromocodeScreen;
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.icon = icon;
    this.labelText = labelText;
    this.sublabelText = sublabelText;
  }

  @Override
  public View getRoot() {
    // Ids 0 and 2 keep the root in rootView, cast to ConstraintLayout and ICSurveyCommentsView
    // respectively. Id 1 keeps it in icAddedpromocodeScreen, cast to CardView.
    switch (classId) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (CardView) icAddedpromocodeScreen;
      default:
        return (ICSurveyCommentsView) rootView;
    }
  }

  public IcAddedpromocodeScreeenBinding(ConstraintLayout rootView, Button continueButton,
      ConstraintLayout icAddedpromocodeScreen, ImageView icon, ICNonActionTextView labelText,
      ICNonActionTextView sublabelText) {
    // classId 0 roots at rootView; continueButton is a design Button and both label fields are
    // ICNonActionTextView.
    classId = 0;
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.icAddedpromocodeScreen = icAddedpromocodeScreen;
    this.icon = icon;
    this.labelText = labelText;
    this.sublabelText = sublabelText;
  }

  public IcAddedpromocodeScreeenBinding(ICSurveyCommentsView rootView,
      ICStatusBarOverlayView icAddedpromocodeScreen, PrimaryButton continueButton,
      TextInputLayout icon, TextInputEditText labelText, ICToolbar sublabelText) {
    // classId 2 roots at rootView as an ICSurveyCommentsView; labelText holds a TextInputEditText
    // and sublabelText an ICToolbar.
    classId = 2;
    this.rootView = rootView;
    this.icAddedpromocodeScreen = icAddedpromocodeScreen;
    this.continueButton = continueButton;
    this.icon = icon;
    this.labelText = labelText;
    this.sublabelText = sublabelText;
  }

}
