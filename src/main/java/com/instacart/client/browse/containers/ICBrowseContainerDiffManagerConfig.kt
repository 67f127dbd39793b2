/*
 * Configures the diff manager builder for browse containers; invoking it leaves the builder
 * unchanged.
 */
package com.instacart.client.browse.containers

import com.instacart.client.core.recycler.diff.ICTypedDiffManager

internal object ICBrowseContainerDiffManagerConfig: (ICTypedDiffManager.Builder) -> Unit {
    override fun invoke(diffManagerBuilder: ICTypedDiffManager.Builder) {
    }
}
