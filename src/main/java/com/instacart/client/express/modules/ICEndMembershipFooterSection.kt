/*
 * Shows the end-membership footer: a bordered header, a message, and a button whose click hands
 * the model's action to its onSelect callback. Header and elevated-section handling go through a
 * section delegate. That delegate exists only after inflation finishes, so bind must run after
 * onFinishInflate.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.instacart.client.api.express.modules.ICExpressFooterButtonData
import com.instacart.client.core.bindView
import com.instacart.client.core.views.util.showText
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.client.ui.drawable.ICBorderShape

class ICEndMembershipFooterSection(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0), ICBindableView<ICExpressSelectableRenderModel<ICExpressFooterButtonData>> {
    val headerView: TextView by bindView(R.id.ic__end_membership_text_header)
    val messageView: TextView by bindView(R.id.ic__end_membership_text_message)
    val elevatedSection: View by bindView(R.id.ic__end_membership_view_elevated_section)
    val button: Button by bindView(R.id.ic__end_membership_button)

    /**
     * Assigned in onFinishInflate. Calling bind earlier throws because this property is not yet
     * initialized.
     */
    private lateinit var sectionDelegate: ICAccountSectionDelegate

    override fun onFinishInflate() {
        super.onFinishInflate()
        sectionDelegate = ICAccountSectionDelegate(headerView, elevatedSection)
        sectionDelegate.setup()
        // Gives the header a bottom border in the account contour color.
        headerView.background = ShapeDrawable(ICBorderShape(ICBorderShape.Border.BOTTOM.value, ContextCompat.getColor(context, R.color.ic__express_countour_account), 0))
    }

    override fun bind(renderModel: ICExpressSelectableRenderModel<ICExpressFooterButtonData>) {
        val cta = renderModel.data.cta
        sectionDelegate.showHeader(cta)
        button.showText(cta)
        messageView.showText(renderModel.data.message)
        // The listener is replaced on every bind, so a reused view reports the current model. With
        // a null action, the click does nothing.
        button.setOnClickListener { renderModel.data.action?.let(renderModel::onSelect) }
    }
}
