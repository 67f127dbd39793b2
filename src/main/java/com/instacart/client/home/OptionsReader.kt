/*
 * Reads five required strings into a HomeLayoutQuery.Options, in RESPONSE_FIELDS order.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

object OptionsReader : Function1<ResponseReader, HomeLayoutQuery.Options> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.Options {
        // Each value is asserted non-null, so any missing field aborts the parse with a
        // NullPointerException.
        return HomeLayoutQuery.Options(reader.readString(HomeLayoutQuery.Options.RESPONSE_FIELDS[0])!!, reader.readString(HomeLayoutQuery.Options.RESPONSE_FIELDS[1])!!, reader.readString(HomeLayoutQuery.Options.RESPONSE_FIELDS[2])!!, reader.readString(HomeLayoutQuery.Options.RESPONSE_FIELDS[3])!!, reader.readString(HomeLayoutQuery.Options.RESPONSE_FIELDS[4])!!)
    }
}
