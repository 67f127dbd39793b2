package com.instacart.client.itemdetail.container

import com.instacart.client.itemdetail.ICItemDetailsAnalyticsService
import com.instacart.client.itemdetail.actions.ICPickItemReplacementHandler
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.replacements.choice.ICReplacementSelectionSavedRelay

/**
 * The collaborators of the item detail footer: its analytics, strings, the item's quantity source
 * and the replacement pick handling.
 */
class ICItemDetailFooterFormula(
    val analyticsService: ICItemDetailsAnalyticsService,
    val resourceLocator: ICResourceLocator,
    val itemQuantityUseCase: ICItemQuantityUseCase,
    val pickItemReplacementHandler: ICPickItemReplacementHandler,
    val replacementSelectionRelay: ICReplacementSelectionSavedRelay
)
