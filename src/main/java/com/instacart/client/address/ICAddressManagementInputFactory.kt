/*
 * Contract that maps an ICAddressManagementKey to the Input that ICAddressManagementFormula uses.
 */
package com.instacart.client.address

import com.instacart.client.address.management.ICAddressManagementFormula
import com.instacart.client.address.management.ICAddressManagementKey

interface ICAddressManagementInputFactory {
    fun create(key: ICAddressManagementKey): ICAddressManagementFormula.Input
}
