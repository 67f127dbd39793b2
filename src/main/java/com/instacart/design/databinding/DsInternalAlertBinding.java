/*
 * Holds the views of one of two alert shapes, chosen by constructor and recorded in classId. Shape
 * 0 has a ConstraintLayout root with text action views and divider views; shape 1 has a plain View
 * root with ShapeableImageView and View children spread across the same fields. Fields other than
 * descriptionView are Object, so callers must cast to the type the matching constructor stored.
 * bind builds only shape 0.
 */
package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.starmarket.R;
import com.instacart.design.molecules.DividerView;

public final class DsInternalAlertBinding implements ViewBinding {
    /**
     * 0 for the ConstraintLayout constructor, 1 for the View constructor; getRoot reads it to
     * choose the cast.
     */
    public final int classId;
    public final Object rootView;
    /**
     * The one typed field, since both constructors store an AppCompatTextView here.
     */
    public final AppCompatTextView descriptionView;
    public final Object alertContent;
    public final Object primaryActionView;
    public final Object secondaryActionView;
    public final Object tertiaryActionView;
    public final Object titleView;
    public final Object secondaryDivider;
    public final Object tertiaryDivider;
    public final Object topDivider;

    public DsInternalAlertBinding(ConstraintLayout rootView, ConstraintLayout alertContent, AppCompatTextView descriptionView, AppCompatTextView primaryActionView, AppCompatTextView secondaryActionView, DividerView secondaryDivider, AppCompatTextView tertiaryActionView, DividerView tertiaryDivider, AppCompatTextView titleView, DividerView topDivider) {
        this.classId = 0;
        this.rootView = rootView;
        this.alertContent = alertContent;
        this.descriptionView = descriptionView;
        this.primaryActionView = primaryActionView;
        this.secondaryActionView = secondaryActionView;
        this.secondaryDivider = secondaryDivider;
        this.tertiaryActionView = tertiaryActionView;
        this.tertiaryDivider = tertiaryDivider;
        this.titleView = titleView;
        this.topDivider = topDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // E.g. classId 0 returns rootView cast to ConstraintLayout.
        switch (this.classId) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                // Reached by classId 1, whose root is a plain View.
                return (View) this.rootView;
        }
    }

    /**
     * The parameter order differs from the other constructor: descriptionView comes second, and
     * the image views go into alertContent, secondaryActionView, titleView and tertiaryDivider.
     */
    public DsInternalAlertBinding(View rootView, AppCompatTextView descriptionView, ShapeableImageView alertContent, View primaryActionView, ShapeableImageView secondaryActionView, View tertiaryActionView, ShapeableImageView titleView, View secondaryDivider, ShapeableImageView tertiaryDivider, View topDivider) {
        this.classId = 1;
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.alertContent = alertContent;
        this.primaryActionView = primaryActionView;
        this.secondaryActionView = secondaryActionView;
        this.tertiaryActionView = tertiaryActionView;
        this.titleView = titleView;
        this.secondaryDivider = secondaryDivider;
        this.tertiaryDivider = tertiaryDivider;
        this.topDivider = topDivider;
    }

  /**
   * Binds the views of an inflated layout; throws NullPointerException naming the first missing ID.
   */
  @NonNull
  public static DsInternalAlertBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any ID is looked up; the IDs then follow the constructor's order,
    // alert_content before description_view.
    return new DsInternalAlertBinding(
        (ConstraintLayout) rootView,
        BindingViews.<ConstraintLayout>require(rootView, R.id.alert_content),
        BindingViews.<AppCompatTextView>require(rootView, R.id.description_view),
        BindingViews.<AppCompatTextView>require(rootView, R.id.primary_action_view),
        BindingViews.<AppCompatTextView>require(rootView, R.id.secondary_action_view),
        BindingViews.<DividerView>require(rootView, R.id.secondary_divider),
        BindingViews.<AppCompatTextView>require(rootView, R.id.tertiary_action_view),
        BindingViews.<DividerView>require(rootView, R.id.tertiary_divider),
        BindingViews.<AppCompatTextView>require(rootView, R.id.title_view),
        BindingViews.<DividerView>require(rootView, R.id.top_divider));
  }
}
