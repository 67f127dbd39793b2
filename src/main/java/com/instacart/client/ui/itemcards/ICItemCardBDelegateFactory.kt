package com.instacart.client.ui.itemcards

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.design.itemcard.ItemCard

/**
 * Delegate factories for ItemCard.B grids whose column count depends on card width and screen
 * size.
 */
interface ICItemCardBDelegateFactory {
    /**
     * Creates an adapter delegate for rendering [ItemCard.B]s.
     * Adds horizontal padding for card width; calculates how many cards to show based on screen size.
     *
     * See [ICItemCardBUtil].
     */
    fun createDelegate(config: ICItemCardConfig): ICAdapterDelegate<*, ICTrackableRow<ItemCard.B>>

    /**
     * Creates an adapter delegate for rendering [ItemCard.B]s cover image while loading
     * Adds horizontal padding for card width; calculates how many cards to show based on screen size.
     * Will not bind any other data.
     *
     * However, for Calculation of item width and position in the grid to be same as [createDelegate]. User
     * same [ICItemCardConfig.sizeVariant],
     *
     * See [ICItemCardBUtil].
     */
    fun createLockupDelegate(config: ICItemCardConfig): ICAdapterDelegate<*, ICItemCardGridLockupModel>
}
