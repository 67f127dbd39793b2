/*
 * An ICIsForObject that turns one item of type T into a list of untyped models.
 */
package com.instacart.client.checkout.v3

interface ICModelBuilder<T> : ICIsForObject {
    fun build(item: T): List<Any>
}
