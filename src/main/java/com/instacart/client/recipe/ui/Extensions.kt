/*
 * Turns a recipe card sizing description into a Compose modifier chain. An aspect-ratio sizing
 * becomes one aspectRatio call. A measured sizing applies a width rule, then a height rule, then
 * minimum sizes taken from the sizing. Match-parent measures are capped at ReasonableMax dp rather
 * than left unbounded.
 */
package com.instacart.client.recipe.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.client.recipes.ui.adapters.ICRecipeCardMeasure
import com.instacart.client.recipes.ui.adapters.ICRecipeCardSizing

// Upper bound used instead of an unbounded size for match-parent measures
val ReasonableMax = 1_000f

fun Modifier.fromCardSizing(sizing: ICRecipeCardSizing): Modifier {
    return when (sizing) {
        is ICRecipeCardSizing.AspectRatio -> aspectRatio(sizing.ratio)
        is ICRecipeCardSizing.Measured -> this
            .let { modifier ->
                when (val width = sizing.width) {
                    is ICRecipeCardMeasure.Dp -> modifier.width(width.value.dp)
                    // MatchParent does not force the full width. It allows any width from 0 to
                    // 1000 dp, combined with the incoming constraints, so a parent 1200 dp wide
                    // still yields at most 1000 dp.
                    ICRecipeCardMeasure.MatchParent -> modifier.widthIn(min = 0.dp, max = ReasonableMax.dp)
                    ICRecipeCardMeasure.WrapContent -> {
                        // The modifier takes the full available width, then lets the content
                        // measure at its own width and centres it horizontally within that space.
                        modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)
                    }
                }
            }
            .let { modifier ->
                when (val height = sizing.height) {
                    is ICRecipeCardMeasure.Dp -> modifier.height(height.value.dp)
                    ICRecipeCardMeasure.MatchParent -> modifier.heightIn(min = 0.dp, max = ReasonableMax.dp)
                    // Content keeps its own height and is centred vertically if the incoming
                    // constraints force a different height.
                    ICRecipeCardMeasure.WrapContent -> modifier.wrapContentHeight()
                }
            }
            .defaultMinSize(minWidth = sizing.minWidthDp.value.dp, minHeight = sizing.minHeightDp.value.dp)
    }
}
