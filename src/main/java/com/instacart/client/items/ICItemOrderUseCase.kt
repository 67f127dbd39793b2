/*
 * Keeps one untyped dependency, chosen by the constructor, and casts it in each member: create
 * reads a label through a resource locator, itemQuantityStream reads quantities through an order
 * update service, and merge folds records into a map. A member called on an instance built with a
 * different constructor fails its cast with a ClassCastException, so each instance serves only the
 * members that match its dependency.
 */
package com.instacart.client.items

import com.apollographql.apollo.cache.normalized.Record
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.drawer.ICNavigationDrawerIconFactory
import com.instacart.client.drawer.model.ICMenuItem
import com.instacart.client.items.order.ICOrderItemUpdateService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import java.math.BigDecimal

// orderService holds an ICOrderItemUpdateService, an ICResourceLocator or a record map,
// depending on the constructor used; each member expects the matching kind.
class ICItemOrderUseCase private constructor(
    val orderService: Any
) {

    constructor(orderService: ICOrderItemUpdateService) : this(orderService as Any)

    constructor(orderService: ICResourceLocator) : this(orderService as Any)

    /**
     * Starts with an empty insertion-ordered map, which is the only form merge can cast to.
     */
    constructor() : this(LinkedHashMap<String, Record>())

    fun create(
        labelRes: Int,
        iconRes: Int,
        onSelected: () -> Unit
    ): ICMenuItem {
        // The same localized string fills both text arguments of the menu item.
        val name = (orderService as ICResourceLocator).getString(labelRes)
        return ICMenuItem(
            name,
            name,
            ICNavigationDrawerIconFactory.create(iconRes),
            false,
            onSelected
        )
    }

    fun itemQuantityStream(legacyItemId: ICLegacyItemId, orderId: String): Observable<ICItemQuantity> {
        // An empty orderId never reaches the service and emits a single zero quantity with no
        // measure, equal in content to ICItemQuantity.EMPTY.
        return if (orderId.isEmpty()) {
            ObservableJust(ICItemQuantity(BigDecimal.ZERO, null))
        } else {
            (orderService as ICOrderItemUpdateService).orderItemUpdateStream(orderId, legacyItemId)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun merge(record: Record): Set<String> {
        val records = orderService as MutableMap<String, Record>
        val storedRecord = records[record.key]
        // The first record under a key is stored as it is and reports no changed keys. Later
        // records with that key merge into the stored one, which returns the keys that mergeWith
        // reports as changed.
        return if (storedRecord == null) {
            records[record.key] = record
            emptySet<String>()
        } else {
            storedRecord.mergeWith(record)
        }
    }
}
