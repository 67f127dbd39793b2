/*
 * Holds navigation data from the async fetch; it is null until a content result arrives.
 */
package com.instacart.client.browse.containers.header

import com.instacart.client.api.modules.nav.ICContainerNavigationData

data class ICNavigationLinkState(
    val filterPillsData: ICContainerNavigationData? = null
)
