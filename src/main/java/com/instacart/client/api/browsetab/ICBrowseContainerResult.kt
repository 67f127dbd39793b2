/*
 * Pairs a browse container request with the container it produced.
 */
package com.instacart.client.api.browsetab

import com.instacart.client.api.containers.ICContainer

data class ICBrowseContainerResult(
    val request: ICBrowseContainerRequest,
    val result: ICContainer
)
