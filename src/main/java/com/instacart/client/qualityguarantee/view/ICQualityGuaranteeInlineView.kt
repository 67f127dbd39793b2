/*
 * Inflates the inline quality guarantee layout into this ConstraintLayout, keeps the generated
 * binding, and calls ensureMinStrikeArea on rootView once the binding succeeds.
 */
package com.instacart.client.qualityguarantee.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.core.views.util.ensureMinStrikeArea
import com.instacart.client.qualityguarantee.databinding.IcQualityGuaranteeInlineBinding
import com.instacart.client.starmarket.R

class ICQualityGuaranteeInlineView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding = run {
        // Passing this as parent attaches the layout, which bind(this) needs in order to find its
        // child views.
        LayoutInflater.from(context).inflate(R.layout.ic__quality_guarantee_inline, this)
        IcQualityGuaranteeInlineBinding.bind(this).also {
            rootView.ensureMinStrikeArea()
        }
    }
}
