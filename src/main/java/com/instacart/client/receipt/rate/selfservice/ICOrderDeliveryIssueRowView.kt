/*
 * Shows one order delivery as a selectable row with the warehouse name, a reformatted delivery
 * time, and a checkbox image. When the delivery is checked, that image shows the issue picture
 * tinted by a mask colour. onFinishInflate resolves the views and mask colour, sets the ripple
 * foreground and registers the row as its own click listener, so it must run before bind. A click
 * passes the opposite of the current checked state to the Listener without changing rowItem. The
 * caller is expected to flip the flag and rebind.
 */
package com.instacart.client.receipt.rate.selfservice

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.receipt.rate.models.ICOrderDeliveryIssueAdaptor
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import java.text.SimpleDateFormat
import java.util.Locale

class ICOrderDeliveryIssueRowView : FrameLayout, View.OnClickListener {
    /**
     * Null until the first bind, so a click before then is ignored.
     */
    private var rowItem: ICOrderDeliveryIssueAdaptor? = null
    private var listener: Listener? = null

    private lateinit var warehouseView: TextView
    private lateinit var nameColumnView: View
    private lateinit var deliveredAtView: TextView
    private lateinit var checkboxImageView: ImageView

    private var selectedIssueOptionMaskColor = 0

    interface Listener {
        fun onOrderDeliveryIssueChanged(
            orderDeliveryIssueAdaptor: ICOrderDeliveryIssueAdaptor,
            checked: Boolean
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun bind(rowItem: ICOrderDeliveryIssueAdaptor) {
        this.rowItem = rowItem

        warehouseView.text = rowItem.mOrderDelivery.warehouseName

        try {
            // Re-parses the adaptor's delivery timestamp and prints it as abbreviated month, day,
            // year and hour with an AM/PM marker, without minutes, in the device locale.
            val df = SimpleDateFormat("MMM d, yyyy h a", Locale.getDefault())
            val deliveredAt = ICOrderDeliveryIssueAdaptor.DATETIME_FORMATTER_SHORT.parse(rowItem.mOrderDelivery.deliveredAt)
            val formatted = df.format(deliveredAt)
            deliveredAtView.text = resources.getString(R.string.ic__rate_text_deliveredat, formatted)
            deliveredAtView.visibility = View.VISIBLE
        } catch (e: Exception) {
            deliveredAtView.visibility = View.GONE
        }

        // A checked row shows the selected option's issue image with the white and mask-colour
        // transformation applied.
        if (rowItem.mIsChecked) {
            val request = ImageRequest.Builder(context)
                .data(rowItem.mIssueFeedback.orderIssueOption.issueImageUrl)
                .target(checkboxImageView)
                .transformations(ICSelectedOrderIssueTransformation(Color.WHITE, selectedIssueOptionMaskColor))
                .build()
            Coil.imageLoader(context).enqueue(request)
        } else {
            // A request with null data replaces any load still running for this view and clears it.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(null).target(checkboxImageView).build()
            )
        }
    }

    override fun onClick(view: View) {
        val rowItem = rowItem ?: return
        val listener = listener ?: return
        // Reports the requested new state. The holder's listener performs the actual flip and
        // rebind.
        listener.onOrderDeliveryIssueChanged(rowItem, rowItem.mIsChecked.not())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        warehouseView = findViewById(R.id.ic__core_text_warehouse)
        nameColumnView = findViewById(R.id.ic__core_view_namecolumn)
        deliveredAtView = findViewById(R.id.ic__rate_text_deliveredat)
        checkboxImageView = findViewById(R.id.ic__rate_view_checkbox)
        selectedIssueOptionMaskColor = ContextCompat.getColor(context, R.color.ic__rate_mask_issueoption)

        val selectableDrawable = ICRippleUtils.rounded(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = selectableDrawable
        } else {
            this.setForeground(selectableDrawable)
        }
        // Unlike the item row, the click listener is registered once here rather than on every
        // bind, so every row stays tappable.
        setOnClickListener(this)

        // layout margins based on display
        val columnsMargin = ICDisplays.getItemRowColumnsMargin(resources)
        // Only the name column gets the display-derived left margin in this row.
        nameColumnView.updateMargins(leftMargin = columnsMargin.toInt())
    }
}
