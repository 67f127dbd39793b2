/*
 * Bundles the delegate factories for B, C and XL item cards, item card carousels, trackable rows,
 * recipe carousels, promoted item card carousels and dividers into one holder. Code that builds
 * the search list adapter can then take a single object instead of eight separate constructor
 * arguments.
 */
package com.instacart.client.search

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.promotedaisles.ICPromotedItemCardCarouselDelegateFactory
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselDelegateFactory
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardBDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardXLDelegateFactory

/**
 * Has no logic or defaults. All eight properties are public vals, so callers read each factory
 * directly and must supply every one when constructing it.
 */
class ICSearchAdapterFactory(
    val itemCardBDelegateFactory: ICItemCardBDelegateFactory,
    val itemCardCDelegateFactory: ICItemCardCDelegateFactory,
    val itemCardXLDelegateFactory: ICItemCardXLDelegateFactory,
    val itemCarouselDelegateFactory: ICItemCardCarouselDelegateFactory,
    val trackableDelegateFactory: ICTrackableRowDelegateFactory,
    val recipeCardDelegateFactory: ICImageRecipeCarouselDelegateFactory,
    val promotedItemCardCarouselDelegateFactory: ICPromotedItemCardCarouselDelegateFactory,
    val dividerDelegateFactory: ICDividerDelegateFactory,
)
