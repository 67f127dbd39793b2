/*
 * Builds a text-input widget: a ConstraintLayout that inflates one of three edit-text layouts,
 * draws its hint through a HintDrawer, and wears an OutlineDrawable background whose look follows
 * focus and error drawable states. Attributes from XML are applied once in init, where the
 * observable properties push values into the child views. Focus of either the edit text or the
 * container goes through checkFocus, which refreshes drawable state, notifies focus listeners and
 * swaps between the expanded hint and the visible text while the field is blank. Each text change
 * runs validate, which picks the forced validator over the plain one and sets isError and
 * errorMessage.
 */
package com.instacart.design.inputs

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.MovementMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.SparseArray
import android.view.AbsSavedState
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.internal.DigitInputEditText
import com.instacart.design.inputs.internal.ForcedValidator
import com.instacart.design.inputs.internal.HintDrawer
import com.instacart.design.inputs.internal.InputA11yDelegate
import com.instacart.design.inputs.internal.InputEditText
import com.instacart.design.inputs.internal.OutlineDrawable
import com.instacart.design.inputs.internal.QuantityHintDrawer
import com.instacart.design.inputs.internal.SavedState
import com.instacart.design.inputs.internal.ScaledTextDrawer
import com.instacart.design.inputs.internal.SimpleTextWatcher
import com.instacart.design.inputs.internal.drawers.CenterScaledDrawDelegate
import com.instacart.design.inputs.internal.drawers.LeftScaledDrawDelegate
import com.instacart.design.view.setOnClick
import java.text.DecimalFormatSymbols
import kotlin.properties.Delegates

