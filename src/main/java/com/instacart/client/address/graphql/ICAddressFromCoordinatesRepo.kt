package com.instacart.client.address.graphql

/**
 * Marker type; fetch is only reachable through the implementation.
 */
interface ICAddressFromCoordinatesRepo {
}
