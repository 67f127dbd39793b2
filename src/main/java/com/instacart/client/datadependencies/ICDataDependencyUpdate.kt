/*
 * Records one dependency update as a timestamp plus a type string.
 */
package com.instacart.client.datadependencies

import com.instacart.client.core.time.Milliseconds

data class ICDataDependencyUpdate(
    val timeStamp: Milliseconds,
    val type: String,
)
