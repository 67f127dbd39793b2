package com.instacart.client.dialogs.impl.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;
import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.SectionView;

/**
 * Binding of the tip sheet's content (ic__core_dialog_tip_sheet in ic__dialog_tip_sheet): its
 * section header, the amount input and the add button.
 */
public final class IcDialogTipSheetBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SectionView section;

  @NonNull
  public final Input input;

  @NonNull
  public final Button button;

  public IcDialogTipSheetBinding(@NonNull View rootView, @NonNull SectionView section,
      @NonNull Input input, @NonNull Button button) {
    this.rootView = rootView;
    this.section = section;
    this.input = input;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the views of the sheet's content; throws NullPointerException naming the first missing ID.
   */
  @NonNull
  public static IcDialogTipSheetBinding bind(@NonNull View rootView) {
    return new IcDialogTipSheetBinding(
        rootView,
        require(rootView, R.id.ic__core_dialog_tip_sheet_section),
        require(rootView, R.id.ic__core_dialog_tip_sheet_input),
        require(rootView, R.id.ic__core_dialog_tip_sheet_button));
  }

  @NonNull
  private static <T extends View> T require(@NonNull View root, int id) {
    T view = root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
