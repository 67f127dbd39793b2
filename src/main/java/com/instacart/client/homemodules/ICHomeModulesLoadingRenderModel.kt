/*
 * Describes placeholder rows shown while home modules load, in a category kind or a store kind.
 */
package com.instacart.client.homemodules

import com.instacart.client.core.randomUUID
import com.instacart.client.models.ICIdentifiable

sealed class ICHomeModulesLoadingRenderModel : ICIdentifiable {
    /**
     * Each construction without an explicit id calls randomUUID for its default.
     */
    data class Category(override val id: String = randomUUID()) : ICHomeModulesLoadingRenderModel()
    data class Store(override val id: String = randomUUID()) : ICHomeModulesLoadingRenderModel()
}
