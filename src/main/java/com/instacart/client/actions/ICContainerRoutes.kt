/*
 * Holds the container paths and the initial path, and builds a deeplink route table from those
 * paths to test whether a URI points at a container.
 */
package com.instacart.client.actions

import android.net.Uri
import com.instacart.client.deeplink.ICDeeplinkRoutes
import com.instacart.client.deeplink.isValid

data class ICContainerRoutes(
    val containerPaths: List<String>,
    val initialContainerPath: String
) {
    /**
     * Built once per instance; copy creates a new table from the copy's paths.
     */
    val containerRouter: ICDeeplinkRoutes = ICDeeplinkRoutes().apply { addRoute(containerPaths) }

    fun isSupportedContainerPath(uri: Uri?): Boolean {
        // A null URI is unsupported without consulting the table.
        return uri != null && containerRouter.isValid(uri)
    }

    companion object {
        val Empty = ICContainerRoutes(emptyList(), "")
    }
}
