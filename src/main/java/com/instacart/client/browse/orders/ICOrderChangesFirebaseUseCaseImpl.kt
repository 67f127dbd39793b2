/*
 * Turns Firebase data changes for a config into order change events. mapDataSnapshot parses each
 * snapshot into zero or one ICOrderChangesFirebaseEvent. After an error, the resulting stream
 * subscribes to the Firebase source again.
 */
package com.instacart.client.browse.orders

import com.google.firebase.database.DataSnapshot
import com.instacart.client.firebase.ICFirebaseDatabaseConfig
import com.instacart.client.firebase.ICFirebaseService
import com.instacart.client.firebase.orderchanges.ICOrderChangesFirebaseEvent
import com.instacart.client.firebase.orderchanges.ICOrderChangesFirebaseEvent.OrderItemChange
import com.instacart.client.firebase.orderchanges.ICOrderChangesFirebaseUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal class ICOrderChangesFirebaseUseCaseImpl constructor(
    private val firebaseService: ICFirebaseService
) : ICOrderChangesFirebaseUseCase {

    override fun getUpdateStream(config: ICFirebaseDatabaseConfig): Observable<ICOrderChangesFirebaseEvent> {
        return firebaseService.dataChanges(config)
            .flatMap(::mapDataSnapshot, false)
            .retry(Long.MAX_VALUE)
    }

    companion object {
        /**
         * A snapshot missing either order_delivery or order_item gives an empty source rather than
         * an error, so flatMap drops it.
         */
        fun mapDataSnapshot(snapshot: DataSnapshot): ObservableSource<ICOrderChangesFirebaseEvent> {
            val event = if (snapshot.hasChild("order_delivery") && snapshot.hasChild("order_item")) {
                // A missing id has a null value, and toString turns that into the text null rather
                // than failing.
                val id = snapshot.child("order_delivery").child("id").value.toString()

                val orderItem = snapshot.child("order_item")
                // This converts the child's value, like the delivery id.
                val orderItemId = orderItem.child("id").value.toString()

                val items = mutableListOf<OrderItemChange>()
                val orderItemChanges = orderItem.child("order_item_changes")
                for (childSnapshot in orderItemChanges.children) {
                    // An absent key reads as an empty string, so a change with no id or response
                    // is still added.
                    fun findKeyOrDefault(key: String): String {
                        return if (childSnapshot.hasChild(key)) {
                            childSnapshot.child(key).value.toString()
                        } else {
                            ""
                        }
                    }

                    val id = findKeyOrDefault("id")
                    val response = findKeyOrDefault("response")
                    // A non-numeric or empty id gives longId 0; isApproved holds only for the exact
                    // lowercase response "approved".
                    items.add(OrderItemChange(
                        id = id,
                        longId = id.toLongOrNull() ?: 0L,
                        response = response,
                        isApproved = "approved" == response
                    ))
                }

                // Orders the changes by the natural ordering of OrderItemChange, which must be
                // Comparable for sort() to compile.
                items.sort()

                ICOrderChangesFirebaseEvent(
                    deliveryId = id,
                    orderItem = ICOrderChangesFirebaseEvent.OrderItem(orderItemId, items)
                )
            } else {
                null
            }
            return if (event == null) {
                Observable.empty()
            } else {
                Observable.just(event)
            }
        }
    }
}
