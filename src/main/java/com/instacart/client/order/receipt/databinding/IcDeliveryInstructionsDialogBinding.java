package com.instacart.client.order.receipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextInputLayout;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

/**
 * View binding for the delivery instructions dialog (ic__delivery_instructions_dialog).
 */
public final class IcDeliveryInstructionsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView icDeliveryInstructionsTitle;

  @NonNull
  public final TextView icDeliveryInstructionsFakeHint;

  @NonNull
  public final ICTextInputLayout icDeliveryInstructionsInput;

  @NonNull
  public final EditText icDeliveryInstructionsEditText;

  @NonNull
  public final CheckBox icDeliveryInstructionsCheckbox;

  @NonNull
  public final TextView icDeliveryInstructionsDisclaimer;

  @NonNull
  public final Button icDeliveryInstructionsCancel;

  @NonNull
  public final Button icDeliveryInstructionsSave;

  public IcDeliveryInstructionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView icDeliveryInstructionsTitle, @NonNull TextView icDeliveryInstructionsFakeHint,
      @NonNull ICTextInputLayout icDeliveryInstructionsInput,
      @NonNull EditText icDeliveryInstructionsEditText,
      @NonNull CheckBox icDeliveryInstructionsCheckbox,
      @NonNull TextView icDeliveryInstructionsDisclaimer,
      @NonNull Button icDeliveryInstructionsCancel, @NonNull Button icDeliveryInstructionsSave) {
    this.rootView = rootView;
    this.icDeliveryInstructionsTitle = icDeliveryInstructionsTitle;
    this.icDeliveryInstructionsFakeHint = icDeliveryInstructionsFakeHint;
    this.icDeliveryInstructionsInput = icDeliveryInstructionsInput;
    this.icDeliveryInstructionsEditText = icDeliveryInstructionsEditText;
    this.icDeliveryInstructionsCheckbox = icDeliveryInstructionsCheckbox;
    this.icDeliveryInstructionsDisclaimer = icDeliveryInstructionsDisclaimer;
    this.icDeliveryInstructionsCancel = icDeliveryInstructionsCancel;
    this.icDeliveryInstructionsSave = icDeliveryInstructionsSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcDeliveryInstructionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcDeliveryInstructionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__delivery_instructions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcDeliveryInstructionsDialogBinding bind(@NonNull View rootView) {
    return new IcDeliveryInstructionsDialogBinding(
        (LinearLayout) rootView,
        ICBindingViews.<TextView>require(rootView, R.id.ic__delivery_instructions_title),
        ICBindingViews.<TextView>require(rootView, R.id.ic__delivery_instructions_fake_hint),
        ICBindingViews.<ICTextInputLayout>require(rootView, R.id.ic__delivery_instructions_input),
        ICBindingViews.<EditText>require(rootView, R.id.ic__delivery_instructions_edit_text),
        ICBindingViews.<CheckBox>require(rootView, R.id.ic__delivery_instructions_checkbox),
        ICBindingViews.<TextView>require(rootView, R.id.ic__delivery_instructions_disclaimer),
        ICBindingViews.<Button>require(rootView, R.id.ic__delivery_instructions_cancel),
        ICBindingViews.<Button>require(rootView, R.id.ic__delivery_instructions_save));
  }
}
