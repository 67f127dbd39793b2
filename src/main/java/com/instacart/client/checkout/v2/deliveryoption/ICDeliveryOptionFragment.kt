/*
 * Shows a pager of service-type pages, such as delivery and pickup, for choosing a delivery
 * option. Screen callbacks go to a presenter, and the chosen option is passed on to a router
 * listener. Dependencies are injected in onAttach, arguments are read in onCreate and the screen
 * is built in onViewCreated. The presenter is attached and prepared in onResume and detached in
 * onPause. Option taps go through a relay throttled to one per second before reaching the router,
 * and day or pickup-location choices rebuild the affected page with a new ICServiceTypePage.
 */
package com.instacart.client.checkout.v2.deliveryoption

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fasterxml.jackson.annotation.JsonIgnore
import com.instacart.client.api.analytics.ICPartialCheckoutEvent
import com.instacart.client.api.delivery.ICDeliveryOption
import com.instacart.client.api.delivery.ICDeliveryOptionGroup
import com.instacart.client.api.delivery.ICPickupLocation
import com.instacart.client.api.delivery.ICWarehouseOptions
import com.instacart.client.api.retailer.v2.ICWarehouseServices
import com.instacart.client.checkout.v2.deliveryoption.model.ICDeliveryOptionsArguments
import com.instacart.client.checkout.v2.deliveryoption.model.ICPickupModel
import com.instacart.client.checkout.v2.deliveryoption.model.ICServiceTypePage
import com.instacart.client.core.ICSingleToastView
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.fragments.ICBaseFragment
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILT
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ICDeliveryOptionFragment : ICBaseFragment(), ICDeliveryOptionScreen.Listener, ICDeliveryOptionPresenter.Listener {

    // dependency injection
    lateinit var mDeliveryOptionPresenter: ICDeliveryOptionPresenter
    var mAccessibilityController: ICAccessibilityController? = null

    /**
     * Receives the final choice together with the fragment's arguments, the presenter's delivery
     * info and the last pickup location chosen, which is null if none has been picked.
     */
    interface Listener {
        fun onDeliveryOptionSelected(arguments: ICDeliveryOptionsArguments, deliveryInfo: ICDeliveryInfo, selectedOption: ICDeliveryOption, pickupLocation: ICPickupLocation?)
    }

    var mDeliveryTimeDialogRouter: Listener? = null

    /**
     * Fed by onDeliveryOptionSelected and subscribed only while a view exists; a PublishRelay
     * drops values that arrive with no subscriber.
     */
    val mDeliveryOptionSelectedRelay = PublishRelay.create<ICDeliveryOption>()

    /**
     * Cleared in onDestroyView, so the relay subscription lives exactly as long as the view.
     */
    val mViewDisposables = CompositeDisposable()

    var mScreen: ICDeliveryOptionScreen? = null

    var mArguments: ICDeliveryOptionsArguments? = null

    var mToastView = ICSingleToastView(this)

    /**
     * Cleared in onPause, which cancels any switch-back to an allowed page that is still pending.
     */
    val mDisposables = CompositeDisposable()

    /**
     * Set only by onPickupLocationSelected and never reset, so it is passed along with every later
     * selection, including delivery ones.
     */
    var mPickupLocation: ICPickupLocation? = null

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onResume, which dereferences the lateinit presenter.
        ICAndroidDi.getDependency(context, ICDeliveryOptionComponent::class.java).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the "model" entry is missing, this stays null and the !! in onResume throws.
        mArguments = arguments?.getParcelable("model")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.ic__deliverytime_fragment_options, container, false)

    override fun onDeliveryDaySelected(option: ICDeliveryOptionGroup) {
        // Until the presenter has delivery info, neither tracking nor the page update happens.
        val deliveryInfo = mDeliveryOptionPresenter.deliveryInfo ?: return

        // track the toggled delivery day
        val trackedInfo = mDeliveryOptionPresenter.deliveryInfo
        if (trackedInfo != null) {
            val analytics = mDeliveryOptionPresenter.checkoutAnalyticsWrapper
            val event = ICPartialCheckoutEvent.from(null, trackedInfo.warehouseId)
            // The partial-checkout properties go in first, so the option's tracking params
            // overwrite any keys they share.
            val properties = LinkedHashMap<String, Any?>()
            properties.putAll(event.properties)
            val trackingParams = option.trackingParams
            if (trackingParams != null) {
                properties.putAll(trackingParams.all)
            }
            analytics.analyticsService.track("order_status.toggle_delivery_plan", properties)
        }

        // select the day on the page of the current service type
        val adapter = mScreen!!.pagerAdapter
        val selectedServiceType = deliveryInfo.selectedServiceType
        // Only pages whose type equals the selected service type are rebuilt, and each keeps
        // everything but its selected group. If the selected type is null or absent from the
        // pager, nothing changes.
        for (i in 0 until adapter.mServiceTypes.size) {
            if (adapter.mServiceTypes[i] == selectedServiceType) {
                val page = adapter.mAdapters[i].mPage
                val updatedPage = ICServiceTypePage(
                    optionGroups = page.optionGroups,
                    selectedOptionGroup = option,
                    topSpaceHeight = page.topSpaceHeight,
                    pickupModel = page.pickupModel)
                adapter.mAdapters[i].setSections(updatedPage, true)
            }
        }
    }

    override fun onDeliveryOptionSelected(option: ICDeliveryOption) {
        mDeliveryOptionSelectedRelay.accept(option)
    }

    override fun onDestroyView() {
        mViewDisposables.clear()
        mScreen = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mAccessibilityController = null
    }

    override fun onPageSelected(position: Int) {
        val deliveryInfo = mDeliveryOptionPresenter.deliveryInfo ?: return
        val deliveryPlanCriteria = deliveryInfo.serviceTypeRestriction
        val newServiceType = mScreen!!.pagerAdapter.mServiceTypes[position]
        // Stops here when the page already matches the selected type, which also ends the cycle if
        // the scroll from showServiceType reports back through this callback.
        if (newServiceType == deliveryInfo.selectedServiceType) {
            return
        }
        // switches back to the allowed service type after the toast
        val afterTabChange = Consumer<Int> { deliveryInfo.selectedServiceType?.let { showServiceType(it) } }

        // Example: with DELIVERY_ONLY and a swipe to the PICKUP page, the toast is shown and the
        // pager is moved back to the selected type.
        if (ICWarehouseServices.DELIVERY_ONLY == deliveryPlanCriteria) {
            if (ICDeliveryOptionServiceType.DELIVERY != newServiceType) {
                mToastView.showMessage(R.string.ic__checkout_error_deliveryorpickup)
                // observeOn(mainThread) runs the switch-back in a later main-thread pass, outside
                // this page callback. Keeping it in mDisposables lets onPause cancel it.
                mDisposables.add(Observable.just(Integer.MAX_VALUE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                    Schedulers.trampoline()).subscribe(
                    afterTabChange,
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION))
                return
            }
        } else if (ICWarehouseServices.PICKUP_ONLY == deliveryPlanCriteria) {
            if (ICDeliveryOptionServiceType.PICKUP != newServiceType) {
                mToastView.showMessage(R.string.ic__checkout_error_deliveryorpickup)
                mDisposables.add(Observable.just(Integer.MAX_VALUE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                    Schedulers.trampoline()).subscribe(
                    afterTabChange,
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION))
                return
            }
        }

        // Reached when there is no restriction or the new type is allowed.
        showServiceType(newServiceType)
    }

    /**
     * Clears pending switch-backs before detaching the presenter. onResume reattaches it and
     * prepares it again with the same arguments. The accessibility controller is non-null here
     * only because it is cleared in onDetach.
     */
    override fun onPause() {
        super.onPause()
        mDisposables.clear()
        mDeliveryOptionPresenter.detach()
        mDeliveryOptionPresenter.listener = null
        mAccessibilityController!!.forget("delivery option tag")
    }

    override fun onPickupLocationSelected(pickupLocation: ICPickupLocation) {
        mPickupLocation = pickupLocation

        // The location's first group becomes the selected day, or null if it has none.
        val pickupDeliveryOptionGroup = pickupLocation.deliveryOptionGroups.firstOrNull()

        val adapter = mScreen!!.pagerAdapter
        val count = adapter.mServiceTypes.size
        for (i in 0 until count) {
            // Only PICKUP pages are rebuilt: their groups are replaced by the location's groups,
            // while the location list and service type are kept.
            if (ICDeliveryOptionServiceType.PICKUP == adapter.mServiceTypes[i]) {
                val deliveryOptionGroups = pickupLocation.deliveryOptionGroups
                val page = adapter.mAdapters[i].mPage
                val newPickupModel = ICPickupModel(
                    page.pickupModel.pickupLocations,
                    pickupLocation = pickupLocation,
                    serviceType = page.pickupModel.serviceType)
                val updatedPage = ICServiceTypePage(
                    optionGroups = deliveryOptionGroups,
                    selectedOptionGroup = pickupDeliveryOptionGroup,
                    topSpaceHeight = page.topSpaceHeight,
                    pickupModel = newPickupModel)
                adapter.mAdapters[i].setSections(updatedPage, true)
            }
        }

        // Tracks the selected group of whichever page is currently shown, which may not be the
        // pickup page.
        mDeliveryOptionPresenter.trackDeliveryOptionAvailability(adapter.mAdapters[mScreen!!.viewPager.currentItem].mPage.selectedOptionGroup)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onResume() {
        super.onResume()
        mDeliveryOptionPresenter.attachListener(this, this)
        mDeliveryOptionPresenter.prepare(mArguments!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mScreen = ICDeliveryOptionScreen(view, this)

        // throttleFirst passes the first selection in each one-second window. Taps at 0 ms and 400
        // ms give one router call, and a tap at 1100 ms gives another. A selection is dropped when
        // delivery info is missing or no router is set.
        mViewDisposables.add(mDeliveryOptionSelectedRelay
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe(
                { option ->
                    val deliveryInfo = mDeliveryOptionPresenter.deliveryInfo
                    if (deliveryInfo != null) {
                        mDeliveryTimeDialogRouter?.onDeliveryOptionSelected(mArguments!!, deliveryInfo, option, mPickupLocation)
                    }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION))
    }

    /**
     * Scrolls the pager to the first page of the given type, found by a linear search.
     */
    fun showServiceType(serviceType: ICDeliveryOptionServiceType) {
        // find the index and scroll there
        val adapter = mScreen!!.pagerAdapter
        val serviceTypes = adapter.mServiceTypes
        var pageIndex = 0
        var found = false
        for (i in 0 until serviceTypes.size) {
            if (serviceTypes[i] == serviceType) {
                pageIndex = i
                found = true
                break
            }
        }
        // When the type is missing, an error listing the current types is logged and pageIndex
        // stays 0, so the pager goes to the first page.
        if (!found) {
            ICLog.e(
                "Service type is not part of the adapter." +
                    serviceType +
                    " current types : " +
                    if (serviceTypes.isEmpty()) {
                        "no services"
                    } else {
                        val builder = StringBuilder()
                        for (type in serviceTypes) {
                            builder.append(type.name).append("  ")
                        }
                        builder.toString()
                    })
        }

        // force an update of the tracking for the currently shown page
        mDeliveryOptionPresenter.trackDeliveryOptionAvailability(adapter.mAdapters[mScreen!!.viewPager.currentItem].mPage.selectedOptionGroup)

        mScreen!!.viewPager.setCurrentItem(pageIndex)
    }

    companion object {
        @JvmStatic
        @JsonIgnore
        fun getDefaultServiceType(
            options: ICWarehouseOptions, warehouseServices: ICWarehouseServices?
        ): ICDeliveryOptionServiceType {
            // Example: no delivery groups, two pickup locations and null services gives PICKUP;
            // both present with no restriction gives DELIVERY; neither present also gives
            // DELIVERY.
            val hasDelivery = !ILT.isEmpty(options.deliveryOptionGroups)
            val hasPickup = options.pickupLocations.count() > 0
            // The delivery check comes first, so delivery-only availability returns DELIVERY even
            // when the services value is PICKUP_ONLY.
            if (hasDelivery && !hasPickup || ICWarehouseServices.DELIVERY_ONLY == warehouseServices) {
                return ICDeliveryOptionServiceType.DELIVERY
            }
            if (hasPickup && !hasDelivery || ICWarehouseServices.PICKUP_ONLY == warehouseServices) {
                return ICDeliveryOptionServiceType.PICKUP
            }
            return ICDeliveryOptionServiceType.DELIVERY
        }
    }
}
