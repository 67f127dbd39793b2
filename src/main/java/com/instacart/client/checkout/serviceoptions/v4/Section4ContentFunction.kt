/*
 * Stateless function object that returns a Section4's content unchanged, typed as CharSequence,
 * for use wherever a one-argument function is expected.
 */
package com.instacart.client.checkout.serviceoptions.v4

import com.instacart.client.serviceoptions.ServiceOptionsQuery

internal object Section4ContentFunction : Function1<ServiceOptionsQuery.Section4, CharSequence> {
    override fun invoke(it: ServiceOptionsQuery.Section4): CharSequence {
        return it.content
    }
}
