package com.instacart.client.groupcart.delegates

/**
 * Receives clicks from the create-cart row.
 */
interface ICGroupCartAddCartListener {
    /**
     * The 'Create GroupCart' call to action was pressed.
     */
    fun onCreateCartClicked()

}
