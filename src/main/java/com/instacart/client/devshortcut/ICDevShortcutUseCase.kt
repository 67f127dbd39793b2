/*
 * Supplies the home header dev shortcut, which this implementation always reports as absent by
 * returning null.
 */
package com.instacart.client.devshortcut

import com.instacart.client.home.devshortcut.ICHomeDevShortcut
import com.instacart.client.home.devshortcut.ICHomeDevShortcutUseCase

class ICDevShortcutUseCase() : ICHomeDevShortcutUseCase {
    override fun getHomeHeaderDevShortcut(): ICHomeDevShortcut? = null
}
