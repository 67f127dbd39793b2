/*
 * Contract for requesting the deletion of an address by its id.
 */
package com.instacart.client.address.graphql

interface ICDeleteAddressRepo {
    fun delete(addressId: String)
}
