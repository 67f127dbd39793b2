/*
 * Writes a list of OrdersOrderAction values as plain strings using each value's rawValue, the form
 * PermittedActionReader parses back.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.OrdersOrderAction

object PermittedActionsWriter : (List<OrdersOrderAction>?, ResponseWriter.ListItemWriter) -> Unit {
                    override fun invoke(value: List<OrdersOrderAction>?, listItemWriter: ResponseWriter.ListItemWriter) {
                        // With a null list, nothing is written.
                        value?.forEach { value ->
                            listItemWriter.writeString(value.rawValue)
                        }
                    }
                }
