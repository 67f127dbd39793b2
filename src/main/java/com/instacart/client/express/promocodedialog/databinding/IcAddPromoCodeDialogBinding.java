package com.instacart.client.express.promocodedialog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.Button;

/**
 * View binding for the add-promo-code dialog. It only holds view references; the caller inflates
 * the layout and passes the views in.
 */
public final class IcAddPromoCodeDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ICNonActionTextView disclaimer;

  @NonNull
  public final ICNonActionTextView disclaimerDefault;

  @NonNull
  public final Input input;

  @NonNull
  public final ICNonActionTextView title;

  public IcAddPromoCodeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ICNonActionTextView disclaimer, @NonNull ICNonActionTextView disclaimerDefault,
      @NonNull Input input, @NonNull ICNonActionTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.disclaimer = disclaimer;
    this.disclaimerDefault = disclaimerDefault;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
