/*
 * Resolves a component name by asking a list of providers in turn.
 */
package com.instacart.client.components

class ICAggregateDependencyProvider(
    private val providers: List<ICDependencyProvider>
) : ICDependencyProvider {

    override fun <T> findComponent(name: String): T? {
        for (p in providers) {
            val result = p.findComponent<T>(name)
            // The first non-null result wins, so earlier providers shadow later ones.
            if (result != null) {
                return result
            }
        }
        return null
    }
}
