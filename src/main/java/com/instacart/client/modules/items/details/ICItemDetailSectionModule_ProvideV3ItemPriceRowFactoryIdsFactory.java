/*
 * Builds an ICItemV3DetailPriceRowFactoryIds from a coupon view factory and a price render model
 * factory. The price factory is wired into four price row functions and the coupon factory into
 * one. The static method does all the wiring and can be called directly, while get() feeds it
 * values fetched from the two provider fields on every call.
 */
package com.instacart.client.modules.items.details;

import com.instacart.client.itemdetail.ICItemV3DetailPriceRowFactoryIds;
import com.instacart.client.itemdetail.model.ICItemCouponViewFactory;
import com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory;
import com.instacart.client.itemdetail.model.ICItemPromotionModel;

import javax.inject.Provider;

public final class ICItemDetailSectionModule_ProvideV3ItemPriceRowFactoryIdsFactory implements Provider {
  public static ICItemV3DetailPriceRowFactoryIds provideV3ItemPriceRowFactoryIds(
      final ICItemCouponViewFactory itemCouponViewFactory,
      final ICItemPriceRenderModelFactory itemPriceRenderModelFactory) {
    // The same itemPriceRenderModelFactory goes to the result directly and to each of the four
    // price row functions. The promotion row takes ICItemPromotionModel.Companion instead of
    // either argument, so only the coupon row uses itemCouponViewFactory.
    return new ICItemV3DetailPriceRowFactoryIds(itemPriceRenderModelFactory,
        new V3ItemRegularPriceRowRenderModelFunction(itemPriceRenderModelFactory),
        new V3ItemWeightsMeasuresRegularPriceRowRenderModelFunction(itemPriceRenderModelFactory),
        new V3ItemSalePriceRowRenderModelFunction(itemPriceRenderModelFactory),
        new V3ItemWeightsMeasuresSalePriceRowRenderModelFunction(itemPriceRenderModelFactory),
        new V3ItemPromotionRowModelFunction(ICItemPromotionModel.Companion),
        new V3ItemCouponRowRenderModelFunction(itemCouponViewFactory));
  }

  @Override
  public ICItemV3DetailPriceRowFactoryIds get() {
    // The providers are queried here on each get() rather than in the constructor, so nothing is
    // resolved until a result is requested. The arguments go in the static method's order, coupon
    // factory first.
    return provideV3ItemPriceRowFactoryIds(itemCouponViewFactoryProvider.get(), itemPriceRenderModelFactoryProvider.get());
  }

  private final Provider<ICItemCouponViewFactory> itemCouponViewFactoryProvider;

  private final Provider<ICItemPriceRenderModelFactory> itemPriceRenderModelFactoryProvider;

  public ICItemDetailSectionModule_ProvideV3ItemPriceRowFactoryIdsFactory(
      Provider<ICItemCouponViewFactory> itemCouponViewFactoryProvider,
      Provider<ICItemPriceRenderModelFactory> itemPriceRenderModelFactoryProvider) {
    this.itemCouponViewFactoryProvider = itemCouponViewFactoryProvider;
    this.itemPriceRenderModelFactoryProvider = itemPriceRenderModelFactoryProvider;
  }
}
