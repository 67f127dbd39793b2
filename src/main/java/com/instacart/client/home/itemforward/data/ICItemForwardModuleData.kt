/*
 * Carries an item-forward module's configuration before any items are loaded. A sealed query type
 * picks which retailer collection to fetch, and sealed visibility conditions decide when the
 * module shows.
 */
package com.instacart.client.home.itemforward.data

data class ICItemForwardModuleData(
    val id: String,
    val title: String,
    val dataQuery: DataQuery,
    val visibilityConditions: List<VisibilityConditions>,
    val priceQuickAddVisibility: String,
    val filterNonConfigurableItems: Boolean,
    val trackingProperties: Map<String, Any>
) {
    sealed interface DataQuery {
        val retailerId: String
        val slug: String

        data class CollectionSubjects(override val retailerId: String, override val slug: String, val subjectId: String, val filters: List<Pair<String, String>>) : DataQuery
    }

    sealed interface VisibilityConditions {
        /**
         * Start and end keep hours and minutes in separate fields, and nothing here checks their
         * ranges or order.
         */
        data class TimeOfDay(val startHour: Int, val endHour: Int, val startMinute: Int, val endMinute: Int) : VisibilityConditions
    }
}
