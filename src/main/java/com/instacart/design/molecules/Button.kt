/*
 * A FrameLayout that hosts one AppCompatTextView and styles it as the design-system button, using
 * the text, enabled flag, style, corner radius, lockup and text-shrink settings read from layout
 * attributes. init builds the text view, gives it and a ButtonConfig to ButtonDelegate, and adds
 * it with margins from updateInsets. It then creates touch-animation, loading and lockup delegates
 * that share the config and the touch delegate's elevation property. Public setters pass their
 * work on to the inner view or to these delegates, and touches are intercepted while a loading or
 * lockup state is shown. The delegates are lateinit, so the two overrides the base constructor
 * calls check that init has run before using them.
 */
package com.instacart.design.molecules

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.AutoSizeableTextView
import androidx.core.widget.TextViewCompat

import com.instacart.client.starmarket.R
import com.instacart.client.starmarket.R.styleable
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.button.ButtonConfig
import com.instacart.design.molecules.button.ButtonDelegate
import com.instacart.design.molecules.button.ButtonTouchAnimationDelegate
import com.instacart.design.molecules.button.LoadingStateDelegate
import com.instacart.design.molecules.button.LockupStateDelegate

class Button : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Set only in init; reading any of them before init has run throws, which is why
     * setContentDescription and setOnClickListener check first.
     */
    private lateinit var delegate: ButtonDelegate
    private lateinit var touchAnimationDelegate: ButtonTouchAnimationDelegate
    private lateinit var loadingDelegate: LoadingStateDelegate
    private lateinit var lockupDelegate: LockupStateDelegate

    /**
     * Kept so setStyle can skip a call that asks for the current style.
     */
    private var style: Style = Style.PRIMARY

    /**
     * By default applies the design system's horizontal and vertical button margins
     */
    var updateInsets: (ViewGroup.MarginLayoutParams) -> Unit = { params ->
        params.leftMargin = context.resources.getDimensionPixelSize(R.dimen.ds_space_4)
        params.topMargin = context.resources.getDimensionPixelSize(R.dimen.ds_button_internal_vertical_margin)
        params.rightMargin = context.resources.getDimensionPixelSize(R.dimen.ds_space_4)
        params.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.ds_button_internal_vertical_margin)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val arr = context.obtainStyledAttributes(attrs, styleable.Button, 0, 0)
        // The style attribute is read at index 4: 1 gives SECONDARY, 2 gives DETRIMENT, and
        // anything else, including the default 0 when it is absent, gives PRIMARY.
        style = when (arr.getInteger(4, 0)) {
            1 -> Style.SECONDARY
            2 -> Style.DETRIMENT
            else -> Style.PRIMARY
        }

        val text = arr.getString(1)
        val isEnabled = arr.getBoolean(0, true)
        // -1 marks "no radius given"; only a positive value replaces the style's own radius, so a
        // layout radius of 0 keeps the style's radius.
        val radius = arr.getDimension(3, -1f)
        val isLockup = arr.getBoolean(5, false)
        val isTextShrink = arr.getBoolean(2, false)
        arr.recycle()

        var config = buttonConfig(style = style)
        if (radius > 0) {
            config = config.copy(radius = radius)
        }

        // This plain text view becomes the visible, touchable button; the frame only hosts it and
        // the loading and lockup views.
        val tmpView = AppCompatTextView(context)
        TextViewCompat.setTextAppearance(tmpView, R.style.ds_body_large_1)
        // Read the line height declared by the text appearance and apply it explicitly
        val lineHeightAttrs: TypedArray = tmpView.context.obtainStyledAttributes(
            R.style.ds_body_large_1,
            intArrayOf(com.stripe.android.R.attr.lineHeight)
        )
        // -1 when the text appearance declares no line height, in which case the view's line
        // height is left unchanged.
        val lineHeight = lineHeightAttrs.getDimensionPixelSize(0, -1)
        lineHeightAttrs.recycle()
        if (lineHeight > 0) {
            TextViewCompat.setLineHeight(tmpView, lineHeight)
        }
        // The dimension is truncated to whole pixels and applied to left and right only; top and
        // bottom padding stay as they were.
        val horizontalPadding = context.resources.getDimension(R.dimen.ds_button_internal_horizontal_padding).toInt()
        tmpView.setPadding(horizontalPadding, tmpView.paddingTop, horizontalPadding, tmpView.paddingBottom)
        tmpView.minHeight = context.resources.getDimension(R.dimen.ds_button_internal_min_height).toInt()
        tmpView.gravity = Gravity.CENTER
        // A single line; with text shrink on, a long label gets smaller rather than wrapping.
        tmpView.maxLines = 1
        tmpView.isAllCaps = false

        delegate = ButtonDelegate(tmpView, config)
        delegate.buttonView.text = text
        // A layout's description reached the frame from the base constructor, before the delegate
        // existed; it moves to the inner view like a later one.
        delegate.buttonView.contentDescription = contentDescription
        // Cleared on the frame so that only the inner view carries the description.
        super.setContentDescription(null)
        delegate.buttonView.isClickable = true
        // A layout's click handler also reached the frame from the base constructor; the inner view,
        // which takes the touches, passes its clicks on to it, and the frame takes none itself.
        if (hasOnClickListeners()) {
            delegate.buttonView.setOnClickListener { performClick() }
            isClickable = false
        }
        // The enabled attribute goes to the inner view only; the frame's own enabled flag keeps
        // its constructed value.
        delegate.buttonView.isEnabled = isEnabled
        setAutoSizeText(isTextShrink)

        // The default FrameLayout params fill the parent; updateInsets then sets the margins, and
        // the same lambda is later reused for the loading and lockup views.
        val layoutParams = generateDefaultLayoutParams()
        updateInsets(layoutParams)
        addView(delegate.buttonView, layoutParams)

        touchAnimationDelegate = ButtonTouchAnimationDelegate(delegate.buttonView)
        // Built after the touch delegate because both need its elevation property, and both start
        // from the same config as the button.
        loadingDelegate = LoadingStateDelegate(this, delegate.config, touchAnimationDelegate.elevationProperty)
        lockupDelegate = LockupStateDelegate(this, delegate.config, touchAnimationDelegate.elevationProperty)
        if (isLockup) {
            // Done last, once the lockup delegate exists, since a lockup from the layout goes
            // through it.
            lockupDelegate.setLockup(true, false)
        }
        // Lets the children draw past the frame's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detach is passed on to the touch and loading delegates; the lockup delegate gets no call
        // here.
        touchAnimationDelegate.onDetachedFromWindow()
        loadingDelegate.onDetachFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true takes the gesture from the inner view, so it gets no touches and fires no
        // click while loading or lockup is shown, and the touch animation is skipped.
        if (loadingDelegate.isLoading) {
            return true
        }
        if (lockupDelegate.lockupView != null) {
            return true
        }
        // Otherwise each event goes to the touch-animation delegate first, then the default
        // interception decides, which normally leaves it for the inner view.
        touchAnimationDelegate.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    fun setAutoSizeText(autoSizeText: Boolean) {
        val textView = delegate.buttonView
        if (autoSizeText) {
            // Text can shrink from ds_text_18 down to 1 px, in 1 px steps, until the label fits on
            // its line.
            val maxFontSize = resources.getDimensionPixelSize(R.dimen.ds_text_18)
            // API 27 and up call the platform method; older versions go through the AppCompat
            // auto-size interface, which AppCompatTextView implements.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                textView.setAutoSizeTextTypeUniformWithConfiguration(
                    1,
                    maxFontSize,
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )
            } else if (textView is AutoSizeableTextView) {
                (textView as AutoSizeableTextView).setAutoSizeTextTypeUniformWithConfiguration(
                    1,
                    maxFontSize,
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )
            }
        } else {
            // Turning auto-size off uses the same version split.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            } else if (textView is AutoSizeableTextView) {
                (textView as AutoSizeableTextView).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
            }
        }
    }

    fun setButtonText(text: CharSequence?) {
        delegate.buttonView.text = text
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        // The base constructor calls this before init has made the delegate.
        if (!this::delegate.isInitialized) {
            return super.setContentDescription(contentDescription)
        }
        delegate.buttonView.contentDescription = contentDescription
    }

    override fun setEnabled(enabled: Boolean) {
        // The inner view is updated first, since it is the view that takes clicks; the frame's
        // flag follows.
        delegate.buttonView.isEnabled = enabled
        super.setEnabled(enabled)
    }

    fun setLoading(isLoading: Boolean) {
        // If the delegate returns false, focusability is left as it is; otherwise the inner view
        // cannot take focus while loading and can again afterwards. The loading view gets margins
        // from the current updateInsets.
        if (!loadingDelegate.setLoading(isLoading, configureParams = updateInsets)) {
            return
        }
        delegate.buttonView.isFocusable = !isLoading
    }

    fun setLockup(isLockup: Boolean) {
        // Same pattern as setLoading: the inner view loses focusability while the lockup is shown,
        // and the lockup view takes the current updateInsets.
        if (!lockupDelegate.setLockup(isLockup, configureParams = updateInsets)) {
            return
        }
        delegate.buttonView.isFocusable = !isLockup
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The base constructor calls this for a layout's click handler before init has made the
        // delegate.
        if (!this::delegate.isInitialized) {
            return super.setOnClickListener(listener)
        }
        // The listener goes to the inner view because it is the view that receives the touches.
        delegate.buttonView.setOnClickListener(listener)
    }

    fun setStyle(newStyle: Style) {
        // Asking for the current style does nothing.
        if (style != newStyle) {
            val newConfig = buttonConfig(style = newStyle)
            // applyConfig runs only when the config really differs; the loading delegate gets the
            // new config either way.
            if (delegate.config != newConfig) {
                delegate.applyConfig(newConfig)
                delegate.config = newConfig
            }
            loadingDelegate.updateButtonConfig(newConfig)
            val lockupView = lockupDelegate.lockupView
            // A lockup view already on screen is repainted with the new enabled background and
            // lockup color; with none shown, only the stored config changes, for a later lockup.
            if (lockupView != null && lockupDelegate.buttonConfig != newConfig) {
                lockupView.background = newConfig.enabledDrawable()
                lockupView.setTextColor(newConfig.lockupColor)
            }
            lockupDelegate.buttonConfig = newConfig
            style = newStyle
        }
    }

    fun updateComponentInsets(leftMargin: Int?, topMargin: Int?, rightMargin: Int?, bottomMargin: Int?) {
        // params is the inner view's live layout-params object, so a null argument reads its
        // margin when the updater runs. For example, (0, null, 0, null) zeroes left and right and
        // keeps the current top and bottom.
        val params = delegate.buttonView.layoutParams as ViewGroup.MarginLayoutParams
        val updater = { p: ViewGroup.MarginLayoutParams ->
            p.leftMargin = leftMargin ?: params.leftMargin
            p.topMargin = topMargin ?: params.topMargin
            p.rightMargin = rightMargin ?: params.rightMargin
            p.bottomMargin = bottomMargin ?: params.bottomMargin
        }
        // Stored so that loading and lockup views created later through setLoading or setLockup
        // get the same margins.
        updateInsets = updater
        val buttonView = delegate.buttonView
        val buttonParams = buttonView.layoutParams as ViewGroup.MarginLayoutParams
        updater.invoke(buttonParams)
        buttonView.layoutParams = buttonParams

        // Loading and lockup views that already exist are updated now as well.
        loadingDelegate.loadingView?.let { loadingView ->
            val loadingParams = loadingView.layoutParams as ViewGroup.MarginLayoutParams
            updateInsets.invoke(loadingParams)
            loadingView.layoutParams = loadingParams
        }
        lockupDelegate.lockupView?.let { lockupView ->
            val lockupParams = lockupView.layoutParams as ViewGroup.MarginLayoutParams
            updateInsets.invoke(lockupParams)
            lockupView.layoutParams = lockupParams
        }
    }

    /**
     * PRIMARY comes from ButtonConfig.primary; the other two styles are built here from colour
     * resources and share the large button radius.
     */
    private fun buttonConfig(style: Style): ButtonConfig {
        return when (style) {
            Style.PRIMARY -> ButtonConfig.primary(this)
            Style.SECONDARY -> {
                val secondaryBackgroundColor: Int = ContextCompat.getColor(context, R.color.ds_button_secondary_background)
                // Pressed state uses the background color with its brightness reduced to 60%
                val hsv = FloatArray(3)
                Color.colorToHSV(secondaryBackgroundColor, hsv)
                // For example, a brightness of 0.5 becomes 0.3 while hue and saturation stay the
                // same, and HSVToColor returns the result fully opaque.
                hsv[2] *= 0.6f
                ButtonConfig(
                    enabledBackgroundColor = secondaryBackgroundColor,
                    pressedBackgroundColor = Color.HSVToColor(hsv),
                    disabledColor = ContextCompat.getColor(context, R.color.ds_button_disabled_background),
                    lockupColor = ContextCompat.getColor(context, R.color.ds_button_secondary_lockup),
                    textColor = TextColor.PRIMARY,
                    radius = context.resources.getDimensionPixelSize(R.dimen.ds_radius_button_large).toFloat()
                )
            }
            // Built the same way as SECONDARY, with its own background and lockup colours and
            // white text.
            Style.DETRIMENT -> {
                val backgroundColor = ContextCompat.getColor(context, R.color.ds_button_detriment_background)
                // Pressed state uses the background color with its brightness reduced to 60%
                val hsv = FloatArray(3)
                Color.colorToHSV(backgroundColor, hsv)
                hsv[2] *= 0.6f
                ButtonConfig(
                    enabledBackgroundColor = backgroundColor,
                    pressedBackgroundColor = Color.HSVToColor(hsv),
                    disabledColor = ContextCompat.getColor(context, R.color.ds_button_disabled_background),
                    lockupColor = ContextCompat.getColor(context, R.color.ds_button_detriment_lockup),
                    textColor = TextColor.WHITE,
                    radius = context.resources.getDimensionPixelSize(R.dimen.ds_radius_button_large).toFloat()
                )
            }
        }
    }

    /**
     * The ordinals match the integers init reads from the style attribute.
     */
    enum class Style {
        PRIMARY, SECONDARY, DETRIMENT
    }
}
