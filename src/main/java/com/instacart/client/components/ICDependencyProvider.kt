/*
 * Contract for looking up a component by a string name, giving null when it is absent.
 */
package com.instacart.client.components

interface ICDependencyProvider {
    fun <T> findComponent(name: String): T?
}
