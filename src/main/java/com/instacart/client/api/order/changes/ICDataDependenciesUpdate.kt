/*
 * Jackson-mapped payload whose "meta" object carries a list of ICDataDependency entries.
 */
package com.instacart.client.api.order.changes

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.containers.ICDataDependency

data class ICDataDependenciesUpdate(
    @JsonProperty("meta")
    val meta: Meta
) {
    /**
     * The default keeps the list empty when none is given.
     */
    data class Meta(
        @JsonProperty("data_dependencies")
        val dataDependencies: List<ICDataDependency> = emptyList(),
    )
}
