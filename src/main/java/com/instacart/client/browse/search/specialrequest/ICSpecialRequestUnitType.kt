/*
 * A unit choice pairing a raw value with its displayed label.
 */
package com.instacart.client.browse.search.specialrequest

data class ICSpecialRequestUnitType(val value: String, override val label: String) : ICSpinnerItem {
    /**
     * The no-argument form gives an empty value and an empty label.
     */
    constructor() : this("", "")
}
