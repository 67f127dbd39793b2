/*
 * Binds the promos-and-credits card, whose root is a CardView, and exposes its balance text, info
 * icon and label text. inflate creates the layout and hands it to bind, which casts the root and
 * requires each child by ID. Callers then read the public fields and getRoot.
 */
package com.instacart.client.promocode.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcPromosAndCreditsCardBinding implements ViewBinding {
  /**
   * The root view of this binding which is returned by {@link #getRoot()}.
   */
  public final CardView rootView;

  public final ICNonActionTextView promosAndCreditsBalance;

  public final AppCompatImageView promosAndCreditsInfo;

  public final ICNonActionTextView promosAndCreditsText;

  public IcPromosAndCreditsCardBinding(CardView rootView, ConstraintLayout coupon,
      CardView promosAndCredits, ICNonActionTextView promosAndCreditsBalance,
      AppCompatImageView promosAndCreditsInfo, ICNonActionTextView promosAndCreditsText) {
    this.rootView = rootView;
    this.promosAndCreditsBalance = promosAndCreditsBalance;
    this.promosAndCreditsInfo = promosAndCreditsInfo;
    this.promosAndCreditsText = promosAndCreditsText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__promos_and_credits_card layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcPromosAndCreditsCardBinding bind(View rootView) {
        // Java evaluates arguments left to right, so the lookups run in the order listed, starting
        // with coupon. A root that is not a CardView fails the cast with ClassCastException.
        return new IcPromosAndCreditsCardBinding(
            (androidx.cardview.widget.CardView) rootView,
            BindingViews.<androidx.constraintlayout.widget.ConstraintLayout>require(rootView, R.id.coupon),
            BindingViews.<androidx.cardview.widget.CardView>require(rootView, R.id.promos_and_credits),
            BindingViews.<com.instacart.client.core.views.text.ICNonActionTextView>require(rootView, R.id.promos_and_credits_balance),
            BindingViews.<androidx.appcompat.widget.AppCompatImageView>require(rootView, R.id.promos_and_credits_info),
            BindingViews.<com.instacart.client.core.views.text.ICNonActionTextView>require(rootView, R.id.promos_and_credits_text));
    }

    public static IcPromosAndCreditsCardBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attachment, so the returned root has no parent and no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    public static IcPromosAndCreditsCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the new layout root itself rather
        // than the parent. A non-null parent still supplies the layout parameters, and attaching
        // happens by hand below.
        View root = inflater.inflate(R.layout.ic__promos_and_credits_card, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
