package com.instacart.client.primitive

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Type references for the supported dynamic data keys.
 */
class ICDynamicDataMap {

    /**
     * Mutable and empty at construction: keys with no entry have no registered type reference.
     */
    val supportedDataTypes = mutableMapOf<String, TypeReference<out Any>>()

}
