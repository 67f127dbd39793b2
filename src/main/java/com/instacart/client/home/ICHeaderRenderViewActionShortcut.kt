/*
 * A private no-argument function type that keeps an optional dev shortcut in a mutable field,
 * which starts as null.
 */
package com.instacart.client.home

import com.instacart.client.home.devshortcut.ICHomeDevShortcut

private class ICHeaderRenderViewActionShortcut(shortcut: ICHomeDevShortcut): () -> Unit {
    var shortcut: ICHomeDevShortcut? = null
 override fun invoke() {
    throw NullPointerException()
}

}
