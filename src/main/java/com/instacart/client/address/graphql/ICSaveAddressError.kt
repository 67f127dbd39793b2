/*
 * Runtime exception that carries a list of error type strings.
 */
package com.instacart.client.address.graphql

class ICSaveAddressError(val errorTypes: List<String>) : RuntimeException()
