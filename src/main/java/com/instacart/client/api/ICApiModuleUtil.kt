/*
 * Returns the first module whose type matches, cast unchecked to T, or the default when none
 * matches.
 */
package com.instacart.client.api

@JvmOverloads
fun <T: ICApiModule> Collection<ICApiModule>.findApiModule(type: String, default: T? = null): T? {
    val module = firstOrNull { it.type == type }
    @Suppress("UNCHECKED_CAST")
    return module as? T ?: default
}
