/*
 * Binds the confirmation overlay for an added promo code to its views and shows it with an overlay
 * animation. The binding is built once from the root view's children. The renderer then fills the
 * icon tint, label, sublabel and continue click from each model. show hands off to the animation
 * helper, and isShown reads the root view's visibility.
 */
package com.instacart.client.promocode

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.views.util.setImageTint
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.promocode.databinding.IcAddedpromocodeScreeenBinding
import com.instacart.design.molecules.Button
import com.instacart.formula.Renderer
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.SnacksUtils
import io.reactivex.rxjava3.core.Completable

/**
 * Overlay screen shown after a promo code has been added.
 */
internal class ICAddedPromoCodeScreen(
    override val rootView: View
) : ICOverlayScreen<ICPromoCodeRenderModel.ICAddedPromoCodeModel> {

    /**
     * The root view must be a ConstraintLayout, or this cast throws when the screen is created.
     */
    private val binding = IcAddedpromocodeScreeenBinding(
        rootView as ConstraintLayout,
        rootView.findViewById<Button>(R.id.button),
        rootView,
        rootView.findViewById<ImageView>(R.id.icon),
        rootView.findViewById<ICNonActionTextView>(R.id.label),
        rootView.findViewById<ICNonActionTextView>(R.id.sublabel)
    )
    private val displayAction = ICScreenOverlayAnimation(rootView)

    /**
     * Runs for each new model and sets the click listener again every time, so the button always
     * calls the latest model's onContinue.
     */
    override val render = Renderer<ICPromoCodeRenderModel.ICAddedPromoCodeModel> {
        (binding.icon as ImageView).setImageTint(SnacksUtils.getStyle(rootView.context).brandColor)
        (binding.labelText as ICNonActionTextView).text = it.redeemedDescription.label
        (binding.sublabelText as ICNonActionTextView).text = it.redeemedDescription.sublabel

        val continueButton: Button = binding.continueButton as Button
        continueButton.setOnClickListener(it.onContinue)
    }

    override fun isShown(): Boolean = rootView.isVisible

    override fun show(animated: Boolean, isNotReentrant: Boolean): Completable {
        return displayAction.show(animated, isNotReentrant)
    }
}
