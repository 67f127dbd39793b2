package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.ICTabSelected
import com.instacart.client.collectionhub.data.ICCollectionHubData
import com.instacart.client.collectionhub.layout.ICCollectionHubLayout
import com.instacart.client.core.ICResourceLocator
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition

/**
 * The resource locator is exposed as a field for callers to read.
 */
class ICCollectionHubTabsRenderModelFactory(
    @JvmField val resourceLocator: ICResourceLocator
) {

    /**
     * Layout and data are nullable, so code building tabs from these params must handle either
     * being absent.
     */
    data class Params(
        val snapshot: Snapshot<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>,
        val collectionHubLayout: ICCollectionHubLayout?,
        val collectionHubData: ICCollectionHubData?,
        val onSelectedTabIndexChanged: Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, ICTabSelected>
    )
}
