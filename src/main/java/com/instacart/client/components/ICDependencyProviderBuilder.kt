/*
 * Collects providers in registration order and wraps them in one aggregate. Earlier registrations
 * win when names clash, and types are keyed by their Java class name.
 */
package com.instacart.client.components

import kotlin.reflect.KClass

class ICDependencyProviderBuilder {

    private val registrations: MutableList<ICDependencyProvider> = mutableListOf()

    fun build(): ICDependencyProvider {
        // The aggregate keeps this same list, so registrations made after build also reach the
        // built provider.
        return ICAggregateDependencyProvider(registrations)
    }

    fun <T : Any> register(claz: KClass<T>, factory: () -> T): ICDependencyProviderBuilder {
        // The factory runs again on every matching lookup.
        registrations.add(ICSingleFactoryDependencyProvider(claz.java.name, factory))
        return this
    }

    fun <T : Any> register(claz: KClass<T>, value: T): ICDependencyProviderBuilder {
        return register(claz.java, value)
    }

    fun <T : Any> register(c: Class<T>, o: T): ICDependencyProviderBuilder {
        registrations.add(ICSingleValueDependencyProvider(c.name, o))
        return this
    }

    fun register(provider: ICDependencyProvider): ICDependencyProviderBuilder {
        registrations.add(provider)
        return this
    }
}
