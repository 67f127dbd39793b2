/*
 * Stateless function object that returns a Section3's content unchanged, typed as CharSequence,
 * for use wherever a one-argument function is expected.
 */
package com.instacart.client.checkout.serviceoptions.v4

import com.instacart.client.serviceoptions.ServiceOptionsQuery

internal object Section3ContentFunction : Function1<ServiceOptionsQuery.Section3, CharSequence> {
    override fun invoke(it: ServiceOptionsQuery.Section3): CharSequence {
        return it.content
    }
}
