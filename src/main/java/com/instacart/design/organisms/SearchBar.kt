/*
 * A search bar that inflates a tappable search button, a row of icon menu buttons and a text
 * input, and shows either the button and menu or the input alone. The switch between them
 * animates. The constructor wires listeners once, and each forwards to a nullable lambda field
 * that the setters replace. So callbacks can be changed or cleared at any time without
 * re-registering. The button background is rebuilt from isShownOnSurface whenever that flag is
 * set. addMenuItem appends buttons whose returned MenuItem handles keep their own listener and
 * icon.
 */
package com.instacart.design.organisms

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.instacart.library.util.ILKeyboardUtils
import androidx.transition.TransitionManager
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconResource
import com.instacart.design.internal.Utils
import com.instacart.design.internal.tint
import com.instacart.design.molecules.IconButton
import com.instacart.design.organisms.search.SearchInput
import com.instacart.design.view.setAccessibilityNodeInfo
import com.instacart.design.view.setOnClick
import kotlin.math.roundToInt

/**
 * Full width search bar that switches between a button mode and an input mode.
 * Can build for different colors based on whether component is expected over surface or background.
 */
class SearchBar : ConstraintLayout {

  /**
   * Side length in pixels that iconDrawable gives each icon as its bounds, before the inset is
   * added.
   */
  val iconSize = resources.getDimensionPixelSize(R.dimen.ds_icon_size_small)

  private val searchButton: View
  private val searchButtonText: TextView
  private val searchButtonIcon: View
  private val searchMenu: ViewGroup
  val searchInput: SearchInput

