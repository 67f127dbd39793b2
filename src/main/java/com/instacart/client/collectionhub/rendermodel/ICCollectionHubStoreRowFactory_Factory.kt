/*
 * Builds one of three unrelated objects, chosen by classId, from the values of two generic
 * providers. Both providers are Provider<*>, so each value is cast with as to the argument type of
 * the chosen branch; a provider yielding any other type makes get throw ClassCastException. Every
 * get call builds a new instance.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.collectionhub.ICCollectionHubAnalytics
import com.instacart.client.replacements.choice.ICPickReplacementRelay
import com.instacart.client.replacements.choice.ICReplacementChoiceItemClickHelper
import com.instacart.client.replacements.choice.ICReplacementChoiceUsersChoiceBuilder
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.client.storefront.content.banner.asyncimage.ICAsyncImageBannerFormula
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersDataFormula
import javax.inject.Provider

/**
 * Shared provider for three types; [classId] selects which one [get] builds
 * from the two wrapped providers.
 */
class ICCollectionHubStoreRowFactory_Factory(
    @JvmField val storeRowFactoryProvider: Provider<*>,
    @JvmField val hubAnalyticsProvider: Provider<*>,
    @JvmField val classId: Int
) : Provider<Any> {
    override fun get(): Any {
        return when (classId) {
            // classId 0 passes the row factory, then hub analytics, in constructor order.
            0 -> ICCollectionHubStoreRowFactory(
                storeRowFactoryProvider.get() as ICStoreRowFactory,
                hubAnalyticsProvider.get() as ICCollectionHubAnalytics
            )
            // classId 1 reads the same two providers as a relay and a choice builder; any other
            // classId, such as 2 or -1, builds the banners data formula.
            1 -> ICReplacementChoiceItemClickHelper(
                storeRowFactoryProvider.get() as ICPickReplacementRelay,
                hubAnalyticsProvider.get() as ICReplacementChoiceUsersChoiceBuilder
            )
            else -> ICStorefrontBannersDataFormula(
                storeRowFactoryProvider.get() as ICApolloApi,
                hubAnalyticsProvider.get() as ICAsyncImageBannerFormula
            )
        }
    }

}
