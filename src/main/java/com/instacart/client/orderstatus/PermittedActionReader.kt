/*
 * Reads one permitted-actions list element as a string and maps it to OrdersOrderAction. It
 * mirrors PermittedActionsWriter, which writes each value's rawValue.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderAction

internal object PermittedActionReader : (ResponseReader.ListItemReader) -> OrdersOrderAction {
                        override fun invoke(reader: ResponseReader.ListItemReader): OrdersOrderAction {
                            return OrdersOrderAction.safeValueOf(reader.readString())
                        }
                    }
