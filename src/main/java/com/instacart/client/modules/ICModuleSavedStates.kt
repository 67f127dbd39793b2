/*
 * Immutable map of saved module states, read back by string key as a requested class.
 */
package com.instacart.client.modules

data class ICModuleSavedStates constructor(val savedModules: Map<String, Any> = emptyMap()) {

    /**
     * Returns null when the key is absent, and Class.cast throws ClassCastException if the stored
     * value is not of stateClass.
     */
    fun <T: Any> getSavedModuleState(key: String, stateClass: Class<T>): T? {
        return savedModules[key]?.let {
            stateClass.cast(it)
        }
    }

    companion object {
        val EMPTY = ICModuleSavedStates()
    }
}
