/*
 * Holds the progress toward one tracking goal for one ad. The required set is fixed once, at
 * construction, from adType and trackingType. The fulfilled set collects event types as the
 * tracker adds them. The tracker adds only types that appear in required, then asks isComplete,
 * which decides per trackingType whether enough have arrived. Because fulfilled is not a
 * constructor parameter, it takes no part in the generated equals, hashCode or copy, and copy
 * yields a state with an empty fulfilled set.
 */
package com.instacart.analytics.mrc

data class ICMRCAnalyticsState(
    val adType: ICMRCAnalyticsAdType,
    val trackingType: ICMRCAnalyticsTrackingType,
) {
    /**
     * The nested whens are exhaustive over both enums, so a new enum value needs a branch here and
     * in isComplete. Example: FEATURED_PRODUCT with TRACKED_CREATIVE requires three loaded events,
     * while DISPLAY_BANNER needs only ON_IMAGE_LOADED.
     */
    val required: Set<ICMRCAnalyticsEventType> = when (adType) {
        ICMRCAnalyticsAdType.FEATURED_PRODUCT -> {
            when (trackingType) {
                ICMRCAnalyticsTrackingType.LOAD_CREATIVE -> {
                    setOf(ICMRCAnalyticsEventType.ON_CREATIVE_LOADED)
                }
                ICMRCAnalyticsTrackingType.VIEWABLE_1PX_CREATIVE -> {
                    setOf(ICMRCAnalyticsEventType.ON_CREATIVE_1PX_VIEWED)
                }
                ICMRCAnalyticsTrackingType.VIEWABLE_CREATIVE -> {
                    setOf(ICMRCAnalyticsEventType.ON_CREATIVE_VIEWED)
                }
                ICMRCAnalyticsTrackingType.TRACKED_CREATIVE -> {
                    setOf(
                        ICMRCAnalyticsEventType.ON_ITEM_LOADED,
                        ICMRCAnalyticsEventType.ON_IMAGE_LOADED,
                        ICMRCAnalyticsEventType.ON_PRICE_LOADED
                    )
                }
                ICMRCAnalyticsTrackingType.BEGIN_TO_RENDER_CREATIVE -> {
                    setOf(
                        ICMRCAnalyticsEventType.ON_ITEM_RENDERED,
                        ICMRCAnalyticsEventType.ON_IMAGE_RENDERED,
                        ICMRCAnalyticsEventType.ON_PRICE_RENDERED
                    )
                }
            }
        }
        ICMRCAnalyticsAdType.DISPLAY_BANNER -> {
            when (trackingType) {
                ICMRCAnalyticsTrackingType.LOAD_CREATIVE -> {
                    setOf(ICMRCAnalyticsEventType.ON_CREATIVE_LOADED)
                }
                ICMRCAnalyticsTrackingType.VIEWABLE_1PX_CREATIVE -> {
                    setOf(ICMRCAnalyticsEventType.ON_CREATIVE_1PX_VIEWED)
                }
                ICMRCAnalyticsTrackingType.VIEWABLE_CREATIVE -> {
                    setOf(ICMRCAnalyticsEventType.ON_CREATIVE_VIEWED)
                }
                ICMRCAnalyticsTrackingType.TRACKED_CREATIVE -> {
                    setOf(ICMRCAnalyticsEventType.ON_IMAGE_LOADED)
                }
                ICMRCAnalyticsTrackingType.BEGIN_TO_RENDER_CREATIVE -> {
                    setOf(ICMRCAnalyticsEventType.ON_IMAGE_RENDERED)
                }
            }
        }
        ICMRCAnalyticsAdType.PROMOTED_AISLES -> {
            when (trackingType) {
                ICMRCAnalyticsTrackingType.LOAD_CREATIVE -> {
                    setOf(ICMRCAnalyticsEventType.ON_CREATIVE_LOADED)
                }
                ICMRCAnalyticsTrackingType.VIEWABLE_1PX_CREATIVE -> {
                    setOf(ICMRCAnalyticsEventType.ON_CREATIVE_1PX_VIEWED)
                }
                ICMRCAnalyticsTrackingType.VIEWABLE_CREATIVE -> {
                    setOf(ICMRCAnalyticsEventType.ON_CREATIVE_VIEWED)
                }
                // With an empty set nothing can be added to fulfilled, and isComplete compares
                // sizes, so 0 == 0 makes a fresh state complete at once.
                ICMRCAnalyticsTrackingType.TRACKED_CREATIVE -> {
                    emptySet()
                }
                // Here isComplete needs a non-empty fulfilled set, which an empty required set can
                // never produce, so this state stays incomplete.
                ICMRCAnalyticsTrackingType.BEGIN_TO_RENDER_CREATIVE -> {
                    emptySet()
                }
            }
        }
    }

    /**
     * This set is mutated in place by the tracker's subscriber. It holds no duplicates and only
     * members of required.
     */
    val fulfilled: MutableSet<ICMRCAnalyticsEventType> = mutableSetOf()

    /**
     * The first three tracking types each need their single event. For TRACKED_CREATIVE, equal
     * sizes mean every required type arrived, because fulfilled is a subset of required. Example
     * for FEATURED_PRODUCT: item and image loaded gives 2 vs 3, so false; price loaded next gives
     * 3 == 3, so true.
     */
    fun isComplete(): Boolean {
        return when (trackingType) {
            ICMRCAnalyticsTrackingType.LOAD_CREATIVE -> {
                (fulfilled.contains(ICMRCAnalyticsEventType.ON_CREATIVE_LOADED))
            }
            ICMRCAnalyticsTrackingType.VIEWABLE_1PX_CREATIVE -> {
                (fulfilled.contains(ICMRCAnalyticsEventType.ON_CREATIVE_1PX_VIEWED))
            }
            ICMRCAnalyticsTrackingType.VIEWABLE_CREATIVE -> {
                (fulfilled.contains(ICMRCAnalyticsEventType.ON_CREATIVE_VIEWED))
            }
            ICMRCAnalyticsTrackingType.TRACKED_CREATIVE -> {
                (fulfilled.size == required.size)
            }
            // FEATURED_PRODUCT needs all three rendered events. The other ad types complete on any
            // one rendered event.
            ICMRCAnalyticsTrackingType.BEGIN_TO_RENDER_CREATIVE -> {
                when (adType) {
                    ICMRCAnalyticsAdType.FEATURED_PRODUCT -> {
                        (fulfilled.size == required.size)
                    }
                    ICMRCAnalyticsAdType.DISPLAY_BANNER -> {
                        (!fulfilled.isEmpty())
                    }
                    ICMRCAnalyticsAdType.PROMOTED_AISLES -> {
                        (!fulfilled.isEmpty())
                    }
                }
            }
        }
    }
}
