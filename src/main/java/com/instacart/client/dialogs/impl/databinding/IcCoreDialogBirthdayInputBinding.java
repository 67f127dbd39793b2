package com.instacart.client.dialogs.impl.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;

/**
 * Binding of the birthday input dialog (ic__core_dialog_birthday_input): title, message, date
 * picker and the cancel and save buttons.
 */
public final class IcCoreDialogBirthdayInputBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final DatePicker datePickerView;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View saveButton;

  public IcCoreDialogBirthdayInputBinding(@NonNull View rootView, @NonNull TextView titleView,
      @NonNull TextView messageView, @NonNull DatePicker datePickerView, @NonNull View cancelButton,
      @NonNull View saveButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.datePickerView = datePickerView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the views of an inflated layout; throws NullPointerException naming the first missing ID.
   */
  @NonNull
  public static IcCoreDialogBirthdayInputBinding bind(@NonNull View rootView) {
    return new IcCoreDialogBirthdayInputBinding(
        rootView,
        require(rootView, R.id.title_view),
        require(rootView, R.id.message_view),
        require(rootView, R.id.date_picker_view),
        require(rootView, R.id.cancel_button),
        require(rootView, R.id.save_button));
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
