package com.instacart.client.home.categories

/**
 * Declared with no body, members or constructor parameters, so it carries no behaviour of its own.
 */
class ICHomeCategoryLoadingDelegateFactoryImpl
