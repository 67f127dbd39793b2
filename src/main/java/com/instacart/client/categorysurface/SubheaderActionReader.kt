/*
 * Reads a subheader Action from the first three response fields; the first two are required and
 * throw on null through !!, while the third may be null.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Action

internal object SubheaderActionReader : Function1<ResponseReader, Action> {
    override fun invoke(reader: ResponseReader): Action {
        return Action(reader.readString(Action.RESPONSE_FIELDS[0])!!, reader.readString(Action.RESPONSE_FIELDS[1])!!, reader.readString(Action.RESPONSE_FIELDS[2]))
    }
}
