package com.instacart.client.items.quantity

/**
 * [Type.INITIALIZE] is a 0 to new value (usually 1) quantity change.
 * [Type.INCREMENT] is a value N to N+1 change.
 * [Type.DECREMENT] is a value N to N-1 change.
 * [Type.TYPE_CHANGE] is a value N in one type (ex. $) to the equivalent value N (with a conversion ratio) to the other (ex lbs)
 */
data class ICQuantityPickerUpdate(
    val update: ICQuantityPickerState,
    val type: Type,
) {
    enum class Type {
        INITIALIZE,
        INCREMENT,
        DECREMENT,
        TYPE_CHANGE;
    }

    /**
     * True only for INITIALIZE and INCREMENT; TYPE_CHANGE and DECREMENT both yield false, so a
     * unit switch never counts as an add.
     */
    val isInitializeOrAdd: Boolean = type == Type.INITIALIZE || type == Type.INCREMENT

}
