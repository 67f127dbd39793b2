/*
 * Builds the nutrition header row. It inflates the layout, finds every required child, and
 * assembles the generated binding by hand. It returns the root view with a binder tied to that
 * binding. A missing child fails fast at inflate time, not at bind time.
 */
package com.instacart.client.itemdetail.fullscreen.nutrition.ids

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.item.details.databinding.IcItemdetailRowNutritionHeaderIdsBinding
import com.instacart.client.starmarket.R

internal class ICNutritionHeaderRowIdsInflater : (ICViewArguments) -> ICViewInstance<ICNutritionHeaderRowRenderModelIds> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICNutritionHeaderRowRenderModelIds> {
    val inflater = arguments.inflater
    val parent = arguments.parent
    // attachToRoot is false, so the parent only supplies layout params. Adding the view to the
    // parent is left to the caller, such as a RecyclerView.
    val view = inflater.inflate(R.layout.ic__itemdetail_row_nutrition_header_ids, parent, false)
    // Each lookup throws NullPointerException naming the missing resource ID. A layout change that
    // drops or renames one of these IDs therefore crashes here.
    val labels_amount_per_serving = ViewBindings.findChildViewById<TextView>(view, R.id.amount_per_serving_label)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.amount_per_serving_label)}")
    val labels_calories = ViewBindings.findChildViewById<TextView>(view, R.id.calories_label)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.calories_label)}")
    val labels_daily_value = ViewBindings.findChildViewById<TextView>(view, R.id.daily_value_label)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.daily_value_label)}")
    // The three dividers are only found and stored in the binding. Neither this method nor the
    // binder changes them afterward.
    val dividers_first = ViewBindings.findChildViewById<android.view.View>(view, R.id.first_divider)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.first_divider)}")
    val labels_nutrition = ViewBindings.findChildViewById<TextView>(view, R.id.nutrition_label)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.nutrition_label)}")
    val dividers_second = ViewBindings.findChildViewById<android.view.View>(view, R.id.second_divider)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.second_divider)}")
    val labels_serving_size = ViewBindings.findChildViewById<TextView>(view, R.id.serving_size_label)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.serving_size_label)}")
    val labels_servings = ViewBindings.findChildViewById<TextView>(view, R.id.servings_label)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.servings_label)}")
    val dividers_third = ViewBindings.findChildViewById<android.view.View>(view, R.id.third_divider)
        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.third_divider)}")
    // The cast requires the layout root to be a ConstraintLayout. The arguments must follow the
    // binding constructor's parameter order. Swapping two TextViews of the same type would still
    // compile but bind texts to the wrong labels.
    val binding = IcItemdetailRowNutritionHeaderIdsBinding(
        view as ConstraintLayout,
        labels_amount_per_serving,
        labels_calories,
        labels_daily_value,
        dividers_first,
        labels_nutrition,
        dividers_second,
        labels_serving_size,
        labels_servings,
        dividers_third
    )
    // The binder holds this same binding. Each later bind call therefore updates these exact child
    // views, with no further lookups.
    return ICViewInstance(
        binding.root,
        null,
        bind = ICNutritionHeaderRowIdsBinder(binding)
    )
  }
}
