package com.instacart.client.promocode.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Binds a single layout, so fields keep their concrete types and no class id is needed.
 */
public final class IcPromosAndCreditsCardBinding implements ViewBinding {
  /**
   * The root view of this binding which is returned by {@link #getRoot()}.
   */
  public final CardView rootView;

  public final ICNonActionTextView promosAndCreditsBalance;

  public final AppCompatImageView promosAndCreditsInfo;

  public final ICNonActionTextView promosAndCreditsText;

  /**
   * The coupon and promosAndCredits arguments are accepted but not stored.
   */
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

}
