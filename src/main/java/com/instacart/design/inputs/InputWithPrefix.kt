/*
 * A ConstraintLayout-based text input that inflates an edit text, a start prefix area with an icon
 * and text, an end icon and an error line, and paints its own outline background and a floating
 * hint. Property setters copy values into the child views, and each setter runs only when the
 * value changes. Focus changes from either the edit text or the container go through checkFocus,
 * which sets the selected drawable state and moves the hint between its expanded and collapsed
 * forms. Each text edit runs validate, which updates the error state and message and notifies the
 * listener. The edit text state and the prefix text are saved in SavedState under this view's id.
 */
package com.instacart.design.inputs

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.MovementMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.SparseArray
import android.view.AbsSavedState
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.instacart.library.util.ILKeyboardUtils
import com.instacart.client.starmarket.R
import com.instacart.client.starmarket.R.styleable
import com.instacart.design.inputs.internal.ForcedValidator
import com.instacart.design.inputs.internal.HintDrawer
import com.instacart.design.inputs.internal.InputEditText
import com.instacart.design.inputs.internal.InputWithPrefixA11yDelegate
import com.instacart.design.inputs.internal.OutlineDrawable
import com.instacart.design.inputs.internal.ScaledTextDrawer
import com.instacart.design.inputs.internal.SimpleTextWatcher
import com.instacart.design.inputs.internal.drawers.LeftScaledDrawDelegate
import com.instacart.design.view.ViewUtils
import kotlin.properties.Delegates

/**
 * Child views and the hint drawer are lateinit and are only assigned in the init block at the end
 * of the class, so the observable setters and delegating members must not run before that block.
 */
