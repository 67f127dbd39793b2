/*
 * Shows one ViewPager page per service type, each page being a RecyclerView backed by the delivery
 * option adapter at the same index. mServiceTypes sets the page count and titles. mAdapters must
 * therefore hold at least as many adapters before pages are created, or instantiateItem indexes
 * past its end.
 */
package com.instacart.client.checkout.v2.deliveryoption

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

open class ICServiceTypePageAdapter(internal val mActivity: Activity, internal var mListener: ICDeliveryOptionAdapter.Listener) : PagerAdapter() {
    var mAdapters = emptyArray<ICDeliveryOptionAdapter>()
    var mServiceTypes = emptyList<ICDeliveryOptionServiceType>()
    /**
     * Tab height in whole pixels, truncated from the dimension resource.
     */
    internal val mTabsHeight: Int = mActivity.resources.getDimension(R.dimen.ic__core_height_tabs).toInt()

    /**
     * A page's key object is its RecyclerView itself, so a view matches it only by identity.
     */
    override fun isViewFromObject(v: View, `object`: Any) = v === `object`

    override fun getPageTitle(position: Int) = mServiceTypes[position].getLabel(mActivity)

    override fun getCount() = mServiceTypes.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context

        val recycler = RecyclerView(context)
        recycler.adapter = mAdapters[position]
        recycler.layoutManager = ICLinearLayoutManager(context)

        val params = ViewPager.LayoutParams().apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewPager.LayoutParams.WRAP_CONTENT
        }

        container.addView(recycler, params)

        return recycler
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the page's own view, since child index and page position need not match.
        container.removeView(`object` as View)
    }
}
