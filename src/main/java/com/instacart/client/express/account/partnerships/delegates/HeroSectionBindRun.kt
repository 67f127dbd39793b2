/*
 * Each time this is invoked, it runs the stored function once against the stored view binding.
 */
package com.instacart.client.express.account.partnerships.delegates

import androidx.viewbinding.ViewBinding

internal class HeroSectionBindRun(
    val thisRun: (ViewBinding) -> Unit,
    val binding: ViewBinding,
) : () -> Unit {

    override fun invoke() {
         thisRun(binding)
    }
}
