/*
 * A product row that shows an item's image, name, size, final price, optional original price and
 * an optional discount badge. onFinishInflate creates the price controller and styles the badge
 * and original-price views, so it has to run before the setters are used. After that, callers fill
 * the row through setItem, setPriceText, setDiscount and showFullPrice, each of which changes only
 * its own child views.
 */
package com.instacart.client.itemdetail

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.core.getDrawableCompatTintRes
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.itemdetail.model.ICItemPriceTextViewFactory
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.ILForegroundRelativeLayout

class ICAddToOrderItemView(context: Context, attrs: AttributeSet?) : ILForegroundRelativeLayout(context, attrs) {
    private val imageView: ImageView by bindView(R.id.ic__core_image_item)
    private val nameView: TextView by bindView(R.id.ic__core_text_itemname)
    private val badgeView: TextView by bindView(R.id.ic__cart_view_discountlabel)
    private val sizeView: TextView by bindView(R.id.ic__core_text_size)
    private val finalPriceView: TextView by bindView(R.id.ic__core_text_finalprice)
    private val originalPriceView: TextView by bindView(R.id.ic__core_text_originalprice)

    /**
     * Assigned only in onFinishInflate, so calling setPriceText on a view whose inflation has not
     * finished throws the lateinit uninitialized-property error.
     */
    lateinit var priceTextViewPresenter: ICItemPriceTextViewController

    override fun onFinishInflate() {
        super.onFinishInflate()
        priceTextViewPresenter = ICItemPriceTextViewController(finalPriceView)
        // The strike-through flag sits on the paint rather than the text, so it stays in place for
        // every text that showFullPrice later sets.
        originalPriceView.paint.isStrikeThruText = true
        val drawableRes = R.drawable.snacks_coupons
        // The coupon drawable is tinted with the sale color and placed at the left of the badge
        // text, 8 dp away from it.
        val badgeDrawable = context.getDrawableCompatTintRes(drawableRes, R.color.ic__browse_bg_salered)
        badgeView.setCompoundDrawables(badgeDrawable, null, null, null)
        badgeView.compoundDrawablePadding = ILDisplayUtils.dpToPx(8)
        foreground = ICRippleUtils.rounded(this)
    }

    fun setDiscount(discountLabel: String) {
        badgeView.text = discountLabel
        // An empty label sets the badge to GONE, so it takes up no layout space instead of leaving
        // a blank gap.
        badgeView.visibility = if (discountLabel.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun setItem(item: ICItem) {
        imageView.load(item.itemImageUrl) {
            // Hardware bitmaps are allowed only on API 28 (P) and later; on earlier versions Coil
            // is told not to use them.
            allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            placeholder(R.drawable.ds_placeholder_square_rounded)
            // Corners are rounded to 10% of the image size only when the app is in dark mode; in
            // light mode the image stays square.
            if (imageView.context.isAppInDarkMode) {
                roundCornersAsPercent(0.1f)
            }
        }
        // Cleared so that accessibility services do not announce the image separately from the
        // name text.
        imageView.contentDescription = null
        nameView.text = item.displayName
        sizeView.text = item.size
    }

    fun setPriceText(textModel: ICItemPriceTextViewFactory.RenderModel) =
        priceTextViewPresenter.bind(textModel)

    /**
     * A null or empty price hides the view with GONE, but the text is still set to that value.
     */
    fun showFullPrice(price: String?) {
        originalPriceView.text = price
        originalPriceView.visibility = if (!price.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
