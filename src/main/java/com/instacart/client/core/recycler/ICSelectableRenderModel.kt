package com.instacart.client.core.recycler

public open class ICSelectableRenderModel<out DATA, ACTION>(
    public val data: DATA,
    public val selectProvidedAction: ((ACTION) -> (Unit))? = null,
    selectDefaultAction: (() -> (Unit))? = null,
    public val code: Int
) {
    /**
     * Holds the default select action passed to the constructor, if any.
     */
    public val selectDefaultAction: (() -> (Unit))? = selectDefaultAction

    /**
     * Does nothing when no provided action was given.
     */
    public fun onSelect(action: ACTION) {
        selectProvidedAction?.invoke(action)
    }
}
