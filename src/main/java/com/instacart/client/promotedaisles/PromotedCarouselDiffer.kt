/*
 * Diffs promoted aisles carousel render models. Any two are treated as the same item, so a change
 * rebinds the one row in place with the new model as payload.
 */
package com.instacart.client.promotedaisles

import com.instacart.client.core.recycler.diff.ICDiffer

class PromotedCarouselDiffer : ICDiffer<Any> {
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        // These casts throw if either value is not a carousel render model.
        new as ICPromotedAislesCarouselRenderModel
        old as ICPromotedAislesCarouselRenderModel
        return true
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        return old == new
    }

    override fun getChangePayload(old: Any, new: Any): Any {
        new as ICPromotedAislesCarouselRenderModel
        old as ICPromotedAislesCarouselRenderModel
        return new
    }
}
