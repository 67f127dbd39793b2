/*
 * Holds an ICItemDelegateFactory given at construction and declares no members.
 */
package com.instacart.client.modules.items.featured

import com.instacart.client.items.delegates.ICItemDelegateFactory

class ICFeaturedItemDelegateFactory(
    private val itemDelegateFactory: ICItemDelegateFactory
)
