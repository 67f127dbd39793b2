/*
 * Renders the date carousel as a horizontal RecyclerView nested in the outer list. Each Holder
 * builds its own inner adapter, backed only by ICCheckoutDeliveryOptionDateAdapterDelegate, and
 * spaces tiles with PADDING. The tile delegate subtracts the same PADDING constant when it sizes
 * tiles. onBind pushes the model's inner items into that adapter through a single
 * ICTypedDiffManager, and turns off change animations while touch exploration is on.
 */
package com.instacart.client.checkout.v3.delivery

import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.dpToPx
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.ICSpaceItemDecoration
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICCheckoutDeliveryOptionDateCarouselAdapterDelegate(
    val accessibilityManager: ICAccessibilityManager
) : ICAdapterDelegate<ICCheckoutDeliveryOptionDateCarouselAdapterDelegate.Holder, ICCheckoutDeliveryOptionDateCarouselAdapterDelegate.RenderModel>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout's root must be a RecyclerView; the layout manager, adapter and
         * spacing are attached once per holder, so a rebind only diffs items.
         */
        init {
            (itemView as RecyclerView).also {
                it.layoutManager = ICLinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = ICSimpleDelegatingAdapter.build(
                    ICCheckoutDeliveryOptionDateAdapterDelegate(it.context)
                )
                it.addItemDecoration(ICSpaceItemDecoration(PADDING, 0))
            }
        }
    }

    /**
     * One diff manager serves every holder this delegate binds.
     */
    val diffManager: ICTypedDiffManager
    init {
        // Only ICIdentifiable is registered, so the map always has one entry, and the emptyList
        // branch is not reached with this setup.
        val typeMap = ArrayMap<Class<*>, ICDiffer<*>>()
        typeMap[ICIdentifiable::class.java] = ICIdentifiableDiffer
        diffManager = ICTypedDiffManager(if (typeMap.isNotEmpty()) typeMap.toList() else emptyList(), null)
    }

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun itemDiffer(): ICDiffer<RenderModel> = ICIdentifiableDiffer

    override fun onCreate(parent: ViewGroup): Holder = Holder(view = parent.inflate(R.layout.ic__checkout_service_option_date_list))

    /**
     * The accessibility flag is read on each bind, so a change in touch exploration takes effect
     * the next time the carousel is bound.
     */
    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        ((holder.itemView as RecyclerView).itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = !accessibilityManager.isTouchExplorationEnabled()

        // The cast holds because Holder's init installed an ICSimpleDelegatingAdapter on this
        // view.
        diffManager.applyChanges(
            adapter = (holder.itemView as RecyclerView).adapter as ICSimpleDelegatingAdapter,
            newItems = model.models
        )
    }

    companion object {
        /**
         * PADDING is 8 dp converted to whole pixels once for the class and shared by the item
         * spacing and the tile width calculation.
         */
        @JvmField
        val PADDING = 8.dpToPx().toInt()
    }

    /**
     * The inner adapter's only delegate accepts
     * ICCheckoutDeliveryOptionDateAdapterDelegate.RenderModel, so models is meant to hold those
     * tiles.
     */
    data class RenderModel(
        override val id: String,
        val models: List<Any>
    ) : ICIdentifiable, ICUsesCustomPayload
}
