/*
 * Adapts ForbiddenActionReader to list elements: each item of a forbidden-actions list is read as
 * an object and parsed by ForbiddenActionReader.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object ForbiddenActionListItemReader : (ResponseReader.ListItemReader) -> com.instacart.client.orderstatus.DeliveryQuery.ForbiddenAction {
                    override fun invoke(reader: ResponseReader.ListItemReader): DeliveryQuery.ForbiddenAction {
                        return reader.readObject(ForbiddenActionReader)
                    }
                }
