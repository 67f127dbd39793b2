/*
 * Implemented by objects that expose a prefetch() call.
 */
package com.instacart.client.modules.sections

interface ICPrefetchable {
    fun prefetch()
}
