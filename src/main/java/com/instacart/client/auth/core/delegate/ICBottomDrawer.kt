/*
 * Describes which auth bottom drawer is shown and in what state, with each drawer type tied to a
 * module name and an action name.
 */
package com.instacart.client.auth.core.delegate

import com.instacart.client.api.modules.ICModules

data class ICBottomDrawer(
    val type: Type = Type.UNKNOWN,
    val state: State = ICBottomDrawer.State.HIDDEN
) {
    enum class State {
        HIDDEN, COLLAPSED, EXPANDED, INACTIVE
    }

    /**
     * Only HIDDEN counts, so COLLAPSED, EXPANDED and INACTIVE all read as not hidden.
     */
    val isHidden: Boolean
        get() = state == State.HIDDEN

    enum class Type(
        val moduleName: String,
        val actionName: String
    ) {
        LOGIN(ICModules.TYPE_AUTHENTICATE_LOG_IN_DRAWER.type, "show_log_in_drawer"),
        SIGNUP(ICModules.TYPE_AUTHENTICATE_BOTTOM_DRAWER.type, "show_auth_drawer"),
        UNKNOWN("unknown", "unknown")
    }

    companion object {
        /**
         * Equal to ICBottomDrawer() because both defaults match, so isHidden is true.
         */
        val EMPTY: ICBottomDrawer = ICBottomDrawer(Type.UNKNOWN, State.HIDDEN)
    }
}
