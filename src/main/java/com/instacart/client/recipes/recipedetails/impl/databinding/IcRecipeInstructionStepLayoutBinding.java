package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.recipes.recipedetails.views.ICInstructionStepTextView;

/**
 * Gives access to the instruction text and the step view, with the ConstraintLayout as root.
 */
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

}
