/*
 * A Provider that serves two unrelated products, chosen by classId. With 0 it wraps the provider's
 * result in a new ICBasedOnYourPurchasesDataSource. With any other value it builds an
 * ICCheckoutServiceChooserModelBuilder from that same provider's result. The single raw provider
 * field carries whichever dependency the chosen product needs.
 */
package com.instacart.client.storefront.collections;

import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.service.ICCheckoutServiceChooserModelBuilder;

import javax.inject.Provider;

public final class ICBasedOnYourPurchasesDataSource_Factory implements Provider {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    public final Provider<ICBasedOnYourPurchasesFormula> basedOnYourPurchasesFormulaProvider;

    public ICBasedOnYourPurchasesDataSource_Factory(Provider basedOnYourPurchasesFormulaProvider, int classId) {
        this.classId = classId;
        if (classId != 1) {
            this.basedOnYourPurchasesFormulaProvider = basedOnYourPurchasesFormulaProvider;
            return;
        }
        this.basedOnYourPurchasesFormulaProvider = basedOnYourPurchasesFormulaProvider;
    }

    @Override
    public Object get() {
        // When classId is not 0, the provider's value is cast to ICCheckoutV3Relay. The provider
        // handed in for that classId must therefore yield that type, or get() throws
        // ClassCastException.
        return this.classId == 0 ? new ICBasedOnYourPurchasesDataSource(basedOnYourPurchasesFormulaProvider.get()) : new ICCheckoutServiceChooserModelBuilder((ICCheckoutV3Relay) (Object) basedOnYourPurchasesFormulaProvider.get());
    }
}