class Input(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    companion object {
        /**
         * Merged into the drawable state while currentFocus is true; STATE_ERROR is merged while
         * isError is true.
         */
        private val STATE_SELECTED = intArrayOf(R.attr.state_selected_composite)
        private val STATE_ERROR = intArrayOf(R.attr.state_error)
        @StyleRes
        private val DEFAULT_EDIT_TEXT_STYLE = R.style.ds_input
    }

    lateinit var hintDrawer: HintDrawer
    internal lateinit var editText: InputEditText
    var validationListener: ValidationListener? = null
    var validator: Validator? = null
    var forcedValidator: ForcedValidator? = null
    val outlineDrawable: OutlineDrawable
    lateinit var errorTextView: TextView
    lateinit var endTextView: TextView
    lateinit var endImageView: ImageView
    lateinit var startImageView: ImageView
    /**
     * Last focus value computed by checkFocus, from which it only acts on a change; textFocused
     * and containerFocused hold the two sources it combines.
     */
    private var currentFocus = false
    private var textFocused = false
    private var containerFocused = false
    private val focusListeners = ArrayList<(Boolean) -> Unit>()
    /**
     * Keeps the hints from setAutofillHints so init can pass them to editText once it exists.
     */
    private var _autofillHints: Array<out String?>? = null
    private var paddingTopDefault = 0
    private var paddingTopWithHint = 0
    private var outlineDrawableHPadding = 0f

    /**
     * Setting this re-runs onCreateDrawableState, so the outline background can switch to its
     * error look.
     */
    internal var isError: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            refreshDrawableState()
        }
    }

    internal var errorMessage: String by Delegates.observable("") { _, old, new ->
        if (old != new) {
            errorTextView.text = new
        }
    }

    var startIcon: Drawable? by Delegates.observable(null) { _, old, new ->
        if (old != new) {
            startImageView.visibility = if (new != null) VISIBLE else GONE
            startImageView.setImageDrawable(new)
        }
    }

    var endIcon: Drawable? by Delegates.observable(null) { _, old, new ->
        if (old != new) {
            endImageView.visibility = if (new != null) VISIBLE else GONE
            endImageView.setImageDrawable(new)
        }
    }

    /**
     * Non-blank end text right-aligns the typed text, drops its top padding and, on API 23 and up,
     * uses the large title appearance; blank end text goes back to start alignment and the default
     * style.
     */
    var endText: String by Delegates.observable("") { _, old, new ->
        if (old != new) {
            endTextView.visibility = if (new.isNotBlank()) {
                VISIBLE
            } else {
                GONE
            }
            endTextView.text = new
            if (new.isNotBlank()) {
                editText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                editText.setPadding(
                    editText.paddingLeft,
                    0,
                    editText.paddingRight,
                    editText.paddingBottom
                )
                if (SDK_INT >= Build.VERSION_CODES.M) {
                    editText.setTextAppearance(R.style.ds_title_large)
                }
            } else {
                editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                if (SDK_INT >= Build.VERSION_CODES.M) {
                    editText.setTextAppearance(DEFAULT_EDIT_TEXT_STYLE)
                }
            }
        }
    }

    /**
     * A non-blank hint pushes the text to the bottom to leave room for the hint above it. Top
     * padding: end text present gives 0, blank hint gives paddingTopDefault, otherwise
     * paddingTopWithHint; so hint "Name" with no end text pads by paddingTopWithHint.
     */
    var hint: String by Delegates.observable("") { _, old, new ->
        if (old != new) {
            hintDrawer.hint = new
            editText.gravity = if (new.isBlank()) {
                Gravity.START or Gravity.CENTER_VERTICAL
            } else {
                Gravity.START or Gravity.BOTTOM
            }
            val padding = when {
                endText.isNotBlank() -> 0
                new.isBlank() -> paddingTopDefault
                else -> paddingTopWithHint
            }
            editText.setPadding(
                editText.paddingLeft,
                padding,
                editText.paddingRight,
                editText.paddingBottom
            )
        }
    }

    /**
     * Starts at -1 so the first assignment in init, which defaults to InputType.TYPE_NULL (0),
     * always differs and reaches editText; imeOptions follows the same rule.
     */
    var inputType: Int by Delegates.observable(-1) { _, old, new ->
        if (old != new) {
            editText.inputType = new
        }
    }

    var imeOptions: Int by Delegates.observable(-1) { _, old, new ->
        if (old != new) {
            editText.imeOptions = new
        }
    }

    init {
        paddingTopDefault = resources.getDimensionPixelSize(R.dimen.ds_input_edit_text_padding_default)
        paddingTopWithHint = resources.getDimensionPixelSize(R.dimen.ds_input_edit_text_padding_with_hint)
        outlineDrawableHPadding = resources.getDimension(R.dimen.ds_input_horizontal_padding)
        val outlineDrawableCornerRadius = resources.getDimension(R.dimen.ds_input_corner_radius)
        // The outline is inset horizontally by the same padding on both sides.
        outlineDrawable = OutlineDrawable(context, outlineDrawableCornerRadius).also { outline ->
            outline.updateInsets(outlineDrawableHPadding, right = outlineDrawableHPadding)
        }

        inflate(context, R.layout.ds_internal_input, this)
        errorTextView = findViewById<TextView>(R.id.ds_input_error)
        endTextView = findViewById<TextView>(R.id.ds_input_end_text)
        endImageView = findViewById<ImageView>(R.id.ds_input_end_icon)
        startImageView = findViewById<ImageView>(R.id.ds_input_start_icon)

        // Attribute values are read by their index in the Input styleable.
        context.obtainStyledAttributes(attrs, com.instacart.design.R.styleable.Input, 0, 0).apply {
            // In the layout editor the digit count is forced to 0.
            val digitInputCount: Int = if (isInEditMode) {
                0
            } else {
                getInteger(13, 0)
            }
            val inputType: Int = getInteger(12, 0)
            val inflater = LayoutInflater.from(context)
            // A type value of 1 or any positive digit count picks the digit layout, 2 picks the
            // quantity layout, anything else the plain one; each layout comes with its own hint
            // drawer.
            if (inputType == 1 || digitInputCount > 0) {
                addView(inflater.inflate(R.layout.ds_internal_input_digit_input_edit_text, this@Input, false))
                editText = findViewById<DigitInputEditText>(R.id.ds_input_edit_text).apply {
                    // A digit count of 0 (none set, or the layout editor) keeps the field's default.
                    if (digitInputCount > 0) {
                        numDigits = digitInputCount
                    }
                    // The length filter is sized from numDigits, so the field accepts at most that
                    // many characters.
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(numDigits))
                }
                hintDrawer = ScaledTextDrawer(this@Input, CenterScaledDrawDelegate(context))
            } else if (inputType == 2) {
                addView(inflater.inflate(R.layout.ds_internal_input_quantity_edit_text, this@Input, false))
                editText = findViewById<InputEditText>(R.id.ds_input_edit_text)
                hintDrawer = QuantityHintDrawer(this@Input)
            } else {
                addView(inflater.inflate(R.layout.ds_internal_input_edit_text, this@Input, false))
                editText = findViewById<InputEditText>(R.id.ds_input_edit_text)
                hintDrawer = ScaledTextDrawer(this@Input, LeftScaledDrawDelegate(context))
            }

            // Runs after editText and hintDrawer are assigned, since the observers and setters
            // below write into them. hint is set before endText, so when end text is present its
            // observer sets the top padding to 0 last.
            isEnabled = getBoolean(0, true)
            this@Input.inputType = getInt(2, InputType.TYPE_NULL)
            hint = getString(1) ?: ""
            imeOptions = getInt(3, 0)
            endIcon = getDrawable(8)
            startIcon = getDrawable(14)
            endText = getString(10) ?: ""
            endIconContentDescription = getString(9)
            startIconContentDescription = getString(15)
            a11yTraversalBefore = getResourceId(7, View.NO_ID)
            a11yTraversalAfter = getResourceId(6, View.NO_ID)
            if (SDK_INT >= Build.VERSION_CODES.O) {
                importantForAutofill = getInt(5, 0)
            }
            setErrorEnabled(getBoolean(11, true))
            recycle()
        }

        // Both focus listeners feed checkFocus, so focus on either the text or the container
        // counts as focus of the whole input.
        editText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            textFocused = hasFocus
            checkFocus()
        }

        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            containerFocused = hasFocus
            checkFocus()
        }

        // The bottom inset keeps the outline above the error text; it is set now if the error view
        // is already laid out, and the listener keeps it matched to the view's height afterwards.
        if (ViewCompat.isLaidOut(errorTextView) && !errorTextView.isLayoutRequested) {
            outlineDrawable.insetBottom = errorTextView.height
        }
        errorTextView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            outlineDrawable.insetBottom = view.height
        }

        background = outlineDrawable
        minHeight = context.resources.getDimensionPixelSize(R.dimen.ds_input_min_height)
        // A ViewGroup skips onDraw by default; clearing this flag lets onDraw paint the hint.
        setWillNotDraw(false)

        _autofillHints?.let { setAutofillHints(*it) }
        // A tap anywhere on the input opens the keyboard for editText.
        setOnClick { ILKeyboardUtils.showKeyboard(editText) }

        // Icons start with no click handler, which leaves both disabled.
        setOnEndIconClick(null)
        setOnStartIconClick(null)
        // Every text change re-validates, and non-empty text collapses the hint so it does not
        // overlap the text.
        editText.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(input: Editable) {
                validate()
                if ((editText.text ?: "").isNotEmpty()) {
                    hintDrawer.collapse()
                }
            }
        })

        ViewCompat.setAccessibilityDelegate(editText, InputA11yDelegate(this@Input))
    }

    fun addTextChangedListener(watcher: TextWatcher?) {
        editText.addTextChangedListener(watcher)
    }

    /**
     * [listener] hears each change of the input's focused state (see [checkFocus]).
     */
    fun setupOnFocusChangedListener(listener: (Boolean) -> Unit) {
        focusListeners += listener
    }

    /**
     * A disabled input never counts as focused. Alpha and hint only change while the text is
     * blank: focus shows the empty field and collapses the hint, losing focus hides it and expands
     * the hint.
     */
    fun checkFocus() {
        val focused = isEnabled && (textFocused || containerFocused)
        if (focused != currentFocus) {
            currentFocus = focused
            refreshDrawableState()
            focusListeners.forEach { it(focused) }
            if (text.isNullOrBlank()) {
                if (focused) {
                    editText.alpha = 1f
                    hintDrawer.collapse()
                } else {
                    editText.alpha = 0f
                    hintDrawer.expand()
                }
            }
        }
    }

    override fun clearAnimation() {
        super.clearAnimation()
        // Also stops any running hint animation.
        hintDrawer.clearAnimations()
    }

    /**
     * The edit text's state travels inside this view's SavedState, stored under this view's id, so
     * nothing is restored when no id is set.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>) {
        super.dispatchRestoreInstanceState(container)
        if (id != View.NO_ID) {
            (container.get(id) as? SavedState?)?.let {
                editText.onRestoreInstanceState(it.editTextState)
            }
        }
    }

    fun focusAndShowKeyboard() {
        // Posting defers the keyboard request to a later pass of the UI thread's message queue.
        post {
            ILKeyboardUtils.showKeyboard(editText)
        }
    }

    /**
     * For locales with separators other than '.', add the right one to the field.
     * Additionally, will allow '+' and '-' symbols if the inputType had signed flag.
     */
    fun forceLocaleDecimalSeparatorSupport() {
        // Only number-class input types are changed; for others this does nothing. Example: a
        // signed number type with ',' as the locale separator accepts "0123456789,+-".
        val classType = inputType and InputType.TYPE_MASK_CLASS
        if (classType == InputType.TYPE_CLASS_NUMBER) {
            var extraInputTypes = ""
            val isSignedInputType = inputType and InputType.TYPE_NUMBER_FLAG_SIGNED != 0
            if (isSignedInputType) {
                extraInputTypes += "+-"
            }
            val decimalSeparator = DecimalFormatSymbols().decimalSeparator
            editText.keyListener = DigitsKeyListener.getInstance(
                "0123456789$decimalSeparator$extraInputTypes"
            )
        }
    }

    var text: CharSequence?
        get() = editText.text
        set(value) {
            // Setting text also fires the text watcher, so validation runs here too.
            editText.setText(value)
            checkFocus()
            // While unfocused, the text's visibility and the hint follow the new text.
            if (!currentFocus) {
                if (text.isNullOrBlank()) {
                    editText.alpha = 0f
                    hintDrawer.expand()
                } else {
                    editText.alpha = 1f
                }
            }
        }

    var movementMethod: MovementMethod
        get() = editText.movementMethod
        set(value) {
            editText.movementMethod = value
        }

    var transformationMethod: TransformationMethod?
        get() = editText.transformationMethod
        set(value) {
            editText.transformationMethod = value
        }

    /**
     * Both traversal properties are held by endImageView, and the setters only act on API 22 and
     * up.
     */
    var a11yTraversalBefore: Int
        get() = endImageView.accessibilityTraversalBefore
        set(value) {
            if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                endImageView.accessibilityTraversalBefore = value
            }
        }

    var a11yTraversalAfter: Int
        get() = endImageView.accessibilityTraversalAfter
        set(value) {
            if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                endImageView.accessibilityTraversalAfter = value
            }
        }

    /**
     * Enabled state is passed on to the edit text and hint drawer, and checkFocus treats a
     * disabled input as unfocused.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
        hintDrawer.isEnabled = enabled
    }

    fun setErrorEnabled(isEnabled: Boolean) {
        // Layout is only requested when visibility switches between visible and not visible,
        // because the error text's space changes the input's height.
        val enabledChanged = isEnabled != (errorTextView.visibility == View.VISIBLE)
        errorTextView.visibility = if (!isEnabled) GONE else VISIBLE
        if (enabledChanged) {
            requestLayout()
        }
    }

    var startIconContentDescription: CharSequence?
        get() = startImageView.contentDescription
        set(value) {
            startImageView.contentDescription = value
        }

    var endIconContentDescription: CharSequence?
        get() = endImageView.contentDescription
        set(value) {
            endImageView.contentDescription = value
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved, one for each single-entry state array that may be merged
        // below.
        val states = super.onCreateDrawableState(extraSpace + 2)
        if (currentFocus) {
            mergeDrawableStates(states, STATE_SELECTED)
        }
        if (isError) {
            mergeDrawableStates(states, STATE_ERROR)
        }
        return states
    }

    override fun onDraw(canvas: Canvas) {
        // Draws only the hint; the children draw themselves.
        hintDrawer.draw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The hint is placed from the edit text's bounds after the children are laid out.
        hintDrawer.onLayout(editText)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Unwraps SavedState so the superclass gets the state it saved; the edit text part is
        // handled in dispatchRestoreInstanceState.
        super.onRestoreInstanceState(if (state is SavedState) state.superState else state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // A null super state is replaced with an empty base state so the SavedState always has a
        // parent.
        return SavedState(
            superState ?: BaseSavedState(AbsSavedState.EMPTY_STATE)
        ).also {
            it.editTextState = editText.onSaveInstanceState()
        }
    }

    override fun setAutofillHints(vararg autofillHints: String?) {
        _autofillHints = autofillHints
        // Guards against calls made before init has assigned editText.
        if (SDK_INT >= Build.VERSION_CODES.O && this::editText.isInitialized) {
            editText.setAutofillHints(*autofillHints)
        }
    }

    override fun setImportantForAutofill(mode: Int) {
        if (SDK_INT >= Build.VERSION_CODES.O && this::editText.isInitialized) {
            editText.setImportantForAutofill(mode)
        }
    }

    fun setFilters(filters: List<InputFilter>) {
        // Replaces every filter on editText, including the length filter set for the digit layout.
        editText.filters = filters.toTypedArray()
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        editText.setOnEditorActionListener(listener)
    }

    fun setOnEndIconClick(onClick: (() -> Unit)?) {
        endImageView.setOnClick(onClick)
        // An icon is enabled only while it has a click handler.
        endImageView.isEnabled = onClick != null
    }

    fun setOnStartCursorMoved(listener: ((Int) -> Unit)?) {
        editText.onStartCursorMoved = listener
    }

    fun setOnStartIconClick(onClick: (() -> Unit)?) {
        startImageView.setOnClick(onClick)
        startImageView.isEnabled = onClick != null
    }

    fun setSelection(index: Int) {
        editText.setSelection(index)
    }

    fun validate() {
        // forcedValidator wins over validator. With neither, the error is cleared and the listener
        // is not called.
        val usedValidator = forcedValidator ?: validator
        if (usedValidator == null) {
            isError = false
            errorMessage = ""
            return
        }
        val t: CharSequence = editText.text ?: ""
        val validity = usedValidator.validate(t)
        // Only an Error result sets the error state and message; any other result clears both. The
        // listener hears every result.
        isError = validity is Validity.Error
        errorMessage = when (validity) {
            is Validity.Error -> validity.message
            else -> ""
        }
        validationListener?.onTextChanged(this, t, validity)
    }
}
