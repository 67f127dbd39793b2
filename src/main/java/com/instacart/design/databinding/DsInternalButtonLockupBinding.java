/*
 * Binds the button lockup layout, keeping its root as given and the loading text view found by ID.
 */
package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.loading.LoadingText;

public final class DsInternalButtonLockupBinding implements ViewBinding {
    public final View rootView;
    /**
     * Taken from the loading_text ID inside the root.
     */
    public final LoadingText loadingText;

    public DsInternalButtonLockupBinding(View view, LoadingText loadingText) {
        this.rootView = view;
        this.loadingText = loadingText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  /**
   * Binds the views of an inflated layout; throws NullPointerException naming the first missing ID.
   */
  @NonNull
  public static DsInternalButtonLockupBinding bind(@NonNull View rootView) {
    // loading_text is the only lookup, so it is the only ID a failed bind can report.
    return new DsInternalButtonLockupBinding(
        rootView,
        BindingViews.<LoadingText>require(rootView, R.id.loading_text));
  }
}
