/*
 * Turns an ingredient section into bulleted text, optionally headed by a title line.
 * createInstruction flattens the section into plain strings, and toBulletedList joins them with
 * newlines and puts a bullet span over each line's character range.
 */
package com.instacart.client.recipes.recipedetails.instructions

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.BulletSpan
import com.instacart.client.recipes.details.ICIdIngredientSection
import com.instacart.client.recipes.details.ICRecipeIngredient
import com.instacart.client.recipes.details.ICRecipeIngredientSection
import com.instacart.client.recipes.details.ICTextIngredientSection
import com.instacart.library.util.ILDisplayUtils

class ICIngredientInstructionFactoryImpl : ICIngredientInstructionFactory {
    override fun createInstruction(title: String?, ingredientsSection: ICRecipeIngredientSection<*>): CharSequence {
        // A duplicated ingredient expands into the text of each of its inner ingredients, so one
        // entry can yield several bullets.
        val ingredients = when (ingredientsSection) {
            is ICIdIngredientSection -> ingredientsSection.ingredients
                .flatMap { when (it) {
                    is ICRecipeIngredient.ICDuplicatedIngredient -> it.ingredients.map { it.text }
                    else -> listOf(it.text)
                }}
            is ICTextIngredientSection -> ingredientsSection.ingredients
        }

        // A title such as "Prep" gives "Prep:\n" followed by the list, and concat keeps the bullet
        // spans.
        return title?.let {
            TextUtils.concat("$it:\n", ingredients.toBulletedList())
        } ?: ingredients.toBulletedList()
    }

    fun List<String>.toBulletedList(): CharSequence {
        val string = SpannableString(joinToString("\n"))
        for ((index, ingredient) in this.withIndex()) {
            // Start is the combined length of all earlier lines plus their newlines. For ["a",
            // "bc"], joined as "a\nbc", index 1 starts at 2.
            var start = this.take(index)
                .sumBy {
                    it.length + 1 // +1 for the new line
                }
            // The span covers the line plus its trailing newline. In the example, index 0 spans 0
            // to 2 and index 1 spans 2 to 4. An empty list gives an empty string with no spans.
            val end = start + ingredient.length + (if (index < lastIndex) 1 else 0) // last character doesn't have a new line and thus extra +1
            string.setSpan(BulletSpan(ILDisplayUtils.dpToPx(8)), start, end, 0)
        }
        return string
    }
}
