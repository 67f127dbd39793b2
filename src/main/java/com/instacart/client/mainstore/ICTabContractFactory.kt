/*
 * Declares an interface with no members, implemented by ICTabContractFactoryImpl.
 */
package com.instacart.client.mainstore

interface ICTabContractFactory {
}
