/*
 * Renders a trial-benefits card. Binding copies the CTA text, header and bullets from the model's
 * ICTrialBenefitsData into child views, wires the button to the model's select callback, and loads
 * two column images scaled by screen density. Styling that does not depend on data (the bullet row
 * layout, the bottom-border background and the button tint) is set once in onFinishInflate, which
 * runs before any bind, so bind only changes content.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import coil.load
import com.instacart.client.images.load
import com.instacart.client.api.express.modules.ICTrialBenefitsData
import com.instacart.client.api.images.ICBackendImage
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.client.ui.drawable.ICBorderShape

class ICTrialBenefitsView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), ICBindableView<Any> {
    private val basilImage: ImageView by bindView(R.id.ic__trial_benefits_image_basil)
    private val tomatoImage: ImageView by bindView(R.id.ic__trial_benefits_image_tomato)
    private val button: Button by bindView(R.id.ic__trial_benefits_button)
    private val bulletListView: ICBulletListView by bindView(R.id.ic__trial_benefits_view_bullet_list)

    /**
     * Both casts throw ClassCastException if the model is not an ICExpressSelectableRenderModel or
     * its data is not ICTrialBenefitsData.
     */
    override fun bind(model: Any) {
        model as ICExpressSelectableRenderModel<*>
        val data = model.data as ICTrialBenefitsData
        button.text = data.cta
        bulletListView.bind(data.header, data.bullets)

        // The click listener is replaced on every bind, so it always selects the current model's
        // action.
        button.setOnClickListener {
            model.onSelect(data.action)
        }

        // This is half the system display density, so a density of 3.0 gives a scale of 1.5 and a
        // density of 2.0 gives 1.0; both images use the same scale.
        val scale: Float = Resources.getSystem().displayMetrics.density / 2
        loadColumnImage(imageData = data.mobileBasilImage, targetImageView = basilImage, baseScale = scale)
        loadColumnImage(imageData = data.mobileTomatoImage, targetImageView = tomatoImage, baseScale = scale)
    }

    fun loadColumnImage(imageData: ICBackendImage?, targetImageView: ImageView, baseScale: Float) {
        // A null image skips both the matrix and the load, so the view keeps whatever it already
        // showed.
        if (imageData == null) return
        val matrix = Matrix().apply {
            setScale(baseScale, baseScale)
        }
        targetImageView.imageMatrix = matrix
        targetImageView.load(imageData)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This is set at inflation, before any bind, so the bullet list already has its row layout
        // when bind fills it.
        bulletListView.bulletRowLayoutId = R.layout.ic__trial_benefits_row
        background = ShapeDrawable(
            ICBorderShape(
                listOf(ICBorderShape.Border.BOTTOM),
                ContextCompat.getColor(context, R.color.ic__express_countour_account),
                ContextCompat.getColor(context, R.color.ic__backdrop)
            )
        )
        // The button tint comes from the app-wide styling config, not from the layout.
        val parsedColor = ICAppStylingConfigProvider.getStyle(context).buttonActionStyle.bgColor
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(parsedColor))
    }
}
