/*
 * Renders a last-order row: a horizontal strip of images and a single action button. onBind turns
 * the order into a list of (url, isRetailerLogo) pairs and submits it to the ImagesAdapter that
 * each Holder creates once and keeps across rebinds. ImagesAdapter reads the Boolean in each pair
 * to style the image: retailer logos become a round cut-out on a gray circle, and item images get
 * placeholders and, in dark mode only, rounded corners. The button is enabled only when the model
 * carries a click handler.
 */
package com.instacart.client.express.account.member.delegate

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.instacart.client.api.express.account.ICExpressAccountLastOrder
import com.instacart.client.core.ICContexts
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSpaceItemDecoration
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.models.util.addNotNull
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder
import com.instacart.snacks.utils.SnacksUtils

class ICExpressMemberAccountLastOrderDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    data class RenderModel(
        override val id: String,
        val data: ICExpressAccountLastOrder.LastOrder,
        val buttonLabel: String,
        val onClick: (() -> Unit)?
    ) : ICIdentifiable

    override fun isForObject(item: Any) = item is RenderModel
    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = Holder(parent.inflate(R.layout.ic__express_account_last_order))

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        val vh = holder as Holder
        val data: RenderModel = model as RenderModel

        // The strip is rebuilt from scratch on each bind, and submitList diffs it against the
        // holder's previous list.
        val logos = mutableListOf<Pair<String, Boolean>>()
        // The retailer logo goes first and is flagged true; the let yields null when retailer,
        // logo or url is missing.
        logos.addNotNull(data.data.retailer?.logo?.url?.let { it to true })
        // Item images follow in their given order, flagged false; for example, a logo plus three
        // items gives four entries with the logo at position 0.
        data.data.itemImages.forEach { logos.add(it.url to false) }
        vh.listAdapter.submitList(logos)

        vh.button.text = data.buttonLabel
        // With no handler the button still shows its label but cannot be pressed.
        vh.button.isEnabled = data.onClick != null
        vh.button.setOnClickListener(data.onClick)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * One adapter per holder, so recycled rows reuse it and diffing works across binds.
         */
        val listAdapter = ImagesAdapter()
        val button = itemView.findViewById<Button>(R.id.ic__express_account_last_order_button)

        init {
            val list = itemView.findViewById<RecyclerView>(R.id.ic__express_account_last_order_list)
            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
            list.adapter = listAdapter
            // The 4dp gap is added here in init, once per holder, so rebinding never stacks extra
            // decorations.
            list.addItemDecoration(ICSpaceItemDecoration(SnacksUtils.dpToPx(4, list.context), 0))
        }
    }

    class ImagesAdapter : ListAdapter<Pair<String, Boolean>, RecyclerView.ViewHolder>(Callback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ILSimpleViewHolder(parent.inflate<View>(R.layout.ic__express_account_last_order_item))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as ILSimpleViewHolder<*>
            val data = getItem(position)
            val logo = data.first
            val isRetailerLogo = data.second
            val imageView = vh.view as ImageView
            // A recycled image view can switch between logo and item styling, so each branch sets
            // its own background and padding.
            if (isRetailerLogo) {
                imageView.load(logo) {
                    transformations(ICRoundCutOutTransformation(imageView.context))
                }
                imageView.setBackgroundResource(R.drawable.ic__gray_circle)
                imageView.setPadding(SnacksUtils.dpToPx(4, imageView.context))
            } else {
                imageView.load(logo) {
                    // Hardware bitmaps are allowed only on API 28 (P) and above.
                    allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    placeholder(R.drawable.ds_placeholder_square_rounded)
                    error(R.drawable.ds_placeholder_square_rounded)
                    if (ICContexts.isAppInDarkMode(imageView.context)) {
                        // Corners are rounded to 10% only in dark mode; in light mode item images
                        // load unrounded.
                        roundCornersAsPercent(0.1f)
                    }
                }
                imageView.contentDescription = null
                // Clears the gray circle and padding a view may keep from an earlier logo binding.
                imageView.background = null
                imageView.setPadding(0)
            }
        }

        object Callback : DiffUtil.ItemCallback<Pair<String, Boolean>>() {
            /**
             * Both checks compare whole pairs, so a changed URL or flag counts as a different item
             * rather than an updated one.
             */
            override fun areItemsTheSame(old: Pair<String, Boolean>, new: Pair<String, Boolean>) = old == new
            override fun areContentsTheSame(old: Pair<String, Boolean>, new: Pair<String, Boolean>) = old == new
        }
    }
}
