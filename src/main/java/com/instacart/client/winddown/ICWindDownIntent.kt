/*
 * User actions from the wind down rows, passed to the input's callbacks.
 */
package com.instacart.client.winddown

sealed class ICWindDownIntent {
    data class RetailerClickIntent(
        val retailerId: String,
        val containerPath: String
    ) : ICWindDownIntent()

    object StoreChooserIntent : ICWindDownIntent()
}
