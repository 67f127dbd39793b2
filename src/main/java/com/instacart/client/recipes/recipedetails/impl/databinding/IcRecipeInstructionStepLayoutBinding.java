/*
 * Binds one recipe instruction step row: a ConstraintLayout root holding an instruction TextView
 * and an ICInstructionStepTextView. inflate creates the row and adds it to parent only when asked,
 * then bind casts the root and fetches both children by id.
 */
package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.recipes.recipedetails.views.ICInstructionStepTextView;

public final class IcRecipeInstructionStepLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView instruction;

  @NonNull
  public final ICInstructionStepTextView step;

  public IcRecipeInstructionStepLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView instruction, @NonNull ICInstructionStepTextView step) {
    this.rootView = rootView;
    this.instruction = instruction;
    this.step = step;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcRecipeInstructionStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcRecipeInstructionStepLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params; adding
    // it to parent is left to the check below.
    View root = inflater.inflate(R.layout.ic__recipe_instruction_step_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcRecipeInstructionStepLayoutBinding bind(@NonNull View rootView) {
    // The root cast requires the layout's top view to be a ConstraintLayout.
    return new IcRecipeInstructionStepLayoutBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<TextView>require(rootView, R.id.instruction),
        ICBindingViews.<ICInstructionStepTextView>require(rootView, R.id.step));
  }
}
