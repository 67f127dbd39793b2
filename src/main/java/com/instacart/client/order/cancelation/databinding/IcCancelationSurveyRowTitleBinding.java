package com.instacart.client.order.cancelation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

/**
 * View binding for the cancelation survey title row (ic__cancelation_survey_row_title).
 */
public final class IcCancelationSurveyRowTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView icSurveyTitle;

  @NonNull
  public final TextView icSurveySubtitle;

  public IcCancelationSurveyRowTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView icSurveyTitle, @NonNull TextView icSurveySubtitle) {
    this.rootView = rootView;
    this.icSurveyTitle = icSurveyTitle;
    this.icSurveySubtitle = icSurveySubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcCancelationSurveyRowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcCancelationSurveyRowTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__cancelation_survey_row_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcCancelationSurveyRowTitleBinding bind(@NonNull View rootView) {
    return new IcCancelationSurveyRowTitleBinding(
        (LinearLayout) rootView,
        ICBindingViews.<TextView>require(rootView, R.id.ic_survey_title),
        ICBindingViews.<TextView>require(rootView, R.id.ic_survey_subtitle));
  }
}
