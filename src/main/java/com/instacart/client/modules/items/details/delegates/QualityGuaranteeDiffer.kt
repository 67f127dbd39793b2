/*
 * Diff rules for quality guarantee rows. Any two items count as the same row, contents are
 * compared with the render model's equals, and the new model is the change payload.
 */
package com.instacart.client.modules.items.details.delegates

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.qualityguarantee.ICQualityGuaranteeRenderModel

class QualityGuaranteeDiffer : ICDiffer<Any> {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // This is always true, so a changed model counts as an update to the existing row rather
        // than a removal plus insertion.
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as ICQualityGuaranteeRenderModel) == (newItem as ICQualityGuaranteeRenderModel)
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return newItem as ICQualityGuaranteeRenderModel
    }
}
