/*
 * Supplies the optional home header dev shortcut, which may be null.
 */
package com.instacart.client.home.devshortcut

interface ICHomeDevShortcutUseCase {

  fun getHomeHeaderDevShortcut(): ICHomeDevShortcut?
}
