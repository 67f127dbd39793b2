/*
 * Inflates the nutrition row layout once per view holder and binds each model into it. The bind
 * writes the fact's name, then its amount and unit through a string template, then its daily value
 * as a percent string in the default locale. It then shades the row by position. Every bind sets
 * all four properties, so a reused row keeps nothing from the fact it showed before.
 */
package com.instacart.client.recipes.recipedetails.delegates

import androidx.core.content.ContextCompat

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeNutritionFactLayoutBinding
import com.instacart.client.starmarket.R

import java.math.RoundingMode
import java.text.NumberFormat

class ICNutritionFactViewFactory(private val factory: ICNutritionFactDelegateFactory) : (ICViewArguments)-> ICViewInstance<ICNutritionFactRenderModel> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICNutritionFactRenderModel> {
        // Passing false leaves the row unattached, so the recycler can add it itself.
        val binding = IcRecipeNutritionFactLayoutBinding.inflate(arguments.inflater, arguments.parent, false)
        // A percent formatter multiplies by 100, so the daily value is divided by 100 first. With
        // HALF_UP rounding and the default of no fraction digits, a quotient of 0.125 prints as
        // 13% in a US locale.
        return ICViewInstance(binding.root, bind = { renderModel ->
            val context = binding.rootView.context
            binding.name.text = renderModel.fact.name
            binding.amount.text = context.getString(R.string.ic__recipe_nutrition_amount_template, renderModel.fact.amount, renderModel.fact.unit)
            binding.percent.text = NumberFormat.getPercentInstance().apply { roundingMode = RoundingMode.HALF_UP }.format(renderModel.fact.percentDailyValue / 100)
            // Alternate row backgrounds.
            binding.rootView.setBackgroundColor(if (renderModel.index % 2 == 0) {
                // Index 0, 2, 4 get grayscale 00, and any other index gets grayscale 10. For
                // example, 3 % 2 is 1, so row 3 is grayscale 10, and a negative odd index gives
                // -1, which also takes that branch.
                ContextCompat.getColor(context, R.color.ds_system_grayscale_00)
            } else {
                ContextCompat.getColor(context, R.color.ds_system_grayscale_10)
            })
        })
    }
}
