/*
 * Lifecycle contract for a scope: one call sets it up, the other tears it down.
 */
package com.instacart.client.core

interface ICScopeManager {
    fun destroy()
    fun initialize()
}
