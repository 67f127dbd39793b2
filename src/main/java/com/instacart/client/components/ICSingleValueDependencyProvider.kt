/*
 * Answers a single name with one stored value and returns null for any other name.
 */
package com.instacart.client.components

class ICSingleValueDependencyProvider<K>(
    private val name: String,
    private val value: K
) : ICDependencyProvider {

    override fun <T> findComponent(name: String): T? {
        return when {
            this.name == name -> return value as T?
            else -> null
        }
    }
}
