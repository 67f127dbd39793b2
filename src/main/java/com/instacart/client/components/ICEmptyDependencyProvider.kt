/*
 * A provider that finds nothing and returns null for every name.
 */
package com.instacart.client.components

object ICEmptyDependencyProvider : ICDependencyProvider {
    override fun <T> findComponent(name: String): T? {
        return null
    }
}
