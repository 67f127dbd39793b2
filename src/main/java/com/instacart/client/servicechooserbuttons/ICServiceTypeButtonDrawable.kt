package com.instacart.client.servicechooserbuttons

/**
 * The look of a service type (delivery, pickup) button, after the state of that service.
 */
class ICServiceTypeButtonDrawable {
    enum class State {
        SELECTED,
        AVAILABLE,
        DISABLED
    }
}
