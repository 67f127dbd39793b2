/*
 * An AppCompatEditText that keeps its own record of the text watchers added to it. With this
 * record, appendSilently and setTextSilently can detach those watchers, change the text and
 * reattach them, so the recorded watchers never see the change. manuallyModifying is true while
 * the helpers run, so the add and remove overrides leave the record as it is. The class also
 * forces an editable buffer, sends selection calls straight to Selection, rejects marquee
 * ellipsizing, reports itself to accessibility as a plain EditText, and logs structure crashes
 * with the text and hint before rethrowing them.
 */
package com.instacart.client.core.views.text

import android.content.Context
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ArrowKeyMovementMethod
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.ViewStructure
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.collection.ArraySet
import com.instacart.client.logging.ICLog

open class ICEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    private var manuallyModifying = false
    // The super constructor already adds a watcher, before this class's fields exist, so the list
    // is made on first use rather than by a delegate that is still null then.
    private var watcherList: MutableList<TextWatcher>? = null
    private val textWatchers: MutableList<TextWatcher>
        get() = watcherList ?: mutableListOf<TextWatcher>().also { watcherList = it }
    /**
     * Captures the stack at construction. A structure crash attaches it as the root cause, so the
     * log shows where this view was created.
     */
    private val originThrowable = Throwable()

    /**
     * Any requested buffer type is replaced by EDITABLE.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        super.setText(text, TextView.BufferType.EDITABLE)
    }

    override fun addTextChangedListener(watcher: TextWatcher) {
        super.addTextChangedListener(watcher)

        // Only watchers added outside the silent helpers are recorded, so the helpers' re-adds do
        // not duplicate entries.
        if (!manuallyModifying) {
            textWatchers.add(watcher)
        }
    }

    override fun removeTextChangedListener(watcher: TextWatcher) {
        super.removeTextChangedListener(watcher)

        // Removals made by the helpers keep the record intact, so those watchers can be added back
        // afterwards.
        if (!manuallyModifying) {
            textWatchers.remove(watcher)
        }
    }

    override fun onProvideStructure(structure: ViewStructure) {
        try {
            super.onProvideStructure(structure)
        } catch (rex: StringIndexOutOfBoundsException) {
            var throwable: Throwable = rex
            val processed = ArraySet<Throwable>()
            var count = 0
            // Walks at most 25 steps down the cause chain and stops at the innermost cause or at
            // one already seen; for rex caused by A caused by B, throwable ends at B.
            while (count++ < 25 && throwable.cause != null && !processed.contains(throwable.cause)) {
                val cause = throwable.cause!!
                throwable = cause
                processed.add(cause)
            }
            // initCause throws if a cause is already set, as when the walk stopped at the limit or
            // at a cycle. In that case the origin is not attached and the error is ignored.
            try {
                throwable.initCause(originThrowable)
            } catch (ex: Throwable) { /* Ignored */
            }
            ICLog.e(rex, "EditText.onProvideStructure() crashed with text=$text, hint=$hint")
            // After logging, the original exception still reaches the caller.
            throw rex
        }
    }

    fun appendSilently(text: CharSequence) {
        // The loops below can iterate the record while calling add and remove only because this
        // flag stops those calls from changing it.
        manuallyModifying = true

        for (textWatcher in textWatchers) {
            removeTextChangedListener(textWatcher)
        }
        append(text)
        // Watchers are reattached in their recorded order.
        for (textWatcher in textWatchers) {
            addTextChangedListener(textWatcher)
        }

        manuallyModifying = false
    }

    fun setTextSilently(text: CharSequence?) {
        manuallyModifying = true

        for (textWatcher in textWatchers) {
            removeTextChangedListener(textWatcher)
        }

        // This goes through the setText override, so the buffer stays editable.
        setText(text)
        for (textWatcher in textWatchers) {
            addTextChangedListener(textWatcher)
        }

        manuallyModifying = false
    }

    /**
     * Detaches every recorded watcher and then empties the record, so later silent helpers have
     * nothing to reattach.
     */
    fun removeAllTextChangedListeners() {
        manuallyModifying = true

        for (textWatcher in textWatchers) {
            removeTextChangedListener(textWatcher)
        }
        textWatchers.clear()

        manuallyModifying = false
    }

    override fun selectAll() {
        Selection.selectAll(text)
    }

    override fun setSelection(index: Int) {
        Selection.setSelection(text, index)
    }

    override fun setSelection(start: Int, stop: Int) {
        Selection.setSelection(text, start, stop)
    }

    override fun extendSelection(index: Int) {
        Selection.extendSelection(text, index)
    }

    override fun getDefaultMovementMethod(): MovementMethod {
        return ArrowKeyMovementMethod.getInstance()
    }

    override fun getDefaultEditable(): Boolean {
        return true
    }

    /**
     * Only MARQUEE is rejected, with IllegalArgumentException; every other mode is passed on to
     * the superclass.
     */
    override fun setEllipsize(ellipsis: TextUtils.TruncateAt) {
        if (ellipsis === TextUtils.TruncateAt.MARQUEE) {
            throw IllegalArgumentException("EditText cannot use the ellipsize mode " + "TextUtils.TruncateAt.MARQUEE")
        }
        super.setEllipsize(ellipsis)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.apply { className = "android.widget.EditText" }
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.apply { className = "android.widget.EditText" }
    }
}
