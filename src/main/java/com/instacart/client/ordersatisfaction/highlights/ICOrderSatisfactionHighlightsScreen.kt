/*
 * Renders the order satisfaction highlights screen from a render model. The load state goes
 * through an LCE renderer that wraps the content view and calls renderContent with loaded content.
 * renderContent fills the title, the pill lines and the footer button, then shows either a
 * write-note row or a text input. State kept across renders includes the pill line views, which
 * are reused, and a flag so the input's text and hint are set only once.
 */
package com.instacart.client.ordersatisfaction.highlights

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.transition.TransitionManager
import arrow.core.Either
import com.instacart.client.core.ICViewProvider
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.highlights.databinding.IcOrderSatisfactionHighlightsScreenBinding
import com.instacart.client.ordersatisfaction.highlights.pill.ICImagePillLine
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.insets.WindowInsetProvider
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILKeyboardUtils

internal class ICOrderSatisfactionHighlightsScreen(val binding: IcOrderSatisfactionHighlightsScreenBinding) : ICViewProvider, RenderView<ICOrderSatisfactionHighlightsRenderModel> {
    private val pillLines = mutableListOf<ICImagePillLine>()
    /**
     * rootView is a getter over the binding, so it can be used here before its declaration is
     * reached.
     */
    private val renderLce = rootView.createLceRenderer(binding.content)
            .build(::renderContent)

    /**
     * Cleared on the first render that shows the input, so later renders leave typed text alone.
     */
    private var firstInputRendering = true

    /**
     * Index 0 leaves focus alone; any other index focuses the input and shows the keyboard.
     */
    private val inputFocusRenderer = Renderer<Int> { index ->
        if (index != 0) {
            binding.input.focusAndShowKeyboard()
        }
    }

    override val rootView: ICTopNavigationLayout
        get() = binding.rootView

    override val render = Renderer<ICOrderSatisfactionHighlightsRenderModel> { model ->
        renderLce(model.contentEvent)
        // The footer button shows a loading state while the content event is loading.
        binding.footer.button.setLoading(model.contentEvent.isLoading())
        binding.rootView.setNavigationOnClickListener(model.onUp)
    }

    /**
     * The top bar starts collapsed, lifts on scroll and shows a close icon.
     */
    init {
        binding.rootView.apply {
            setCollapsed(true)
            setLiftOnScroll(true)
            setNavigationIcon(ICNavigationIcon.CLOSE)
        }
    }

    private fun renderContent(content: ICOrderSatisfactionHighlightsRenderModel.Content) {
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d("rendering")
        }

        binding.titleSection.setSection(content.title)
        // Pills are laid out three per line. For example, 7 pills give lines of 3, 3 and 1. Surplus
        // lines from an earlier, longer render are removed.
        content.pills.chunked(3).forEachIndexed { index, pills ->
            val pillLine = pillLines.getOrNull(index)
                    ?: ICImagePillLine(rootView.context)
                            .also {
                                pillLines.add(it)
                                binding.pillsContainer.addView(it)
                            }

            with(pillLine) {
                render(pills)
            }
        }
        // This is the line count rounded up, e.g. 4 pills give (4 + 2) / 3 = 2 lines, and 0 pills
        // give 0, which removes every line.
        val lineCount = (content.pills.size + 2) / 3
        while (pillLines.size > lineCount) {
            // Lines are removed from the end, so kept views still match their chunk indices.
            binding.pillsContainer.removeView(pillLines.removeAt(pillLines.lastIndex))
        }

        val footer = content.footer
        binding.footer.button.setStyle(footer.style)
        binding.footer.button.setButtonText(footer.label)
        // A Left handler receives the current input text and then hides the keyboard; a Right
        // handler is attached unchanged.
        when (val onClick = footer.onClick) {
            is Either.Left -> ViewUtils.setOnClick(binding.footer.button) {
                onClick.value(binding.input.text.toString())
                ILKeyboardUtils.hideKeyboard(binding.input)
            }
            is Either.Right -> ViewUtils.setOnClick(binding.footer.button, onClick.value)
        }

        val note = content.note
        // Animates the visibility changes that follow.
        TransitionManager.beginDelayedTransition(rootView, null)
        // Left shows the write-note row, pills and title and hides the input; Right shows only the
        // input.
        binding.input.visibility = if (note.isLeft()) View.GONE else View.VISIBLE
        binding.rowWriteNote.visibility = if (note.isLeft()) View.VISIBLE else View.GONE
        binding.pillsContainer.visibility = if (note.isLeft()) View.VISIBLE else View.GONE
        binding.titleSection.visibility = if (note.isLeft()) View.VISIBLE else View.GONE
        when (note) {
            is Either.Left -> binding.rowWriteNote.setConfiguration(note.value)
            is Either.Right -> {
                val writeNote = note.value
                // only set the text and hint the first time. For any renders after it resets the users text
                if (firstInputRendering) {
                    firstInputRendering = false
                    binding.input.text = writeNote.note
                    binding.input.hint = writeNote.hint
                }

                // Set on every render so the Done action calls the latest onCloseInput; other
                // editor actions return false.
                binding.input.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        writeNote.onCloseInput(binding.input.text.toString())
                        ILKeyboardUtils.hideKeyboard(binding.input)
                        true
                    } else {
                        false
                    }
                }
            }
        }

        inputFocusRenderer(content.inputFocusIndex)
        // Registered on each content render; it keeps bottom padding equal to the system window's
        // bottom inset.
        WindowInsetProvider.onInsetChanged(rootView) { insets ->
            rootView.setPadding(
                        rootView.paddingLeft,
                        rootView.paddingTop,
                        rootView.paddingRight,
                        insets.systemWindowInsetBottom
            )
        }
    }
}
