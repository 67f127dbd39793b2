/*
 * Drives the delivery-option screen. Arguments passed to prepare go into the use case's relay. The
 * chain that attach subscribes waits for user data to load, then loads the order and its
 * delivery-fee data for the latest arguments, pairs each event with the public keys, and renders
 * it. Each content event drops unavailable options. If nothing is left, the screen pops back;
 * otherwise it rebuilds one pager page per service type. The view, the listener and the cached
 * options are shared between attach, the subscription and detach, and detach stops the chain and
 * clears the view and options.
 */
package com.instacart.client.checkout.v2.deliveryoption

import androidx.core.view.isVisible
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.delivery.ICDeliveryOptionGroup
import com.instacart.client.api.delivery.ICWarehouseOptions
import com.instacart.client.checkout.v2.ICDeliveryOptionAnalytics
import com.instacart.client.checkout.v2.deliveryoption.model.ICDeliveryOptionsArguments
import com.instacart.client.checkout.v2.deliveryoption.model.ICPickupModel
import com.instacart.client.checkout.v2.deliveryoption.model.ICServiceTypePage
import com.instacart.client.core.presenters.ICViewPresenter
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.logging.ICLog
import com.instacart.client.retailer.availability.ICRetailerAvailabilityAnalytics
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILT
import com.pelvora.lce.Type
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICDeliveryOptionPresenter(
    val analyticsService: ICRetailerAvailabilityAnalytics,
    val checkoutAnalyticsWrapper: ICDeliveryOptionAnalytics,
    val deliveryOptionUseCase: ICDeliveryOptionUseCase,
    val userBundleManager: ICUserBundleManager
) : ICViewPresenter<ICDeliveryOptionFragment>() {
    interface Listener {

    }

    /**
     * Holds the attach subscription; detach clears it, and clear leaves the container usable, so a
     * later attach can add a new chain.
     */
    val disposables = CompositeDisposable()
    /**
     * Replaced by each content event that carries data; the steps below read it with !! once it
     * has been set.
     */
    var deliveryInfo: ICDeliveryInfo? = null
    var listener: Listener? = null
        set(value) {
            field = value
        }
    /**
     * Holds only the available options of the current warehouse, or null after detach.
     */
    var warehouseOptions: ICWarehouseOptions? = null

    /**
     * The listener is set before attach so the subscription's pop-back and toast paths can already
     * see it when the first event arrives.
     */
    fun attachListener(view: ICDeliveryOptionFragment, listener: Listener) {
        this.listener = listener
        attach(view)
    }

    /**
     * Hands the screen's arguments to the use case, whose relay drives the data stream.
     */
    fun prepare(arguments: ICDeliveryOptionsArguments) {
        deliveryOptionUseCase.argumentRelay.accept(arguments)
    }

    override fun attach(view: ICDeliveryOptionFragment) {
        internalView = view

        // Shows the loading state at once, before the stream has emitted anything.
        view.mScreen!!.render(Type.Loading.UnitType)
        // Once the user data has loaded, each screen argument loads its order and then the
        // delivery fees; the public keys come along with every event.
        disposables += deliveryOptionUseCase.userBundleService.dataLoadedStream
            .filter { isLoaded -> isLoaded }
            .switchMap { deliveryOptionUseCase.argumentRelay }
            .switchMap { arguments ->
                deliveryOptionUseCase.orderRepo.orderEventStream(arguments.orderId)
                    .switchMap(DataEventStreamSwitchMap(arguments, deliveryOptionUseCase))
            }
            .switchMap { uce -> userBundleManager.loggedInAppConfigurationStream().map { uce to it.publicKeys } }
            .subscribe { (uce, publicKeys: ICPublicKeys) ->
                view.mScreen!!.render(uce.asUCT())

                // Loading and error events are rendered above and stop here; only content events
                // go on.
                val event = uce.contentOrNull() ?: return@subscribe
                val data = event.data
                // A content event without data leaves the screen. The listener is cast to the
                // fragment, so it must be one.
                if (data == null) {
                    listener?.also {
                        (it as ICDeliveryOptionFragment).fragmentManager?.popBackStack()
                    }
                    return@subscribe
                }
                deliveryInfo = data.deliveryInfo
                // Hide unavailable delivery options
                val optionsForWarehouse = data.groupedDeliveryFees.optionsByWarehouse[deliveryInfo!!.warehouseId] ?: ICWarehouseOptions.EMPTY
                // Drops unavailable options. For example, a group with options A (available) and B
                // (unavailable) keeps only A. A group whose options are null or all unavailable is
                // dropped entirely. Pickup locations are kept even when they lose every group.
                warehouseOptions = optionsForWarehouse.copy(
                    deliveryOptionGroups = optionsForWarehouse.deliveryOptionGroups.map { group ->
                        group.copy(
                            deliveryOptions = group.deliveryOptions?.filter { it.isAvailable }
                        )
                    }.filter { !it.deliveryOptions.isNullOrEmpty() }.toMutableList(),
                    pickupLocations = optionsForWarehouse.pickupLocations.map { ptLoc ->
                        ptLoc.copy(
                            deliveryOptionGroups = ptLoc.deliveryOptionGroups.map { group ->
                                group.copy(
                                    deliveryOptions = group.deliveryOptions?.filter { it.isAvailable }
                                )
                            }.filter { !it.deliveryOptions.isNullOrEmpty() }.toMutableList()
                        )
                    }
                )

                // Options count as available if any delivery group remains or any pickup location
                // still has a group.
                val hasAvailableOptions =
                    warehouseOptions!!.deliveryOptionGroups.isNotEmpty() || warehouseOptions!!.pickupLocations.any { ptLoc ->
                        ptLoc.deliveryOptionGroups.isNotEmpty()
                    }
                if (!hasAvailableOptions) {
                    ICLog.w("Delivery unavailable")
                    val listener = listener
                    if (listener == null) {
                        return@subscribe
                    }
                    listener as ICDeliveryOptionFragment
                    listener.mToastView.showMessage(R.string.ic__checkout_text_deliveryunavailable)
                    listener.fragmentManager?.popBackStack()
                    return@subscribe
                }

                val warehouseOptions = warehouseOptions!!
                val hasDeliveryOptions = !ILT.isEmpty(warehouseOptions.deliveryOptionGroups)
                // Counts only pickup locations that still have groups, like the availability
                // check above.
                val hasPickupEnabled = warehouseOptions.pickupLocations.any { it.deliveryOptionGroups.isNotEmpty() }

                // Tabs are shown only when both delivery and pickup have options.
                view.mScreen!!.tabStrip.isVisible = hasDeliveryOptions && hasPickupEnabled

                val defaultServiceType = ICDeliveryOptionFragment.getDefaultServiceType(warehouseOptions, deliveryInfo!!.serviceTypeRestriction)
                // A service type already chosen in the delivery info wins over the default derived
                // from the options and restriction.
                val serviceType = deliveryInfo!!.selectedServiceType ?: defaultServiceType

                val serviceTypes = mutableListOf<ICDeliveryOptionServiceType>()
                // Only one kind present gives one page and a matching title. Both present gives
                // two pages and leaves the title as it was. Neither cannot reach here, because of
                // the availability check.
                if (hasDeliveryOptions && !hasPickupEnabled) {
                    view.mScreen!!.toolbar.setTitle(R.string.ic__deliverytime_title_nextdeliverytimes)
                    serviceTypes.add(ICDeliveryOptionServiceType.DELIVERY)
                } else if (hasPickupEnabled && !hasDeliveryOptions) {
                    view.mScreen!!.toolbar.setTitle(R.string.ic__deliverytime_title_pickuptimes)
                    serviceTypes.add(ICDeliveryOptionServiceType.PICKUP)
                } else {
                    serviceTypes.add(ICDeliveryOptionServiceType.DELIVERY)
                    serviceTypes.add(ICDeliveryOptionServiceType.PICKUP)
                }

                view.mAccessibilityController?.focus("delivery option tag", view.mScreen!!.toolbar)

                val pickupLocation = warehouseOptions.getPickupLocation(deliveryInfo!!.pickupLocationId)
                view.mPickupLocation = pickupLocation

                // Rebuild the page adapters, reusing the existing ones when the service types are unchanged
                val pagerAdapter = view.mScreen!!.pagerAdapter
                // serviceTypes has two entries only when both kinds exist, which matches when the
                // tab strip is visible; otherwise the pages get no tab offset.
                val tabsHeight = if (serviceTypes.size > 1) pagerAdapter.mTabsHeight else 0
                // List equality compares in order, so [DELIVERY, PICKUP] matches only the same
                // pair in the same order.
                val sameServiceTypes = serviceTypes == pagerAdapter.mServiceTypes
                val pickupLocations = warehouseOptions.pickupLocations
                // Builds one page per service type. For [DELIVERY, PICKUP], index 0 shows the
                // warehouse delivery groups and index 1 shows the selected pickup location's
                // groups.
                val adapters = Array(serviceTypes.size) { index ->
                    val type = serviceTypes[index]
                    val location = if (ICDeliveryOptionServiceType.PICKUP == type) pickupLocation else null
                    val model = ICPickupModel(pickupLocations, location, type)
                    // A pickup page with no matching location gets null groups and no first group.
                    val deliveryOptionGroups = if (location != null && ICDeliveryOptionServiceType.PICKUP == type) {
                        location.deliveryOptionGroups
                    } else if (ICDeliveryOptionServiceType.DELIVERY == type) {
                        warehouseOptions.deliveryOptionGroups
                    } else {
                        null
                    }
                    val firstGroup = deliveryOptionGroups?.firstOrNull()
                    // New adapters are made when the service types changed. Otherwise the existing
                    // adapter at the same index is reused, which lines up because the two lists
                    // are equal.
                    val adapter = if (!sameServiceTypes) {
                        ICDeliveryOptionAdapter(pagerAdapter.mActivity, pagerAdapter.mListener)
                    } else {
                        pagerAdapter.mAdapters[index]
                    }
                    val page = ICServiceTypePage(deliveryOptionGroups, firstGroup, tabsHeight, model)
                    adapter.setSections(page, sameServiceTypes)
                    adapter
                }
                // Adapters and types are stored before notifying, so the pager reads the new
                // pages.
                pagerAdapter.mAdapters = adapters
                pagerAdapter.mServiceTypes = serviceTypes
                pagerAdapter.notifyDataSetChanged()

                // Re-links the tabs to the pager after its pages change.
                view.mScreen!!.tabStrip.setupWithViewPager(view.mScreen!!.viewPager)
                view.showServiceType(serviceType)
            }
    }

    override fun detach() {
        disposables.clear()
        internalView = null
        // Cached options are dropped, so a later attach starts from fresh data.
        warehouseOptions = null
    }

    fun trackDeliveryOptionAvailability(deliveryOptionGroup: ICDeliveryOptionGroup?) {
        if (deliveryOptionGroup == null) return
        // A group without tracking params is tracked with ICTrackingParams.EMPTY; a null group is
        // not tracked.
        analyticsService.trackAvailability("order_status", "full_availability", deliveryOptionGroup.trackingParams ?: ICTrackingParams.EMPTY, null)
    }
}
