/*
 * A factory shared by two products and chosen by classId. A classId of 0 builds ICDealsOptions
 * from the provided ICAppInfo; any other value builds an ICCollectionSubjectDataSource from the
 * same provider's result.
 */
package com.instacart.client.deals;

import com.instacart.client.ICAppInfo;
import com.instacart.client.storefront.collections.ICCollectionSubjectDataSource;
import com.instacart.client.storefront.collections.ICCollectionSubjectProductFormula;

import javax.inject.Provider;

public final class ICDealsOptions_Factory implements Provider {
    // Selects which object this shared factory creates
    public final int classId;
    public final Provider<ICAppInfo> appInfoProvider;

    /**
     * Both branches store the provider the same way, and id only decides which object get builds.
     */
    public ICDealsOptions_Factory(Provider provider, int id) {
        classId = id;
        if (id != 1) {
            this.appInfoProvider = provider;
            return;
        }
        this.appInfoProvider = provider;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                {
                    ICAppInfo info = this.appInfoProvider.get();
                    return new ICDealsOptions(info);
                }
            default:
                {
                    // This branch casts the provider's result to
                    // ICCollectionSubjectProductFormula, so a factory built with a non-zero id
                    // needs a provider that supplies one.
                    ICCollectionSubjectProductFormula formula = (ICCollectionSubjectProductFormula) (Object) this.appInfoProvider.get();
                    return new ICCollectionSubjectDataSource(formula);
                }
        }
    }
}
