package com.instacart.client.vehicleinfo

/**
 * State of the pickup vehicle info screen; the primary button is the form's save button.
 */
class ICPickupVehicleInfoState {

    data class PrimaryButtonState(
        val label: String,
        val isEnabled: Boolean,
        val onClick: () -> Unit
    )
}
