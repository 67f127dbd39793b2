/*
 * Static provider method that wires one ICItemV3DetailPriceRowFactory from a coupon view factory
 * and a price render model factory. The same modelFactory is handed to the row factory directly
 * and to the regular, sale and both weights-and-measures price functions, so all four render
 * through one shared factory. The promotion function takes the ICItemPromotionModel companion
 * instead, and only the coupon function uses couponViewFactory.
 */
package com.instacart.client.modules.items.details;

import com.instacart.client.itemdetail.ICItemV3DetailPriceRowFactory;
import com.instacart.client.itemdetail.model.ICItemCouponViewFactory;
import com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory;
import com.instacart.client.itemdetail.model.ICItemPromotionModel;

public final class ICItemDetailSectionModule_ProvideV3ItemPriceRowFactoryFactory {
  /**
   * Creates a new row factory and new function objects on every call; nothing is cached.
   */
  public static ICItemV3DetailPriceRowFactory provideV3ItemPriceRowFactory(
      ICItemCouponViewFactory couponViewFactory, ICItemPriceRenderModelFactory modelFactory) {
    return new ICItemV3DetailPriceRowFactory(
        modelFactory,
        new V3ItemRegularPriceRenderModelFunction(modelFactory),
        new V3ItemWeightsMeasuresRegularPriceRenderModelFunction(modelFactory),
        new V3ItemSalePriceRenderModelFunction(modelFactory),
        new V3ItemWeightsMeasuresSalePriceRenderModelFunction(modelFactory),
        new V3ItemPromotionModelFunction(ICItemPromotionModel.Companion),
        new V3ItemCouponRenderModelFunction(couponViewFactory));
  }
}
