/*
 * getSentinelValue returns the constant -1, boxed as Any, on every call.
 */
package com.instacart.client.debug

class ICDebugDecorator(value: Int) {

    fun getSentinelValue(): Any {
        return -1
    }
}
