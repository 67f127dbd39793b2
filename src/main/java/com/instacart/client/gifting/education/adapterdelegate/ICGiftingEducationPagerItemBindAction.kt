/*
 * Defers binding: each invoke passes the stored binding to the stored bind function.
 */
package com.instacart.client.gifting.education.adapterdelegate

import androidx.viewbinding.ViewBinding

class ICGiftingEducationPagerItemBindAction(
    private val bindView: Function1<ViewBinding, Unit>,
    private val binding: ViewBinding
) : Function0<Unit> {
    override fun invoke() {
        bindView.invoke(binding)
    }
}
