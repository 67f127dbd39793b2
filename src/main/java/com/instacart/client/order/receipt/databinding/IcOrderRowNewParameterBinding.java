package com.instacart.client.order.receipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

/**
 * View binding for the ic__order_row_new_parameter row: an indicator icon, the label and value
 * texts, the secondary labels and the action button.
 */
public final class IcOrderRowNewParameterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final View secondaryLabels;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView value;

  private IcOrderRowNewParameterBinding(@NonNull View rootView, @NonNull TextView action,
      @NonNull ImageView indicator, @NonNull TextView label, @NonNull TextView secondaryLabel,
      @NonNull View secondaryLabels, @NonNull ImageView trailingIcon, @NonNull TextView value) {
    this.rootView = rootView;
    this.action = action;
    this.indicator = indicator;
    this.label = label;
    this.secondaryLabel = secondaryLabel;
    this.secondaryLabels = secondaryLabels;
    this.trailingIcon = trailingIcon;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderRowNewParameterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__order_row_new_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderRowNewParameterBinding bind(@NonNull View rootView) {
    return new IcOrderRowNewParameterBinding(rootView,
        (TextView) rootView.findViewById(R.id.action),
        (ImageView) rootView.findViewById(R.id.indicator),
        (TextView) rootView.findViewById(R.id.label),
        (TextView) rootView.findViewById(R.id.secondary_label),
        rootView.findViewById(R.id.secondary_labels),
        (ImageView) rootView.findViewById(R.id.trailing_icon),
        (TextView) rootView.findViewById(R.id.value));
  }
}
