/*
 * Bridges recipe card sizing descriptions into Android view terms. LockupCard inflates an XML
 * layout inside Compose, sizes it with fromCardSizing and clips it to the shared rounded card
 * shape. asRecipeCardResizeMode turns the same sizing into a view resize mode, using asMeasure to
 * convert each measured side into pixels or a layout params constant.
 */
package com.instacart.client.recipe.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.LayoutRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.viewinterop.AndroidView
import com.instacart.client.recipe.ui.cards.CardShape
import com.instacart.client.recipe.ui.fromCardSizing
import com.instacart.client.recipes.ui.adapters.ICRecipeCardMeasure
import com.instacart.client.recipes.ui.adapters.ICRecipeCardSizing
import com.instacart.client.recipes.ui.views.ICRecipeCardResizeMode
import com.instacart.snacks.utils.SnacksUtils

@Composable
internal fun LockupCard(@LayoutRes layoutId: Int, sizing: ICRecipeCardSizing) {
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(layoutId, null).apply {
                // Inflating with a null parent ignores the root's XML layout params, so the view
                // is set to fill the AndroidView's bounds and the Compose modifier alone decides
                // the card's size.
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }
        },
        modifier = Modifier
            .fromCardSizing(sizing)
            .clip(CardShape)
    )
}

internal fun ICRecipeCardSizing.asRecipeCardResizeMode(context: Context): ICRecipeCardResizeMode {
    // An aspect ratio passes its ratio through unchanged, while measured sizing converts width and
    // height separately, so one side can be fixed pixels and the other match parent.
    return when (this) {
        is ICRecipeCardSizing.AspectRatio -> ICRecipeCardResizeMode.AspectRatio(ratio = ratio)
        is ICRecipeCardSizing.Measured -> ICRecipeCardResizeMode.FixedSize(width = width.asMeasure(context), height = height.asMeasure(context))
    }
}

// Converts a card measure to pixels or a layout params size constant.
fun ICRecipeCardMeasure.asMeasure(context: Context): Int {
    return when (this) {
        is ICRecipeCardMeasure.Dp -> SnacksUtils.dpToPx(value, context)
        ICRecipeCardMeasure.MatchParent -> MATCH_PARENT
        ICRecipeCardMeasure.WrapContent -> WRAP_CONTENT
    }
}
