package com.instacart.client.core.recycler

public open class ICSelectableRenderModel<out DATA, ACTION>(
    public val data: DATA,
    public val selectProvidedAction: ((ACTION) -> (Unit))? = null,
    selectDefaultAction: (() -> (Unit))? = null,
    public val code: Int
) {
    /**
     * The constructor parameter is ignored; this property is always null.
     */
    public val selectDefaultAction: (() -> (Unit))? = null

    /**
     * Does nothing when no provided action was given.
     */
    public fun onSelect(action: ACTION) {
        selectProvidedAction?.invoke(action)
    }
}
