package com.instacart.client.vehicleinfo

sealed class ICPickupVehicleInfoEffect {
    /**
     * params holds non-null values, but toBundle also skips nulls when it receives them.
     */
    data class AddParams(
        val params: Map<String, Any>
    ) : ICPickupVehicleInfoEffect()

    /**
     * Set enabled state of the primary button.
     */
    data class SetPrimaryButtonEnabled(
        val isEnabled: Boolean
    ) : ICPickupVehicleInfoEffect()
}
