/*
 * Bundles data dependency updates with the time they were serialized.
 */
package com.instacart.client.datadependencies

import com.instacart.client.core.time.Milliseconds

data class ICDataDependenciesEvent(
    val serializedAt: Milliseconds,
    val updates: List<ICDataDependencyUpdate>,
)
