/*
 * Marks a type as carrying a list of ICDynamicallyRequires entries.
 */
package com.instacart.client.api.dynamicdata

interface DynamicallyRequires {
    val dynamicallyRequires: List<ICDynamicallyRequires>
}
