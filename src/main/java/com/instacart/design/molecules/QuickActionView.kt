/*
 * Shows one quick action: a tinted icon on a tinted background, an optional label and badge, a
 * loading indicator and a click handler. init inflates the layout and gathers its four child views
 * into binding before anything else can use it. bind then copies a QuickAction onto those views
 * and skips the work when an equal action is bound again. Enabled state is kept in enabledInternal
 * rather than in the View's enabled flag, and it is exposed both as a custom drawable state and to
 * accessibility.
 */
package com.instacart.design.molecules

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.instacart.client.starmarket.R
import com.instacart.design.config.IDSConfig
import com.instacart.design.databinding.DsInternalQuickActionBinding
import com.instacart.design.molecules.button.LoadingView
import com.instacart.design.organisms.coachmarks.Coachmark
import com.instacart.design.view.setAccessibilityNodeInfo
import com.instacart.design.view.setOnClick
import kotlin.properties.Delegates

class QuickActionView(context: Context) : ConstraintLayout(context) {

    companion object {
        /*
         * Custom drawable state applied while the action is enabled
         */
        private val STATE_ENABLED = intArrayOf(R.attr.state_enabled_internal)
    }

    /**
     * Action last bound; used to skip rebinding an equal action.
     */
    private var current: QuickAction<*>? = null
    lateinit var binding: DsInternalQuickActionBinding

    /**
     * A change refreshes the drawable state, which calls onCreateDrawableState again; setting the
     * same value does nothing.
     */
    private var enabledInternal by Delegates.observable(true) { _, old, new ->
        if (old == new) return@observable
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the custom enabled state merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if(enabledInternal) {
            mergeDrawableStates(drawableState, STATE_ENABLED)
        }

        return drawableState
    }

    fun <Payload> bind(model: QuickAction<Payload>) {
        // An equal action returns here, so nothing below runs again, including the start of the
        // loading animation.
        if(current == model) return
        current = model
        enabledInternal = model.isEnabled
        binding.rootView.contentDescription = model.contentDescription
        binding.label.text = model.label
        // An empty label is hidden rather than shown blank.
        binding.label.isVisible = model.label.isNotEmpty()

        binding.icon.setImageDrawable(
            if(model.isLoading) {
                null
            } else {
                model.icon.toDrawable(context)?.apply {
                    // Disabled wins over primary, so a disabled primary action gets the gray tint;
                    // in the remaining case any earlier tint is removed.
                    when {
                        !model.isEnabled -> {
                            setTint(ContextCompat.getColor(context, R.color.ds_system_grayscale_30))
                        }

                        model.isPrimary -> {
                            setTint(ContextCompat.getColor(context, R.color.ds_pepper_0))
                        }

                        else -> {
                            setTintList(null)
                        }
                    }
                }
            }
        )

        binding.badge.apply {
            // The badge is hidden when it is null, empty or only whitespace.
            isVisible = !model.badge.isNullOrBlank()
            text = model.badge.orEmpty()
        }

        binding.loading.setBubbleColor(
            if (model.isPrimary) ContextCompat.getColor(context, R.color.ds_system_grayscale_00)
            else ContextCompat.getColor(context, R.color.ds_system_grayscale_70)
        )
        binding.loading.isVisible = model.isLoading
        binding.loading.animation.apply {
            if(model.isLoading) start()
            else cancel()
        }

        val onClick = model.onClick
        // No click handler is set while loading or when the action gives none; setOnClick(null)
        // clears any handler from an earlier bind.
        if(model.isLoading || onClick == null) {
            setOnClick(null)
        } else when (onClick) {
            is QuickAction.OnClick.Action -> setOnClick(onClick.action)
            is QuickAction.OnClick.CoachMark -> setOnClick {
                // Shows the coachmark below this view if there is one.
                onClick.coachmark?.show(this, Coachmark.Display.BELOW)
            }
        }

        // The brand colour, or its configured override, is used only for enabled primary actions;
        // every other action gets the light gray background.
        val bgColor = if (model.isPrimary && model.isEnabled) {
            //Should we use the primary action color
            IDSConfig.brandPrimaryColorOverride ?: ContextCompat.getColor(context, R.color.ds_brand_primary_regular)
        } else {
            ContextCompat.getColor(context, R.color.ds_system_grayscale_10)
        }
        // Tints the background drawable the icon view already has, and does nothing if it has
        // none.
        binding.icon.background?.setTint(bgColor)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.ds_internal_quick_action, this)
        val badge: TextView? = findViewById(R.id.badge)
        val icon: ImageView? = findViewById(com.google.android.material.R.id.icon)
        val label: TextView? = findViewById(R.id.label)
        val loading: LoadingView? = findViewById(R.id.loading)
        // binding is lateinit, so it is set here; a missing child throws instead of leaving it
        // unset.
        if (badge != null && icon != null && label != null && loading != null) {
            binding = DsInternalQuickActionBinding(
                this,
                badge,
                icon,
                label,
                loading
            )
        } else {
            // Names only the first missing view, checked in this order.
            val missingId = when {
                badge == null -> R.id.badge
                icon == null -> com.google.android.material.R.id.icon
                label == null -> R.id.label
                else -> R.id.loading
            }
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Accessibility reports enabledInternal and the Button class name, so the view is
        // announced as a button in that state.
        setAccessibilityNodeInfo { _, info ->
            info.isEnabled = enabledInternal
            info.className = Button::class.java.name
        }
    }
}
