/*
 * Defers a binding action: invoking this no-argument function runs the stored action on the stored
 * binding.
 */
package com.instacart.client.express.modules.partnershipoffers

import androidx.viewbinding.ViewBinding

class ICPartnershipOffersBindAction(
    private val action: (binding: ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {
    override fun invoke() = action(binding)
}