  /**
   * Selects the on-surface or on-background button color in configureSearchButtonBackground. It
   * only changes through setShownOnSurface, which also rebuilds the background.
   */
  private var isShownOnSurface: Boolean = false
  /**
   * Starts as BUTTON, so a first setMode(BUTTON) skips the transition and leaves visibilities as
   * the inflated layout set them.
   */
  private var mode = Mode.BUTTON
  /**
   * Its result is returned from the editor action listener. When it is null the listener returns
   * false, so the action is not reported as handled.
   */
  private var onEnterAction: (() -> Boolean)? = null
  private var onInputTextChanged: ((CharSequence) -> Unit)? = null
  private var searchButtonCallback: (() -> Unit)? = null

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  /**
   * The layout must be inflated first, because every view field below is assigned from its
   * children through findViewById.
   */
  init {
    inflate(context, R.layout.ds_internal_search_bar, this)

    searchButton = findViewById(R.id.searchButton)
    searchButtonText = findViewById(R.id.searchButtonText)
    searchButtonIcon = findViewById(R.id.searchButtonIcon)
    searchMenu = findViewById<ViewGroup>(R.id.searchMenu)
    searchInput = findViewById(R.id.searchInput)

    configureSearchButtonBackground()
    // The callback is read at tap time, so setOnSearchBarSelected can change it later without
    // touching this listener.
    searchButton.setOnClick {
      searchButtonCallback?.invoke()
    }
    searchButtonIcon.background = iconDrawable(Icon.SEARCH)
    searchButtonIcon.setAccessibilityNodeInfo { _, info ->
      info.className = Button::class.java.name
    }
    searchInput.button.setAccessibilityNodeInfo { _, info ->
      info.className = Button::class.java.name
    }

    // Forwards every text change, including changes made by setInputText, to whatever
    // onInputTextChanged holds at that moment.
    searchInput.editText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable) {}
      override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        onInputTextChanged?.invoke(sequence)
      }
    })
    searchInput.editText.setOnEditorActionListener { _, _, _ ->
      onEnterAction?.invoke() ?: false
    }
  }

  /**
   * Throws if toDrawable returns null. Otherwise it sizes the drawable to iconSize, tints it with
   * the primary content color and pads each side by 12dp. For example, at density 2.0 the inset is
   * 24px per side.
   */
  private fun iconDrawable(icon: IconResource): Drawable {
    val drawable = icon.toDrawable(context)!!
    drawable.setBounds(0, 0, iconSize, iconSize)
    val iconCompat = drawable.tint(ContextCompat.getColor(context, R.color.ds_content_primary))
    val dp = (12 * resources.displayMetrics.density).roundToInt()
    return InsetDrawable(iconCompat, dp, dp, dp, dp)
  }

  /**
   * With a listener, the view gets a fresh mutated ripple foreground and becomes important for
   * accessibility. With null, the foreground is cleared and the view and its descendants are
   * hidden from accessibility. The foreground is only applied on API 23 and above, where
   * View.foreground exists.
   */
  private fun internalSetOnClick(view: View, listener: (() -> Unit)?) {
    val foreground = if (listener == null) null  else
      AppCompatResources.getDrawable(context, R.drawable.ds_selector_ripple)?.mutate()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      view.foreground = foreground
    }
    view.setOnClick(listener)
    view.importantForAccessibility =
      if (listener == null) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else View.IMPORTANT_FOR_ACCESSIBILITY_YES
  }

  fun setButtonText(@StringRes resId: Int) {
    searchButtonText.setText(resId)
  }

  fun setButtonText(text: CharSequence) {
    searchButtonText.text = text
  }

  /**
   * A null icon hides the view with GONE but keeps its old background. A non-null icon shows it
   * with a newly built drawable.
   */
  fun setButtonIcon(icon: IconResource?) {
    searchButtonIcon.visibility = if (icon != null) View.VISIBLE else View.GONE
    if (icon != null) {
      searchButtonIcon.background = iconDrawable(icon)
    }
  }

  fun setButtonIconContentDescription(description: CharSequence?) {
    searchButtonIcon.contentDescription = description
  }

  fun setOnButtonIconSelected(onSelected: (() -> Unit)?) {
    internalSetOnClick(searchButtonIcon, onSelected)
  }

  /**
   * Unlike setButtonIcon, a null icon also clears the background.
   */
  fun setInputButtonIcon(icon: IconResource?) {
    searchInput.button.visibility = if (icon != null) View.VISIBLE else View.GONE
    if (icon != null) {
      searchInput.button.background = iconDrawable(icon)
    } else {
      searchInput.button.background = null
    }
  }

  fun setInputButtonIconContentDescription(description: CharSequence?) {
    searchInput.button.contentDescription = description
  }

  fun setOnInputButtonSelected(onSelected: (() -> Unit)?) {
    internalSetOnClick(searchInput.button, onSelected)
  }

  fun setInputHint(@StringRes resId: Int) {
    searchInput.editText.setHint(resId)
  }

  fun setInputHint(text: CharSequence?) {
    searchInput.editText.hint = text
  }

  fun setInputText(text: CharSequence) {
    searchInput.editText.setText(text)
  }

  /**
   * The index must lie between 0 and the current text length.
   */
  fun setInputSelection(index: Int) {
    searchInput.editText.setSelection(index)
  }

  fun setInputType(type: Int) {
    searchInput.editText.inputType = type
  }

  fun setInputImeOptions(imeOptions: Int) {
    searchInput.editText.imeOptions = imeOptions
  }

  fun setOnInputChangedListener(listener: ((CharSequence) -> Unit)?) {
    this.onInputTextChanged = listener
  }

  fun setOnInputEnterActionListener(listener: (() -> Boolean)?) {
    this.onEnterAction = listener
  }

  fun setOnSearchBarSelected(callback: (() -> Unit)?) {
    this.searchButtonCallback = callback
  }

  /**
   * Returns the EditText's live Editable, so later edits show through the returned value. Call
   * toString() to keep a snapshot.
   */
  fun getInputText(): CharSequence {
    return searchInput.editText.text
  }

  fun setShownOnSurface(isShownOnSurface: Boolean) {
    this.isShownOnSurface = isShownOnSurface
    configureSearchButtonBackground()
  }

  /**
   * Does nothing when the mode is unchanged. Otherwise the button and menu are shown for BUTTON,
   * or only the input for INPUT, and the keyboard opens on entering INPUT. Leaving INPUT does not
   * hide the keyboard here.
   */
  fun setMode(mode: Mode) {
    if (this.mode != mode) {
      // Must run before the visibility changes, so the transition captures the starting layout and
      // animates to the new one.
      TransitionManager.beginDelayedTransition(this, null)

      // set view visibilities
      searchButton.visibility = if (mode == Mode.BUTTON) View.VISIBLE else View.GONE
      searchMenu.visibility = if (mode == Mode.BUTTON) View.VISIBLE else View.GONE
      searchInput.visibility = if (mode == Mode.INPUT) View.VISIBLE else View.GONE
      this.mode = mode

      if (mode == Mode.INPUT) {
        ILKeyboardUtils.showKeyboard(searchInput.editText)
      }
    }
  }

  /**
   * Appends a new IconButton at the end of the menu row. The returned MenuItem can later swap its
   * icon or listener.
   */
  fun addMenuItem(iconResource: IconResource, contentDescription: CharSequence?, onClick: () -> Unit): MenuItem {
    val iconButton = IconButton(context)
    iconButton.contentDescription = contentDescription
    searchMenu.addView(iconButton)
    return MenuItem(iconButton).apply {
      listener = onClick
      setIcon(iconResource)
    }
  }

  /**
   * The ripple color keeps the button color's hue and saturation but scales its HSV value to 60%.
   * For example, a value of 1.0 becomes 0.6. The ripple is layered over a rounded rectangle of the
   * undarkened color, and the enabled and disabled states share that color.
   */
  private fun configureSearchButtonBackground() {
    val cornerRadius = resources.getDimensionPixelSize(R.dimen.ds_radius_searchbar).toFloat()
    val color = ContextCompat.getColor(context, if (isShownOnSurface) R.color.ds_search_bar_button_color_on_surface
    else R.color.ds_search_bar_button_color_on_background)
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)
    hsv[2] *= 0.6f
    val pressedTextColor = Color.HSVToColor(hsv)
    val default = StateListDrawable()
    val enabled = Utils.roundRectDrawable(cornerRadius, color)
    val disabled = Utils.roundRectDrawable(cornerRadius, color)
    // Enabled goes first, because StateListDrawable uses the first matching state set and the
    // empty set matches every state.
    default.addState(intArrayOf(android.R.attr.state_enabled), enabled)
    default.addState(intArrayOf(), disabled)
    // With a null mask, the ripple is masked by the content layer, so it stays within the rounded
    // rectangle.
    searchButton.background = RippleDrawable(ColorStateList.valueOf(pressedTextColor), default, null)
  }

  /**
   * Routes the button's clicks to the listener, read at click time, and caches the shown icon so
   * repeated setIcon calls don't reload it.
   */
  class MenuItem(val iconButton: IconButton) {
    private var lastIcon: IconResource? = null

    init {
      iconButton.setOnClickListener {
        listener?.invoke()
      }
    }

    var listener: (() -> Unit)? = null

    /**
     * Compares with equals, so an equal IconResource is not reloaded. A null result from
     * toDrawable is set as-is.
     */
    fun setIcon(icon: IconResource) {
      if (lastIcon != icon) {
        val context = iconButton.context
        iconButton.setImageDrawable(icon.toDrawable(context))
        lastIcon = icon
      }
    }
  }

  /**
   * BUTTON shows the search button and menu, and INPUT shows only the text input.
   */
  enum class Mode {
    BUTTON, INPUT
  }
}
