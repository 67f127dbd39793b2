/*
 * Interaction data for adding to cart; it has no fields, so one singleton instance serves every
 * use.
 */
package com.instacart.client.api.items.interaction.interactions

import com.instacart.client.api.items.interaction.ICInteraction

object ICAddToCartInteractionData : ICInteraction.Data
