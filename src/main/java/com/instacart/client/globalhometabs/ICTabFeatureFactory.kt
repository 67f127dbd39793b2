/*
 * Holds the tabs' key and one factory per global home tab. It builds the home tab feature and
 * wires it to publish load ids into a shared relay.
 */
package com.instacart.client.globalhometabs

import com.jakewharton.rxrelay3.BehaviorRelay

class ICTabFeatureFactory(
    val key: ICGlobalHomeTabsKey,
    val homeFeatureFactory: ICHomeTabFeatureFactory,
    val ordersFeatureFactory: ICOrdersTabFeatureFactory,
    val searchTabFeatureFactory: ICSearchTabFeatureFactory,
    val pickupTabTabFeatureFactory: ICPickupTabFeatureFactory,
    val dealsTabTabFeatureFactory: ICDealsTabFeatureFactory,
    val exploreTabFeatureFactory: ICExploreTabFeatureFactory
) {
    /**
     * A BehaviorRelay keeps the latest accepted id and replays it to each new subscriber. It stays
     * empty until the home feature reports an id.
     */
    val homeLoadIdRelay: BehaviorRelay<String> = BehaviorRelay.create()

    /**
     * The home tab's feature; the home load ids it reports are replayed through homeLoadIdRelay.
     */
    fun homeFeature(): ICTabFeature = homeFeatureFactory.create(key) { homeLoadIdRelay.accept(it) }
}
