/*
 * A singleton function object that parses a FormattedString fragment from a ResponseReader by
 * delegating to FormattedString.invoke, for use as a reader-to-FormattedString function.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString
import kotlin.jvm.internal.Lambda

/**
 * Arity 1 in Lambda matches the single reader parameter.
 */
internal object PromotionLoginScreenStringFormattedFragmentsFormattedStringReader :
    Lambda<FormattedString>(1), Function1<@ParameterName("reader") ResponseReader, FormattedString> {
    override fun invoke(reader: ResponseReader): FormattedString {
        return FormattedString.invoke(reader)
    }
}
