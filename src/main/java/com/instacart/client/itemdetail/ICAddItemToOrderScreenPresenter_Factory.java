/*
 * Dependency provider that builds either the add-item screen presenter or the payment method
 * chooser model builder from the same six injected providers, with classId choosing which. Each
 * field has a declared type for the presenter path. The other path reads the same fields in the
 * same order but casts their values to the chooser builder's dependency types. Every get() call
 * pulls fresh values from all six providers and returns a new object.
 */
package com.instacart.client.itemdetail;

import android.content.Context;

import com.instacart.client.api.v2.account.ICOrderV2Repo;
import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentEditorRenderModelGenerator;
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentMethodChooserModelBuilder;
import com.instacart.client.checkout.v3.payment.ICPaymentMethodActionDelegate;
import com.instacart.client.core.pricing.ICItemPricingPresenter;
import com.instacart.client.itemdetail.model.ICItemPriceTextViewFactory;

import javax.inject.Provider;

public final class ICAddItemToOrderScreenPresenter_Factory implements Provider {
  // Selects what get() builds: 0 is the add-item screen presenter, anything else the payment method chooser model builder.
  public final int classId;

  /**
   * Under the other classId this provider supplies the Context for the chooser builder.
   */
  public final Provider<ICItemQuantityFormatter> quantityFormatterProvider;

  /**
   * Under the other classId this provider supplies the checkout step action delegate.
   */
  public final Provider<ICAddItemToOrderRequestUseCase> addItemToOrderRequestUseCaseProvider;

  /**
   * Under the other classId this provider supplies the payment method action delegate.
   */
  public final Provider<ICOrderV2Repo> orderRepoProvider;

  /**
   * Under the other classId this provider supplies the checkout step text header factory.
   */
  public final Provider<ICItemService> itemServiceProvider;

  /**
   * Under the other classId this provider supplies the checkout step factory.
   */
  public final Provider<ICItemPricingPresenter> itemPricePresenterProvider;

  /**
   * Under the other classId this provider supplies the payment editor render model generator.
   */
  public final Provider<ICItemPriceTextViewFactory> itemPriceTextViewFactoryProvider;

  public ICAddItemToOrderScreenPresenter_Factory(
      Provider quantityFormatterProvider,
      Provider addItemToOrderRequestUseCaseProvider,
      Provider orderRepoProvider, Provider itemServiceProvider,
      Provider itemPricePresenterProvider,
      Provider itemPriceTextViewFactoryProvider, int classId) {
    this.classId = classId;
    // Both branches store every provider the same way, so classId matters only in get().
    if (classId != 1) {
      this.quantityFormatterProvider = quantityFormatterProvider;
      this.addItemToOrderRequestUseCaseProvider = addItemToOrderRequestUseCaseProvider;
      this.orderRepoProvider = orderRepoProvider;
      this.itemServiceProvider = itemServiceProvider;
      this.itemPricePresenterProvider = itemPricePresenterProvider;
      this.itemPriceTextViewFactoryProvider = itemPriceTextViewFactoryProvider;
      return;
    }
    this.quantityFormatterProvider = quantityFormatterProvider;
    this.addItemToOrderRequestUseCaseProvider = addItemToOrderRequestUseCaseProvider;
    this.orderRepoProvider = orderRepoProvider;
    this.itemServiceProvider = itemServiceProvider;
    this.itemPricePresenterProvider = itemPricePresenterProvider;
    this.itemPriceTextViewFactoryProvider = itemPriceTextViewFactoryProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        // The six dependencies are read in the same order the presenter constructor takes them.
        ICItemQuantityFormatter quantityFormatter = quantityFormatterProvider.get();
        ICAddItemToOrderRequestUseCase addItemToOrderRequestUseCase = addItemToOrderRequestUseCaseProvider.get();
        ICOrderV2Repo orderRepo = orderRepoProvider.get();
        ICItemService itemService = itemServiceProvider.get();
        ICItemPricingPresenter itemPricePresenter = itemPricePresenterProvider.get();
        ICItemPriceTextViewFactory itemPriceTextViewFactory = itemPriceTextViewFactoryProvider.get();
        return new ICAddItemToOrderScreenPresenter(quantityFormatter, addItemToOrderRequestUseCase, orderRepo, itemService, itemPricePresenter, itemPriceTextViewFactory);
      }
      default: {
        // Each cast here relies on the caller wiring providers of the chooser builder's types into
        // these slots. A mismatch shows up only at this point, as a ClassCastException.
        Context context = (Context) (Object) quantityFormatterProvider.get();
        ICCheckoutStepActionDelegate stepActionDelegate = (ICCheckoutStepActionDelegate) (Object) addItemToOrderRequestUseCaseProvider.get();
        ICPaymentMethodActionDelegate paymentMethodActionDelegate = (ICPaymentMethodActionDelegate) (Object) orderRepoProvider.get();
        ICCheckoutStepTextHeaderFactory textHeaderFactory = (ICCheckoutStepTextHeaderFactory) (Object) itemServiceProvider.get();
        ICCheckoutStepFactory stepFactory = (ICCheckoutStepFactory) (Object) itemPricePresenterProvider.get();
        ICCheckoutPaymentEditorRenderModelGenerator editorRenderModelGenerator = (ICCheckoutPaymentEditorRenderModelGenerator) (Object) itemPriceTextViewFactoryProvider.get();
        // The arguments follow the slot order. For example, the third provider, declared as the
        // order repo, becomes the payment method action delegate.
        return new ICCheckoutPaymentMethodChooserModelBuilder(context, stepActionDelegate, paymentMethodActionDelegate, textHeaderFactory, stepFactory, editorRenderModelGenerator);
      }
    }
  }
}
