/*
 * Interface with no members, so callers cast to the implementation to fetch.
 */
package com.instacart.client.address.graphql

interface ICAddressManagementUseCase
