package com.instacart.client.categoryforward.network

interface ICCategoryForwardEtaQueryRepo {
    /**
     * etaSeconds is whole seconds, truncated from a parsed float.
     */
    data class EtaOutput(
        val retailerId: String,
        val etaString: String?,
        val etaSeconds: Long
    )
}
