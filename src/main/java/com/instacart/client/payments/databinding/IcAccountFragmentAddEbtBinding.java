/*
 * Typed view references for the ic__account_fragment_add_ebt layout: the root navigation layout,
 * three Input fields, a container, a nested navigation layout and a footer button. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind looks up each child by
 * ID and passes the results in constructor order, and the constructor only stores them.
 */
package com.instacart.client.payments.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcAccountFragmentAddEbtBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it by casting the view it receives rather
   * than by an ID lookup.
   */
  public final ICTopNavigationLayout rootView;

  public final Input cardInput;

  public final ConstraintLayout container;

  public final Input firstNameInput;

  public final FooterButton footer;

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
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__account_fragment_add_ebt layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcAccountFragmentAddEbtBinding bind(View rootView) {
        // The view passed in must itself be an ICTopNavigationLayout or this cast throws
        // ClassCastException; ic_account_add_ebt is a separate ID lookup, and argument order must
        // match the constructor.
        return new IcAccountFragmentAddEbtBinding(
            (com.instacart.design.organisms.ICTopNavigationLayout) rootView,
            BindingViews.<com.instacart.design.inputs.Input>require(rootView, R.id.card_input),
            BindingViews.<androidx.constraintlayout.widget.ConstraintLayout>require(rootView, R.id.container),
            BindingViews.<com.instacart.design.inputs.Input>require(rootView, R.id.first_name_input),
            BindingViews.<com.instacart.design.organisms.FooterButton>require(rootView, R.id.footer),
            BindingViews.<com.instacart.design.organisms.ICTopNavigationLayout>require(rootView, R.id.ic_account_add_ebt),
            BindingViews.<com.instacart.design.inputs.Input>require(rootView, R.id.last_name_input));
    }

    /**
     * Inflates with no parent and no attachment, so the root receives no layout params derived
     * from a parent.
     */
    public static IcAccountFragmentAddEbtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcAccountFragmentAddEbtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand afterwards, so inflate returns the layout's own
        // root (with attachToRoot true it would return the parent) and bind can cast it; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ic__account_fragment_add_ebt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
