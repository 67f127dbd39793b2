/*
 * Turns an ICServiceTypePage into the flat row list of the delivery option screen and hands it to
 * a delegating RecyclerView adapter. The init block registers one delegate per row kind and works
 * out a side margin that every divider row shares. setSections then lays out space, pickup,
 * divider, day selector, selected group, header and option rows in that order. The day list also
 * goes through a BehaviorSubject that the day selector row holds, so the selector reads the newest
 * days. Rows are applied either as a diffed update or as a full reset.
 */
package com.instacart.client.checkout.v2.deliveryoption

import android.app.Activity

import com.instacart.client.checkout.v2.deliveryoption.model.ICServiceDay
import com.instacart.client.checkout.v2.deliveryoption.model.ICServiceTypePage
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.client.ui.ICDivider
import com.instacart.client.ui.ICDividerAdapterDelegate
import com.instacart.client.ui.delegates.ICSimpleTextAdapterDelegate
import com.instacart.client.ui.delegates.ICTextContainer
import com.instacart.design.atoms.Dimension
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.ILT

import io.reactivex.rxjava3.subjects.BehaviorSubject

import kotlin.math.max

open class ICDeliveryOptionAdapter(activity: Activity, listener: Listener) : ICSimpleDelegatingAdapter() {
    /**
     * BehaviorSubject keeps the latest day list, so a subscriber that arrives late still gets the
     * current days at once.
     */
    var mDeliveryDaySubject: BehaviorSubject<List<ICServiceDay>> = BehaviorSubject.create()
    var mDividerSideMargin: Int
    val mOptions = activity.getString(R.string.ic__checkout_text_options)
    /**
     * Set at the start of setSections; reading it before the first call throws.
     */
    lateinit var mPage: ICServiceTypePage

    init {
        val keyline = activity.resources.getDimensionPixelSize(R.dimen.il__displays_keyline_1)
        registerDelegate(ICDaySelectorAdapterDelegate(listener))
        registerDelegate(ICDeliveryOptionAdapterDelegate(listener))
        registerDelegate(ICDeliveryOptionGroupExtrasAdapterDelegate())
        registerDelegate(ICDividerAdapterDelegate())
        registerDelegate(ICPickupLocationAdapterDelegate(listener))
        registerDelegate(ICSpaceAdapterDelegate())
        // This delegate is built with 12, and the options header added in setSections also passes
        // 12; change the two together.
        registerDelegate(
            ICSimpleTextAdapterDelegate(
                12,
                R.layout.ic__deliverytime_row_options_header,
                R.id.ic__deliverytime_text_header,
                null
            )
        )

        val dividerWidth = ICDisplays.getHackedDimension(
            activity.resources,
            R.dimen.ic__displays_width_column,
            false
        )
        // Inset dividers to the centered column, but never less than the keyline
        val currentMargin = (ILDisplayUtils.getScreenWidth() - dividerWidth) / 2f
        // Example: a 1080 px screen, a 720 px column and a 48 px keyline give (1080 - 720) / 2 =
        // 180 and a margin of 228. With a 600 px screen and an 800 px column the half is -100,
        // giving -52, which the max below lifts back to 48.
        mDividerSideMargin = keyline + currentMargin.toInt()
        mDividerSideMargin = max(mDividerSideMargin, keyline)
    }

    fun setSections(mPage: ICServiceTypePage, async: Boolean) {
        this.mPage = mPage
        val sections = mPage.optionGroups ?: emptyList()
        val selectedGroup = mPage.selectedOptionGroup
        val pickupModel = mPage.pickupModel
        // Each group becomes an ICServiceDay with its index and a flag set by equality with the
        // selected group. With three groups and the second selected the flags are false, true,
        // false; with no selected group, none is set.
        val deliveryDays = sections.mapIndexed { index, group ->
            ICServiceDay(group, index, group == selectedGroup)
        }
        // Emitted before the rows are built, so the subject already holds these days when the
        // selector row receives it.
        mDeliveryDaySubject.onNext(deliveryDays)
        val content: MutableList<Any> = ArrayList(10)
        val topSpaceHeight: Int = mPage.topSpaceHeight
        // A space row is added only for a positive height; zero or less adds nothing.
        if (topSpaceHeight > 0) {
            content.add(ICSpaceAdapterDelegate.RenderModel(height = Dimension.Pixel(topSpaceHeight)))
        }

        val serviceType = pickupModel.serviceType
        if (ICDeliveryOptionServiceType.PICKUP == serviceType) {
            content.add(pickupModel)
        }

        // For pickup with no location chosen, the list stops after the pickup row and one divider;
        // days and options are left out until a location is set.
        if (ICDeliveryOptionServiceType.PICKUP == serviceType && pickupModel.pickupLocation == null) {
            content.add(ICDivider(size = Dimension.Pixel(1), foregroundResource = R.color.ic__deliverytime_bg_divider,
                startMargin = Dimension.Pixel(mDividerSideMargin), endMargin = Dimension.Pixel(mDividerSideMargin)))
        } else {
            content.add(ICDivider(size = Dimension.Pixel(1),
                foregroundResource = R.color.ic__deliverytime_bg_divider,
                startMargin = Dimension.Pixel(mDividerSideMargin),
                endMargin = Dimension.Pixel(mDividerSideMargin)))
            content.add(
                ICServiceDaySelector(
                    mDeliveryDaySubject,
                    deliveryDays
                )
            )
            // Without a selected group only the divider and the day selector appear, with no
            // options header or option rows.
            if (selectedGroup != null) {
                content.add(selectedGroup)
                content.add(ICTextContainer(12, null, true, mOptions))
                // Each option is followed by its own divider, so a non-empty option list always
                // ends in a divider; a null list leaves the header with no options under it.
                for (option in selectedGroup.deliveryOptions.orEmpty()) {
                    content.add(option)
                    content.add(ICDivider(size = Dimension.Pixel(1),
                        foregroundResource = R.color.ic__deliverytime_bg_divider,
                        startMargin = Dimension.Pixel(mDividerSideMargin),
                        endMargin = Dimension.Pixel(mDividerSideMargin)))
                }
            }
        }
        // The async path gives the list to applyChanges for a diffed update; the other path
        // replaces the items and redraws every row.
        if (async) {
            applyChanges(content, false)
        } else {
            items = content
            notifyDataSetChanged()
        }
    }

    /**
     * Joins the three delegate listeners, so the one object passed to the constructor serves the
     * day selector, option and pickup rows.
     */
    interface Listener : ICDaySelectorAdapterDelegate.Listener,
        ICDeliveryOptionAdapterDelegate.Listener,
        ICPickupLocationAdapterDelegate.Listener
}
