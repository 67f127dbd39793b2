package com.instacart.client.payments.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;

/**
 * View binding for the add-EBT screen; all views are held as final references fixed at
 * construction.
 */
public final class IcAccountFragmentAddEbtBinding implements ViewBinding {
  public final ICTopNavigationLayout rootView;

  public final Input cardInput;

  public final ConstraintLayout container;

  public final Input firstNameInput;

  public final FooterButton footer;

  /**
   * Same type as rootView, so it may refer to the root layout itself; both are kept.
   */
  public final ICTopNavigationLayout icAccountAddEbt;

  public final Input lastNameInput;

  public IcAccountFragmentAddEbtBinding(ICTopNavigationLayout rootView,
      Input cardInput, ConstraintLayout container, Input firstNameInput,
      FooterButton footer, ICTopNavigationLayout icAccountAddEbt,
      Input lastNameInput) {
    this.rootView = rootView;
    this.cardInput = cardInput;
    this.container = container;
    this.firstNameInput = firstNameInput;
    this.footer = footer;
    this.icAccountAddEbt = icAccountAddEbt;
    this.lastNameInput = lastNameInput;
  }

  @Override
  public View getRoot() {
    // Returns the top navigation layout, which owns the whole screen's view tree.
    return rootView;
  }
}
