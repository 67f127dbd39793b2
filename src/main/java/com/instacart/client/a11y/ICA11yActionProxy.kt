package com.instacart.client.a11y

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.takeIfNotEmpty
import com.instacart.client.api.modules.text.ICFormattedText
import java.util.WeakHashMap

private val proxiedActions = WeakHashMap<TextView, List<Int>>()

/**
 * Makes the links of [text] reachable with a screen reader: each linked part becomes an
 * accessibility action of this view that calls [onAction] with its action. The links are tapped
 * through the link movement method; while touch exploration is on, links can't be tapped, so the
 * view gets back [defaultMovementMethod]. The actions of an earlier call on the same view are
 * replaced.
 */
fun TextView.createA11yActionProxy(
    text: ICFormattedText,
    defaultMovementMethod: MovementMethod?,
    onAction: (ICAction) -> Unit
) {
    val links = text.strings.mapNotNull { part -> part.action.takeIfNotEmpty()?.let { part.value to it } }
    proxiedActions[this]?.forEach { ViewCompat.removeAccessibilityAction(this, it) }
    proxiedActions[this] = links.map { (label, action) ->
        ViewCompat.addAccessibilityAction(this, label) { _, _ ->
            onAction(action)
            true
        }
    }
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    if (links.isNotEmpty()) {
        movementMethod = if (accessibilityManager?.isTouchExplorationEnabled == true) defaultMovementMethod else LinkMovementMethod.getInstance()
    }
}
