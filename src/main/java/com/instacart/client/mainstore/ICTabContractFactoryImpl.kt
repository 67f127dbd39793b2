/*
 * Implements the member-less ICTabContractFactory interface, adding no state or behavior.
 */
package com.instacart.client.mainstore

class ICTabContractFactoryImpl : ICTabContractFactory {
}
