package com.instacart.client.itemdetail.container

import com.instacart.client.api.items.interaction.ICInteraction

/**
 * Marker interface bound to an interaction data type; it declares no members.
 */
interface ICInteractionDataQty<T: ICInteraction.Data>
