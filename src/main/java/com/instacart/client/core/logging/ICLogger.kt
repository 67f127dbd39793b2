/*
 * Contract for one logging backend: it is checked with isEnabled, initialized once, and then
 * filtered per call with isLoggable before log.
 */
package com.instacart.client.core.logging

interface ICLogger {
    val name: String

    fun identify(userId: String)

    fun initialize()

    fun isEnabled(): Boolean

    fun isLoggable(tag: String?, priority: Int): Boolean

    fun log(priority: Int, tag: String?, message: String, t: Throwable?)
}
