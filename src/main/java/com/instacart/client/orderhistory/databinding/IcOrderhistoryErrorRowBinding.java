package com.instacart.client.orderhistory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

/**
 * View binding for the order-history error row. The description view is dropped and only the root
 * and the retry button are exposed.
 */
public final class IcOrderhistoryErrorRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button retry;

  public IcOrderhistoryErrorRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Button retry) {
    this.rootView = rootView;
    this.retry = retry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
