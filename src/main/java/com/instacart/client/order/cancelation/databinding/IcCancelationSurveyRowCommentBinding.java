package com.instacart.client.order.cancelation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

/**
 * View binding for the cancelation survey comment row (ic__cancelation_survey_row_comment).
 */
public final class IcCancelationSurveyRowCommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView icSurveyComment;

  public IcCancelationSurveyRowCommentBinding(@NonNull FrameLayout rootView, @NonNull TextView icSurveyComment) {
    this.rootView = rootView;
    this.icSurveyComment = icSurveyComment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcCancelationSurveyRowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcCancelationSurveyRowCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__cancelation_survey_row_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcCancelationSurveyRowCommentBinding bind(@NonNull View rootView) {
    return new IcCancelationSurveyRowCommentBinding(
        (FrameLayout) rootView,
        ICBindingViews.<TextView>require(rootView, R.id.ic_survey_comment));
  }
}
