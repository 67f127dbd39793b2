/*
 * Writes the cart parameters into the map, then the birthdate parameters; a null birthdate adds
 * nothing.
 */
package com.instacart.client.api.v2

import com.instacart.client.api.cart.ICCartParameter

data class ICAddItemsToOrderParameters(
    val cartParameter: ICCartParameter,
    val birthdateParameter: ICBirthdateParameter?
) {
    fun apply(map: MutableMap<String, Any>) {
        cartParameter.apply(map)
        birthdateParameter?.apply(map)
    }
}
