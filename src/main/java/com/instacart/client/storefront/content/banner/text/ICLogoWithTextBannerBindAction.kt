/*
 * Wraps a callback that takes a view binding, together with one stored binding, into a no-argument
 * function that applies the callback to that binding.
 */
package com.instacart.client.storefront.content.banner.text

import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ICLogoWithTextBannerBindAction(private val thisRun: Function1<@ParameterName(name = "binding") ViewBinding, Unit>, private val binding: ViewBinding) : Function0<Unit> {
    override fun invoke() {
        thisRun.invoke(binding)
    }
}
