/*
 * A stateless singleton, so every loading item is the same value.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

internal object ICLoadingTierRenderModel
