/*
 * Builds a primary button inside a FrameLayout that can also show a rounded label inset at its
 * end. The constructor reads the text, the enabled state and the inset text from XML. It creates
 * the button view through ButtonUtils and adds it with margins. It then wires touch-animation,
 * loading and inset delegates that share one elevation property. Touches go first to the loading
 * delegate, which blocks them while loading, and then to the touch animation.
 */
package com.instacart.design.molecules

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import com.instacart.client.starmarket.R
import com.instacart.client.starmarket.R.styleable
import com.instacart.design.internal.applyMargins
import com.instacart.design.internal.fadeOutAndRemove
import com.instacart.design.molecules.button.ButtonConfig
import com.instacart.design.molecules.button.ButtonDelegate
import com.instacart.design.molecules.button.ButtonInsetDelegate
import com.instacart.design.molecules.button.ButtonTouchAnimationDelegate
import com.instacart.design.molecules.button.ButtonUtils
import com.instacart.design.molecules.button.LoadingStateDelegate
import com.instacart.design.view.outlines.RoundedRectOutlineProvider
import kotlin.math.roundToInt

class PrimaryInsetButton : FrameLayout {
    private lateinit var delegate: ButtonDelegate
    private lateinit var touchAnimationDelegate: ButtonTouchAnimationDelegate
    private lateinit var loadingDelegate: LoadingStateDelegate
    private lateinit var insetDelegate: ButtonInsetDelegate

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // All attributes are read and the array is recycled before any view is built; enabled
        // defaults to true when the attribute is absent.
        val array = context.obtainStyledAttributes(attrs, styleable.PrimaryInsetButton, 0, 0)
        val text = array.getString(styleable.PrimaryInsetButton_android_text)
        val isEnabled = array.getBoolean(styleable.PrimaryInsetButton_android_enabled, true)
        val insetText: String? = array.getString(styleable.PrimaryInsetButton_insetText)
        array.recycle()

        delegate = ButtonUtils.buttonDelegate(
            context = context,
            config = ButtonConfig.primary(this)
        )
        delegate.buttonView.text = text
        delegate.buttonView.isClickable = true
        delegate.buttonView.isEnabled = isEnabled

        // The button is added first, at index 0, so the inset label later inserted at index 1
        // comes after it in drawing order.
        addView(delegate.buttonView, generateDefaultLayoutParams().apply {
            applyMargins(
                context = context,
                vertical = R.dimen.ds_button_internal_vertical_margin,
                horizontal = R.dimen.ds_space_4
            )
        })

        // The loading and inset delegates both take this delegate's elevation property, so they
        // must be built after it.
        touchAnimationDelegate = ButtonTouchAnimationDelegate(delegate.buttonView)
        loadingDelegate = LoadingStateDelegate(
            parent = this,
            buttonConfig = delegate.config,
            buttonElevationProperty = touchAnimationDelegate.elevationProperty
        )
        insetDelegate = ButtonInsetDelegate(
            parent = this,
            buttonView = delegate.buttonView,
            elevationProperty = touchAnimationDelegate.elevationProperty
        )
        // This must run after insetDelegate is assigned; a null or empty value from XML creates no
        // label.
        setInsetText(insetText)
        // Turning off clipping lets children draw past this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detachment is forwarded to both delegates after the framework's own handling.
        touchAnimationDelegate.onDetachedFromWindow()
        loadingDelegate.onDetachFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true while loading makes this layout take every touch, so the inner button
        // gets none and the touch animation is skipped.
        if (loadingDelegate.isLoading) return true
        touchAnimationDelegate.onTouchEvent(ev)
        // Otherwise the event is only observed for the animation, and children still receive it
        // normally.
        return super.onInterceptTouchEvent(ev)
    }

    fun setButtonText(text: CharSequence?) {
        delegate.buttonView.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        // The label's enabled state follows the button's; when there is no label, this step is
        // skipped.
        delegate.buttonView.isEnabled = enabled
        insetDelegate.insetTextView?.isEnabled = enabled
        super.setEnabled(enabled)
    }

    fun setInsetText(insetText: CharSequence?) {
        // Null or empty text removes the label: it fades out, is removed from the shared elevation
        // property and the reference is cleared, so a later non-empty call builds a new one.
        if (insetText.isNullOrEmpty()) {
            insetDelegate.insetTextView?.fadeOutAndRemove()
            insetDelegate.insetTextView?.let(insetDelegate.elevationProperty::removeView)
            insetDelegate.insetTextView = null
        } else {
            // Lazily creates the rounded inset label shown at the end of the button
            val insetView = insetDelegate.insetTextView ?: run {
                // The small button radius is used both for the background corners and for the
                // outline, so both have the same curve.
                val radius = insetDelegate.parent.resources
                    .getDimensionPixelSize(R.dimen.ds_radius_button_small).toFloat()
                val view = AppCompatTextView(
                    ContextThemeWrapper(insetDelegate.parent.context, R.style.ds_body_small_1)
                ).apply {
                    isEnabled = insetDelegate.buttonView.isEnabled
                    setTextColor(insetDelegate.textColor)
                    // Each of the eight floats is one corner's x or y radius, so all four corners
                    // are rounded equally.
                    background = ShapeDrawable(RoundRectShape(FloatArray(8) { radius }, null, null)).apply {
                        // SRC_IN fills the shape with the parsed colour while keeping the shape's
                        // own outline.
                        colorFilter = PorterDuffColorFilter(Color.parseColor("#33000000"), PorterDuff.Mode.SRC_IN)
                    }
                    RoundedRectOutlineProvider.setOutline(this, radius)
                    val padding = resources.getDimensionPixelSize(R.dimen.ds_space_2)
                    setPadding(padding, padding, padding, padding)
                    // The minimum height is 40 dp converted to pixels, for example 40 × density
                    // 2.75 = 110 px.
                    minHeight = (40 * context.resources.displayMetrics.density).roundToInt()
                    gravity = Gravity.CENTER
                }
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    // The label's end margin includes the button's own end margin, so the label
                    // sits ds_space_2 inside the button's edge; without margin params this part is
                    // 0.
                    val buttonMarginEnd =
                        (insetDelegate.buttonView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
                    marginEnd = insetDelegate.parent.resources.getDimensionPixelSize(R.dimen.ds_space_2) + buttonMarginEnd
                }
                // Index 1 places the label right after the button among this layout's children.
                insetDelegate.parent.addView(view, 1, params)
                insetDelegate.insetTextView = view
                // Registering here pairs with removeView on the clearing path above.
                insetDelegate.elevationProperty.registerView(view)
                view
            }
            // An existing label is reused, and only its text changes.
            insetView.text = insetText
        }
    }

    fun setLoading(isLoading: Boolean) {
        // Focusability changes only when the delegate's setLoading returns true; a false result
        // returns early.
        if (!loadingDelegate.setLoading(isLoading)) return
        delegate.buttonView.isFocusable = !isLoading
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Listeners go to the inner button, not to this layout, so touches intercepted during
        // loading never reach them.
        delegate.buttonView.setOnClickListener(listener)
    }
}
