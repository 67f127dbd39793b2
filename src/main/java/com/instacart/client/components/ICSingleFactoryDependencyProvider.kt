/*
 * Answers a single name by calling its factory on every match.
 */
package com.instacart.client.components

class ICSingleFactoryDependencyProvider<K>(
    private val name: String,
    private val factory: () -> K
) : ICDependencyProvider {

    override fun <T> findComponent(name: String): T? {
        return when {
            // This is an unchecked cast, so a type mismatch fails at the caller.
            this.name == name -> return factory.invoke() as T?
            else -> null
        }
    }
}
