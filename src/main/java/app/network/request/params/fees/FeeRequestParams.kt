package app.network.request.params.fees

import androidx.collection.ArrayMap
import com.instacart.client.api.v2.ICApiV2Consts

/**
 * Body parameters of a delivery fee request; a later value for the same key replaces the earlier
 * one.
 */
class FeeRequestParams(initialCapacity: Int) {
    val params: MutableMap<String, Any?> = ArrayMap(initialCapacity)

    fun addParameter(key: String, value: Any?) {
        params[key] = value
    }

    fun setAlcoholOrder(isAlcoholOrder: Boolean) {
        addParameter(ICApiV2Consts.PARAM_ALCOHOLIC, isAlcoholOrder)
    }

    fun setItemsCount(itemsCount: Int) {
        addParameter(ICApiV2Consts.PARAM_ITEMS_COUNT, itemsCount)
    }

    fun setWarehouseIds(warehouseIds: List<String>) {
        addParameter(ICApiV2Consts.PARAM_WAREHOUSE_IDS, warehouseIds)
    }
}
