package com.instacart.client.order.cancelation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import com.instacart.library.widgets.ICCheckableConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

/**
 * View binding for a cancelation survey choice row; its root is the checkable row itself (ic__cancelation_survey_row_radio).
 */
public final class IcCancelationSurveyRowRadioBinding implements ViewBinding {
  @NonNull
  public final ICCheckableConstraintLayout rootView;

  @NonNull
  public final RadioButton icSurveyChoice;

  @NonNull
  public final ICCheckableConstraintLayout icSurveyChoiceRoot;

  public IcCancelationSurveyRowRadioBinding(@NonNull ICCheckableConstraintLayout rootView, @NonNull RadioButton icSurveyChoice) {
    this.rootView = rootView;
    this.icSurveyChoice = icSurveyChoice;
    this.icSurveyChoiceRoot = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcCancelationSurveyRowRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcCancelationSurveyRowRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__cancelation_survey_row_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcCancelationSurveyRowRadioBinding bind(@NonNull View rootView) {
    return new IcCancelationSurveyRowRadioBinding(
        (ICCheckableConstraintLayout) rootView,
        ICBindingViews.<RadioButton>require(rootView, R.id.ic_survey_choice));
  }
}
