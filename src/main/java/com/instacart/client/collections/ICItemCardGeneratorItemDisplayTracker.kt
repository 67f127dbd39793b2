/*
 * A display callback that reports a shown item card to the input's browse item tracker, along with
 * the collection presentation's card type and items display type.
 */
package com.instacart.client.collections

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.pelvora.lce.UCT

private class ICItemCardGeneratorItemDisplayTracker(
    val input: ICCollectionItemsFormula.Input,
    val itemCollectionEvent: UCT<ICItemCardLayoutFormula.ItemCollectionData>
) : (ICItemData, Int, ICTrackableInformation) -> Unit {

    /**
     * productPosition is reported as the horizontal section rank. Capacity is the number of
     * entries in itemIdsV4 of the loaded collection, or null when the event has no content or that
     * list is null.
     */
    override fun invoke(itemData: ICItemData, productPosition: Int, trackableInfo: ICTrackableInformation) {
        input.browseItemTracker.onDisplay(
            item = itemData.itemData,
            horizontalSectionRank = productPosition,
            capacity = itemCollectionEvent.contentOrNull()?.itemIdsV4?.size,
            layoutType = input.collectionPresentation.cardType,
            sectionContentType = input.collectionPresentation.itemsDisplayType.value
        )
    }
}