class InputWithPrefix constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    /**
     * Top padding for the edit text when the hint is blank; the next value is used when a hint is
     * shown.
     */
    private val paddingTopDefault = context.resources.getDimensionPixelSize(R.dimen.ds_input_edit_text_padding_default)
    private val paddingTopWithHint = context.resources.getDimensionPixelSize(R.dimen.ds_input_edit_text_padding_with_hint)
    /**
     * The outline is inset by this amount on both the left and right.
     */
    private val outlineDrawableHPadding: Float = context.resources.getDimension(R.dimen.ds_input_horizontal_padding)
    private val outlineDrawable = OutlineDrawable(context, context.resources.getDimension(R.dimen.ds_input_corner_radius)).apply {
        updateInsets(left = outlineDrawableHPadding, right = outlineDrawableHPadding)
    }
    /**
     * Last hints given to setAutofillHints; init passes them on to the edit text if any are
     * stored.
     */
    private var _autofillHints: Array<out String?>? = null
    /**
     * Used by validate only when forcedValidator is null.
     */
    var validator: Validator? = null
    internal var forcedValidator: ForcedValidator? = null

    internal lateinit var errorTextView: TextView
    internal lateinit var startTextView: TextView
    internal lateinit var endImageView: ImageView
    internal lateinit var startImageView: ImageView
    internal lateinit var editText: InputEditText
    internal lateinit var prefixLayout : ViewGroup
    internal lateinit var hintDrawer: HintDrawer
    var validationListener: ValidationListener? = null

    /**
     * textFocused and containerFocused are raw focus flags; currentFocus is derived from them in
     * checkFocus and drives the selected state and the hint.
     */
    private var textFocused = false
    private var containerFocused = false
    private var currentFocus = false

    /**
     * Refreshing the drawable state makes onCreateDrawableState add or drop STATE_ERROR.
     */
    internal var isError: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            refreshDrawableState()
        }
    }

    internal var errorMessage: String by Delegates.observable("") { _, old, new ->
        if(old != new) {
            errorTextView.text = new
        }
    }

    /**
     * A null icon hides the start image view.
     */
    var startIcon : Drawable? by Delegates.observable<Drawable?>(null) { _, old, new ->
        if (old != new) {
            startImageView.isVisible = new != null
            startImageView.setImageDrawable(new)
        }
    }

    /**
     * Blank or whitespace-only text hides the prefix text view.
     */
    var startText: String by Delegates.observable("") { _, old, new ->
        if (old != new) {
            startTextView.isVisible = new.isNotBlank()
            startTextView.text = new
        }
    }

    var endIcon : Drawable? by Delegates.observable<Drawable?>(null) { _, old, new ->
        if (old != new) {
            endImageView.isVisible = new != null
            endImageView.setImageDrawable(new)
        }
    }

    /**
     * A blank hint centres the text vertically with the default top padding. Any other hint aligns
     * the text to the bottom and uses the larger top padding, leaving room for the hint drawn
     * above it.
     */
    var hint: String by Delegates.observable("") { _, old, new ->
        if (old != new) {
            hintDrawer.hint = new
            editText.gravity =
                if (new.isBlank()) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.START or Gravity.BOTTOM
            editText.setPadding(
                editText.paddingLeft,
                if (new.isBlank()) paddingTopDefault else paddingTopWithHint,
                editText.paddingRight,
                editText.paddingBottom
            )
        }
    }

    /**
     * The -1 start value means the first assignment in init is always applied. For example
     * TYPE_NULL is 0, which differs from -1, so it reaches the edit text.
     */
    var inputType: Int by Delegates.observable(-1) { _, old, new ->
        if (old != new) editText.inputType = new
    }

    var imeOptions: Int by Delegates.observable(-1) { _, old, new ->
        if (old != new) editText.imeOptions = new
    }

    var endIconContentDescription: CharSequence?
        get() = endImageView.contentDescription
        set(value) {
            endImageView.contentDescription = value
        }

    var startIconContentDescription: CharSequence?
        get() = startImageView.contentDescription
        set(value) {
            startImageView.contentDescription = value
        }

    var startTextContentDescription: CharSequence?
        get() = startTextView.contentDescription
        set(value) {
            startTextView.contentDescription = value
        }

    /**
     * Reads and writes the end icon's accessibility traversal order; below API 22 the setter does
     * nothing.
     */
    var a11yTraversalBefore: Int
        get() = endImageView.getAccessibilityTraversalBefore()
        set(@IdRes value) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                endImageView.setAccessibilityTraversalBefore(value)
            }
        }

    var a11yTraversalAfter: Int
        get() = endImageView.getAccessibilityTraversalAfter()
        set(@IdRes value) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                endImageView.setAccessibilityTraversalAfter(value)
            }
        }

    /**
     * @see R.attr.state_selected_composite
     */
    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Generate the new state from the stateful view rather than the EditText view.
        val newState = super.onCreateDrawableState(extraSpace + 2)
        // extraSpace was raised by 2 so both the selected and the error state can be merged in at
        // once.
        if (currentFocus) {
            mergeDrawableStates(newState, STATE_SELECTED)
        }
        if (isError) {
            mergeDrawableStates(newState, STATE_ERROR)
        }
        return newState
    }

    /**
     * Only the hint is painted here; the outline is the background drawable.
     */
    override fun onDraw(canvas: Canvas) {
        hintDrawer.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The hint drawer is placed against the edit text's new bounds after the children are laid
        // out.
        hintDrawer.onLayout(editText)
    }

    override fun clearAnimation() {
        super.clearAnimation()
        hintDrawer.clearAnimations()
    }

    /**
     * Setting the text does not expand or collapse the hint when focused, because focus already
     * keeps it collapsed. When unfocused, blank text hides the edit text (alpha 0) and expands the
     * hint, and other text shows it and collapses the hint.
     */
    var text: CharSequence?
        get() = editText.text
        set(value) {
            editText.setText(value)
            if (!currentFocus) {
                val blank = value.isNullOrBlank()
                editText.alpha = if (blank) 0f else 1f
                if (blank) hintDrawer.expand() else hintDrawer.collapse()
            }
            checkFocus()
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
     * The hints are kept even before the edit text exists and are only forwarded on API 26+ once
     * it is initialized.
     */
    override fun setAutofillHints(vararg autofillHints: String?) {
        _autofillHints = autofillHints
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this::editText.isInitialized) {
            editText.setAutofillHints(*autofillHints)
        }
    }

    override fun setImportantForAutofill(importantForAutofill: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this::editText.isInitialized) {
            editText.setImportantForAutofill(importantForAutofill)
        }
    }

    /**
     * checkFocus reads isEnabled, so a disabled view counts as unfocused from the next focus
     * change or text set.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
        hintDrawer.isEnabled = enabled
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    fun removeTextChangedListener(watcher: TextWatcher) {
        editText.removeTextChangedListener(watcher)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        editText.setOnEditorActionListener(listener)
    }

    /**
     * Passing null also disables the end icon, so it takes no clicks; init does this for both the
     * icon and the prefix.
     */
    fun setOnEndIconClick(onClick: (() -> Unit)?) {
        ViewUtils.setOnClick(endImageView, onClick)
        endImageView.isEnabled = onClick != null
    }

    fun setOnPrefixClick(onClick: (() -> Unit)?) {
        ViewUtils.setOnClick(prefixLayout, onClick)
        prefixLayout.isEnabled = onClick != null
    }

    /**
     * Convenience method around [InputEditText.setOnStartCursorMoved]
     */
    fun setOnStartCursorMoved(listener: ((cursorAt: Int) -> Unit)?) {
        editText.onStartCursorMoved = listener
    }

    fun setSelection(index: Int) {
        editText.setSelection(index)
    }

    fun setFilters(filters: List<InputFilter>) {
        editText.filters = filters.toTypedArray()
    }
    
    /**
     * The parent's onRestoreInstanceState only passes on superState. The edit text and prefix text
     * are applied here by looking up this view's id in the container, so nothing is restored when
     * the id is NO_ID.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchRestoreInstanceState(container)
        if (id != View.NO_ID) {
            val state = container[id] as? SavedState
            if (state != null) {
                editText.onRestoreInstanceState(state.editTextState)
                startText = state.startTextState
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // SavedState needs a non-null super state, so an empty base state is used when the parent
        // returns null.
        val parentState = super.onSaveInstanceState() ?: View.BaseSavedState(AbsSavedState.EMPTY_STATE)
        return SavedState(parentState).also {
            it.editTextState = editText.onSaveInstanceState()
            it.startTextState = startText
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(if (state is SavedState) state.superState else state)
    }

    /**
     * A layout is only requested when visibility actually flips. The error text's height then
     * reaches the outline's bottom inset through its layout listener.
     */
    fun setErrorEnabled(enabled: Boolean) {
        var changed = enabled != (errorTextView.visibility == VISIBLE)
        errorTextView.visibility = if (enabled) VISIBLE else GONE
        if (changed) {
            requestLayout()
        }
    }

    /**
     * Example: the edit text gains focus while enabled with blank text, so newFocus is true and
     * differs from false. The selected state is set, the edit text becomes visible and the hint
     * collapses. On losing focus the hint expands again.
     */
    private fun checkFocus() {
        val newFocus = isEnabled && (textFocused || containerFocused)
        if (newFocus != currentFocus) {
            currentFocus = newFocus
            refreshDrawableState()

            // Non-blank text keeps the hint collapsed whatever the focus.
            if (text.isNullOrBlank()) {
                if (newFocus) {
                    editText.alpha = 1f
                    hintDrawer.collapse()
                } else {
                    editText.alpha = 0f
                    hintDrawer.expand()
                }
            }
        }
    }

    /**
     * forcedValidator takes priority over validator. With neither set, the error is cleared and
     * the listener is not called.
     */
    internal fun validate() {
        val v = forcedValidator ?: validator
        if (v == null) {
            isError = false
            errorMessage = ""
            return
        }

        // Null text is validated as an empty string.
        val s = text ?: ""
        v.validate(s).also { validity ->
            isError = validity is Validity.Error
            errorMessage = if (validity is Validity.Error) validity.message else ""
            validationListener?.onTextChanged(this@InputWithPrefix, s, validity)
        }
    }

    init {
        // The scaled hint is drawn through this left-side delegate.
        val startDrawDelegate = LeftScaledDrawDelegate(context)

        // The inflated layout's children are added directly to this view.
        View.inflate(context, R.layout.ds_internal_input_with_prefix, this)
        errorTextView = findViewById(R.id.ds_input_error)
        startTextView = findViewById(R.id.ds_input_prefix_text_view)
        endImageView = findViewById(R.id.ds_input_end_icon)
        startImageView = findViewById(R.id.ds_input_with_prefix_start_icon)
        editText = findViewById(R.id.ds_input_edit_text)
        prefixLayout = findViewById(R.id.ds_input_start_icon_layout)
        hintDrawer = ScaledTextDrawer(this, startDrawDelegate)

        // The numbers passed to the getters below are positions in the InputWithPrefix styleable
        // array and must match the order of its declared attributes.
        val attributes = context.obtainStyledAttributes(attrs, styleable.InputWithPrefix, 0, 0)

        // Handle XML!
        isEnabled = attributes.getBoolean(0, true)
        inputType = attributes.getInt(2, InputType.TYPE_NULL)
        hint = attributes.getString(1).orEmpty()
        imeOptions = attributes.getInt(3, EditorInfo.IME_NULL)
        endIcon = attributes.getDrawable(8)
        startIcon = attributes.getDrawable(12)
        startText = attributes.getString(14) ?: ""
        endIconContentDescription = attributes.getString(9)
        startIconContentDescription = attributes.getString(13)
        a11yTraversalBefore = attributes.getResourceId(7, View.NO_ID)
        a11yTraversalAfter = attributes.getResourceId(6, View.NO_ID)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importantForAutofill = attributes.getInt(5, IMPORTANT_FOR_AUTOFILL_AUTO)
        }
        // The error row is shown unless the attribute turns it off.
        setErrorEnabled(attributes.getBoolean(11, true))
        // The typed array is recycled once every attribute has been read.
        attributes.recycle()

        // Handle focus states.
        editText.setOnFocusChangeListener { _, hasFocus ->
            textFocused = hasFocus
            // Edit text focus and container focus are tracked apart so either one counts as focus.
            checkFocus()
        }

        setOnFocusChangeListener { _, hasFocus ->
            containerFocused = hasFocus
            checkFocus()
        }

        // Sync drawable state.
        fun View.onViewHeightChanged(callback: (view: View, height: Int) -> Unit) {
            // If the view is already laid out, the callback runs at once with the current height,
            // then again after every later layout.
            if (isLaidOut && !isLayoutRequested) {
                callback(this, height)
            }
            addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                callback(view, view.height)
            }
        }

        // The right edge is x plus width, so it includes any translation of the prefix area.
        fun View.onViewRightChanged(callback: (view: View, right: Float) -> Unit) {
            if (isLaidOut && !isLayoutRequested) {
                callback(this, x + width)
            }
            addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                callback(view, view.x + view.width)
            }
        }

        // The outline's bottom inset follows the error text height, so the outline stops above the
        // error line.
        errorTextView.onViewHeightChanged { _, height ->
            outlineDrawable.insetBottom = height
        }

        // The outline's divider line starts at the right edge of the prefix area.
        prefixLayout.onViewRightChanged { _, right ->
            outlineDrawable.dividerLineStart = right
        }

        background = outlineDrawable

        minHeight = context.resources.getDimensionPixelSize(R.dimen.ds_input_min_height)

        // Needed so that onDraw draws the hint.
        setWillNotDraw(false)
        // Replays any stored autofill hints now that the edit text exists.
        _autofillHints?.let { setAutofillHints(*it) }

        // Clicking the container focuses the text field.
        ViewUtils.setOnClick(this) {
            // A click on the container shows the keyboard for the edit text.
            ILKeyboardUtils.showKeyboard(editText)
        }

        setOnEndIconClick(null)
        setOnPrefixClick(null)

        // Validation runs after every edit. Any non-empty text collapses the hint, while expanding
        // on a clear is left to the text setter and checkFocus.
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(input: Editable) {
                validate()
                if ((editText.text ?: "").isNotEmpty()) {
                    hintDrawer.collapse()
                }
            }
        })

        // Accessibility for the edit text is handled by a delegate that holds this view.
        ViewCompat.setAccessibilityDelegate(editText, InputWithPrefixA11yDelegate(this))
    }

    /**
     * Holds the edit text's own saved state and the prefix text on top of the parent's state.
     */
    internal class SavedState : androidx.customview.view.AbsSavedState {
        var editTextState: Parcelable? = null
        var startTextState: String = ""

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            // Fields are read in the same order writeToParcel writes them.
            editTextState = parcel.readParcelable(InputWithPrefix::class.java.classLoader)
            startTextState = parcel.readString().orEmpty()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(editTextState, flags)
            out.writeString(startTextState)
        }

        override fun toString(): String {
            return "InputWithPrefix.SavedState{" +
                Integer.toHexString(System.identityHashCode(this)) +
                " text=" + editTextState +
                ", startText=" + startTextState +
                "}"
        }

        /**
         * The Parcelable framework looks up CREATOR; as a ClassLoaderCreator it also receives the
         * class loader.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(parcel: Parcel, loader: ClassLoader?) =
                    SavedState(parcel, loader)

                override fun createFromParcel(parcel: Parcel) =
                    SavedState(parcel, null)

                override fun newArray(size: Int) =
                    arrayOfNulls<SavedState>(size)
            }
        }
    }

    /**
     * Called after each validation that had a validator, with the text checked and its result.
     */
    interface ValidationListener {
        fun onTextChanged(view: InputWithPrefix, s: CharSequence, validity: Validity)
    }

    companion object {
        /**
         * These single-state arrays are merged into the drawable state by onCreateDrawableState.
         */
        private val STATE_ERROR = intArrayOf(R.attr.state_error)
        private val STATE_SELECTED = intArrayOf(R.attr.state_selected_composite)
    }
}
