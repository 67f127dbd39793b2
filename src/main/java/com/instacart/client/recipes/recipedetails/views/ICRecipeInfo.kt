/*
 * Lays out a centred row of recipe facts (active time, total time, servings, calories) for the
 * recipe details screen, with a thin divider between facts and an optional nutrition info button
 * at the end. RecipeInfo builds the list of facts from the render model, formats the times through
 * the injected factory, and gives each InfoTile an equal share of the width left after the button.
 * InfoDivider and InfoButton are the small pieces placed between and after the tiles.
 */
package com.instacart.client.recipes.recipedetails.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.client.recipes.recipedetails.models.ICRecipeInfoRenderModel
import com.instacart.client.recipes.ui.ICRecipeCookTimeTextFactory
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

@Composable
fun RecipeInfo(
    model: ICRecipeInfoRenderModel,
    timeTextFactory: ICRecipeCookTimeTextFactory
) {
    BoxWithConstraints(modifier = Modifier.padding(16.dp)) {
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fact is kept only when both its label and its value are non-null; if either is
            // missing, that fact and its divider are dropped. Facts keep this fixed order, and the
            // times are turned into text by the factory, not by this code.
            val entries = listOfNotNull(
                model.activeTimeLabel?.let { l -> model.activeTime?.let { t -> l to timeTextFactory.createRecipeCookTimeTextSpec(t) } },
                model.totalTimeLabel?.let { l -> model.totalTime?.let { t -> l to timeTextFactory.createRecipeCookTimeTextSpec(t) } },
                model.servingsLabel?.let { l -> model.servings?.let { t -> l to ValueText(t) } },
                model.caloriesLabel?.let { l -> model.calories?.let { t -> l to ValueText(t) } },
            )
            val numEntries = entries.size
            // The 48dp matches the InfoButton size, so the tiles only give up width to the button
            // when the button is actually shown.
            val nutritionButtonWidth = if (model.onNutritionInfoClicked != null) 48.dp else 0.dp
            // Share the remaining row width equally among the tiles
            val tileWidth = (this@BoxWithConstraints.maxWidth - nutritionButtonWidth) / numEntries
            // The index decides where dividers go: one before every tile except the first, so n
            // tiles get n - 1 dividers.
            entries.forEachIndexed { index, (label, content) ->
                if (index > 0) {
                    InfoDivider()
                }
                InfoTile(
                    modifier = Modifier
                        .widthIn(max = tileWidth),
                    heading = label,
                    content = content,
                    firstTile = index == 0,
                    lastTile = index + 1 == numEntries,
                )
            }
            model.onNutritionInfoClicked?.let { onClick ->
                InfoButton(
                    onClick = onClick,
                    contentDescription = model.nutritionFactsContentDescription
                )
            }
        }
    }
}

/**
 * Shows one fact as a heading above its value. firstTile and lastTile remove the outer padding so
 * the row's edges line up with the 16dp outer padding.
 */
@Composable
fun InfoTile(
    modifier: Modifier = Modifier,
    heading: String,
    content: TextSpec,
    firstTile: Boolean,
    lastTile: Boolean,
) {
    Column(
        modifier = modifier.padding(
            start = if (firstTile) 0.dp else 8.dp,
            end = if (lastTile) 0.dp else 14.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both texts are limited to two lines with an ellipsis, so long labels cannot make the row
        // grow without limit.
        Text(
            spec = ValueText(heading),
            style = TextStyleSpec.BodySmall2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Text(
            spec = content,
            style = TextStyleSpec.BodyMedium1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * fillMaxHeight works here because the parent Row uses IntrinsicSize.Max height, so the divider
 * stretches to match the tallest tile.
 */
@Composable
fun InfoDivider() {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(1.dp)
            .background(
                ColorSpec.SystemGrayscale20.value()
            )
    )
}

@Composable
private fun InfoButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    contentDescription: String
) {
    // The interaction source is remembered so the same instance is kept across recompositions of
    // the button.
    val source = remember {
        MutableInteractionSource()
    }
    // indication = null means a tap shows no visual ripple. The click label and the Button role
    // still describe the target to accessibility services.
    Box(
        modifier = modifier
            .size(48.dp)
            .clickable(
                interactionSource = source,
                indication = null,
                onClickLabel = contentDescription,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The icon has no description of its own because the clickable Box around it already
        // carries the label.
        Icon(Icons.Information, contentDescription = null, modifier = Modifier.size(20.dp))
    }
}

@Preview
@Composable
private fun RecipeInfoPreview() {
    RecipeInfo(
        model = ICRecipeInfoRenderModel(
            totalTimeLabel = "Total Time",
            totalTime = 100,
            activeTimeLabel = "Active Time",
            activeTime = 100,
            servingsLabel = "Servings",
            servings = "3",
            caloriesLabel = "Calories",
            calories = "136",
            nutritionFactsContentDescription = "",
            onNutritionInfoClicked = { },
        ),
        timeTextFactory = object : ICRecipeCookTimeTextFactory {
            override fun createRecipeCookTimeTextSpec(duration: Long): TextSpec {
                return ValueText("Time ${duration}")
            }
        }
    )
}
