package com.instacart.client.ui.itemcards

/**
 * Marker interface with no members; implementations carry their own dependencies.
 */
interface ICItemCardPADelegateFactory
