/*
 * Renders the header row of a low-stock modal inside a RecyclerView. isForObject claims
 * LowStockModalHeaderRow models, and onCreate inflates the header layout into a Holder that caches
 * its views. onBind then fills the title, subtitle, product image and close button from the row.
 * The row carries a Functions wrapper whose close callback is wired to the close view on every
 * bind. Functions and the row both define value equality over all their fields, while the nested
 * Differ judges identity by row id and content by the item's id alone.
 */
package com.instacart.client.lowstock.delegates

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.applyPlaceholder
import com.instacart.library.network.images.roundCornersAsPercent

class ICLowStockHeaderAdapterDelegate :
    ICAdapterDelegate<ICLowStockHeaderAdapterDelegate.Holder, ICLowStockHeaderAdapterDelegate.LowStockModalHeaderRow>() {

    override fun isForObject(item: Any): Boolean = item is LowStockModalHeaderRow

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(
            v = ICViewGroups.inflate(parent, R.layout.ic__low_stock_modal_header)
        )
    }

    /**
     * Every bind overwrites each view value the row controls, so a recycled holder shows nothing
     * left over from its earlier row.
     */
    override fun onBind(holder: Holder, model: LowStockModalHeaderRow, position: Int) {
        holder.headerTextView.text = model.header
        holder.subHeaderTextView.text = model.subheader
        // The item's image may be null, so alt is read with a safe call and a missing image leaves
        // the content description null instead of throwing.
        val image = model.item.image
        val imageAlt = image?.alt
        holder.productImage.loadAny(image) {
            // isAdaptive is true only on API 28 (P) and later and false on older releases.
            applyPlaceholder(
                placeholderRes = R.drawable.ds_placeholder_square_rounded,
                isAdaptive = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            )
            // The 0.1f corner rounding is added only when the app is in dark mode.
            if (ICContexts.isAppInDarkMode(holder.productImage.context)) {
                roundCornersAsPercent(0.1f)
            }
        }
        holder.productImage.contentDescription = imageAlt
        // The listener is set again on each bind, so a recycled holder invokes the current row's
        // close callback, not a previous row's.
        holder.closeView.setOnClickListener(model.functions.close)

        // The whole row gets one description formatted from header and subheader, giving
        // accessibility services a single label for it.
        holder.itemView.contentDescription = holder.itemView.context.getString(
            R.string.ic__low_stock_modal_header_content_description,
            model.header,
            model.subheader
        )
    }

    /**
     * Each view is looked up once when the holder is created and reused across binds.
     */
    class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val productImage: ImageView = itemView.findViewById(R.id.ic__low_stock_modal_product_image)
        val headerTextView: TextView = itemView.findViewById(R.id.ic__low_stock_modal_header)
        val subHeaderTextView: TextView = itemView.findViewById(R.id.ic__low_stock_modal_subheader)
        /**
         * The close icon's flat ripple background is set once here rather than on every bind.
         */
        val closeView: ImageView = itemView.findViewById<ImageView>(R.id.ic__low_stock_modal_close).apply {
            background = ICRippleUtils.flat(this, null)
        }
    }

    /**
     * Equality rests only on the close lambda's own equals, which for an ordinary lambda instance
     * is reference identity, so a newly created lambda makes two otherwise equal wrappers unequal.
     */
    class Functions(val close: () -> Unit) : ICIdentical() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Functions) return false

            if (close != other.close) return false

            return true
        }

        override fun hashCode(): Int = close.hashCode()

        override fun toString(): String = "Functions(close=$close)"
    }

    class LowStockModalHeaderRow(
        override val id: String,
        val header: String,
        val subheader: String,
        val item: ICV3Item,
        val functions: Functions
    ) : ICIdentifiable {

        /**
         * Fields are compared in declaration order and the first mismatch returns false, so rows
         * are equal only when id, texts, item and functions all match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LowStockModalHeaderRow) return false

            if (id != other.id) return false
            if (header != other.header) return false
            if (subheader != other.subheader) return false
            if (item != other.item) return false
            if (functions != other.functions) return false

            return true
        }

        /**
         * Folds each field's hash as result = 31 * result + next over the same fields equals
         * checks, so equal rows always hash alike.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + header.hashCode()
            result = 31 * result + subheader.hashCode()
            result = 31 * result + item.hashCode()
            result = 31 * result + functions.hashCode()
            return result
        }

        override fun toString(): String = "LowStockModalHeaderRow(id=$id, header=$header, subheader=$subheader, item=$item, functions=$functions)"

        class Differ : ICDiffer<LowStockModalHeaderRow> {
            /**
             * Contents count as unchanged whenever both rows point at items with the same id;
             * header, subheader and functions are not compared here.
             */
            override fun areContentsTheSame(old: LowStockModalHeaderRow, new: LowStockModalHeaderRow): Boolean {
                return old.item.id == new.item.id
            }

            /**
             * Two rows are treated as the same list entry when their own ids match, regardless of
             * which item they show.
             */
            override fun areItemsTheSame(old: LowStockModalHeaderRow, new: LowStockModalHeaderRow): Boolean {
                return old.id == new.id
            }
        }
    }
}
