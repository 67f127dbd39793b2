/*
 * Writes a list of ForbiddenAction objects as list items, each through the element's own
 * marshaller().
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseWriter

object ForbiddenActionsWriter : (List<DeliveryQuery.ForbiddenAction>?, ResponseWriter.ListItemWriter) -> Unit {
                    override fun invoke(value: List<DeliveryQuery.ForbiddenAction>?, listItemWriter: ResponseWriter.ListItemWriter) {
                        // With a null list, the ?. skips the loop and no items are written.
                        value?.forEach { value ->
                            listItemWriter.writeObject(value.marshaller())
                        }
                    }
                }
