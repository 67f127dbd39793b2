/*
 * Binds a standalone row model to its view by applying the optional background color and filling
 * the inner adapter with either one lockup marker or the row's cards. On first load it posts the
 * next-page callback so that it runs later.
 */
package com.instacart.client.ui.itemcards

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.ui.databinding.IcItemCardRowBinding

internal class StandaloneBinder(
    private val binding: ViewBinding,
    private val adapter: ICSimpleDelegatingAdapter
) : (ICItemCardStandalone) -> Unit {
    override fun invoke(standaloneRow: ICItemCardStandalone) {
        binding as IcItemCardRowBinding

        val bgColor = standaloneRow.backgroundColor
        // With a null color the root keeps whatever background it already had, including one set
        // by an earlier bind of a reused view.
        if (bgColor != null) {
            binding.rootView.setBackgroundColor(bgColor.value(binding.rootView))
        }

        // While loading, the list holds exactly one ICItemCardStandaloneLockup; when firstLoad is
        // true, any cards already present are replaced by it too.
        if (standaloneRow.showLoading()) {
            val list = arrayListOf<Any>()
            repeat(1) {
                list.add(ICItemCardStandaloneLockup)
            }
            adapter.applyChanges(list)
        } else adapter.applyChanges(standaloneRow.itemCards)

        // Posting to the root view queues onLoadNextPage to run after this bind returns rather
        // than inside it.
        if (standaloneRow.firstLoad) {
            binding.rootView.post(
                StandaloneLoadNextPageRunnable(standaloneRow)
            )
        }
    }
}
