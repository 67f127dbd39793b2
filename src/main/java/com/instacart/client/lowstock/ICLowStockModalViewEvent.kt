/*
 * Two view events: open the modal for a container path, or close it.
 */
package com.instacart.client.lowstock

internal sealed class ICLowStockModalViewEvent {
    object CloseModal : ICLowStockModalViewEvent()
    data class ShowModal(val containerPath: String) : ICLowStockModalViewEvent()
}
