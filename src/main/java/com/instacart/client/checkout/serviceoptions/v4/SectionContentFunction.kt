/*
 * Stateless function object that returns a Section's content unchanged, typed as CharSequence, for
 * use wherever a one-argument function is expected.
 */
package com.instacart.client.checkout.serviceoptions.v4

import com.instacart.client.serviceoptions.ServiceOptionsQuery

internal object SectionContentFunction : Function1<ServiceOptionsQuery.Section, CharSequence> {
    override fun invoke(section: ServiceOptionsQuery.Section): CharSequence {
        return section.content
    }
}
