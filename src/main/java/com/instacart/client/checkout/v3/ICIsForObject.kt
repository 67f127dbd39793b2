/*
 * Lets an item say whether it handles a given object of any type.
 */
package com.instacart.client.checkout.v3

interface ICIsForObject {
    fun isForObject(item: Any): Boolean
}
