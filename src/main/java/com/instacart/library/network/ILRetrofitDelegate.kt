/*
 * Contract for objects that can execute a request and retry it.
 */
package com.instacart.library.network

interface ILRetrofitDelegate {
    fun executeRequest()
    fun retry()
}
