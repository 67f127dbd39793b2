/*
 * Exposes top and bottom margin multipliers supplied by implementing models such as ICButton.
 */
package com.instacart.client.api.primitive

interface HasMarginMutliplier {
    val marginTopMultiplier: Float
    val marginBottomMultiplier: Float
}
