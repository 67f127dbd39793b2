/*
 * Pushes screens onto the main activity's fragment containers. showContract chooses a container
 * and animation set from the key's type. Both it and showContractAsModalFragment then go through
 * showFormulaFragment, which creates a FormulaFragment only when no fragment with the key's tag is
 * present, or when the one present is being removed. showTopFragment applies a similar tag check
 * to fragments built by a caller-supplied factory. popToStorefrontOrRoot unwinds the back stack to
 * the main-tabs entry.
 */
package com.instacart.client.routes

import androidx.fragment.app.Fragment
import com.instacart.client.ICMainActivity
import com.instacart.client.autosuggest.ICAutosuggestKey
import com.instacart.client.brandpages.ICBrandPagesKey
import com.instacart.client.brandpages.campaign.ICBrandCampaignKey
import com.instacart.client.browse.containers.contract.ICBrowseContainerFragmentKey
import com.instacart.client.categorysurface.ICCategorySurfaceKey
import com.instacart.client.checkout.v3.ICCheckoutContract
import com.instacart.client.collectionhub.ICCollectionHubKey
import com.instacart.client.collections.ICCollectionsKey
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchKey
import com.instacart.client.express.addcreditcard.ICExpressContainerAddCreditCardContract
import com.instacart.client.express.payment.ICExpressSelectPaymentContract
import com.instacart.client.globalhometabs.ICGlobalHomeTabsKey
import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICLoggedInViewComponent
import com.instacart.client.mainstore.ICMainTabsKey
import com.instacart.client.ordersuccess.ICOrderSuccessKey
import com.instacart.client.recipes.collection.ICRecipesCollectionKey
import com.instacart.client.recipes.recipedetails.ICRecipeDetailsKey
import com.instacart.client.reorderincentive.ICReorderIncentiveContract
import com.instacart.client.replacements.choice.ICPickReplacementContract
import com.instacart.client.search.ICSearchKey
import com.instacart.client.ui.ICAnimationDelegate
import com.instacart.client.yourrecipes.ICYourRecipesKey
import com.instacart.formula.android.FormulaFragment
import com.instacart.formula.android.FragmentKey
import com.instacart.client.starmarket.R

class ICMainFragmentRouter(
    private val activity: ICMainActivity,
    private val view: ICLoggedInViewComponent,
    val animationDelegate: ICAnimationDelegate,
    private val routeConfigProvider: ICRouteConfigurationProvider
) {
    /**
     * Removes back stack entries above the one named "main-tabs".
     */
    fun popToStorefrontOrRoot() {
        activity.fragmentManagerHelper.popFragmentsUntil("main-tabs", false)
    }

    /**
     * Container and animations come from routeConfigProvider's view and animationDelegate, not
     * from this class's own constructor fields. Any key type not listed falls back to
     * defaultConfiguration. Main tabs use a literal four-entry array with 0 first and a
     * top-to-bottom slide last. With animateShow false, or a null animation, pushFragment receives
     * an empty IntArray(0).
     */
    fun showContract(contract: FragmentKey, animateShow: Boolean = true) {
        // Picks the container and animations for the screen type of the contract.
        val options = when (contract) {
            is ICGlobalHomeTabsKey -> ICRouteConfigurationProvider.Configuration(
                routeConfigProvider.view.browseFragmentContainer,
                routeConfigProvider.animationDelegate.bottomToTopFragmentAnimations
            )
            is ICMainTabsKey -> ICRouteConfigurationProvider.Configuration(
                routeConfigProvider.view.browseFragmentContainer,
                intArrayOf(
                    0,
                    R.anim.ic__core_no_animation,
                    R.anim.ic__core_no_animation,
                    R.anim.ic__core_slide_toptobottom
                )
            )
            is ICAutosuggestKey,
            is ICBrandPagesKey,
            is ICBrandCampaignKey,
            is ICBrowseContainerFragmentKey,
            is ICCollectionHubKey,
            is ICCategorySurfaceKey,
            is ICCollectionsKey,
            is ICCrossRetailerSearchKey,
            is ICSearchKey,
            is ICRecipeDetailsKey,
            is ICRecipesCollectionKey,
            is ICYourRecipesKey -> ICRouteConfigurationProvider.Configuration(
                routeConfigProvider.view.browseFragmentContainer,
                routeConfigProvider.animationDelegate.rightToLeftFragmentAnimations
            )
            is ICCheckoutContract,
            is ICOrderSuccessKey,
            is ICPickReplacementContract -> ICRouteConfigurationProvider.Configuration(
                routeConfigProvider.view.topFragmentContainer,
                routeConfigProvider.animationDelegate.rightToLeftFragmentAnimations
            )
            is ICExpressContainerAddCreditCardContract,
            is ICExpressSelectPaymentContract -> ICRouteConfigurationProvider.Configuration(
                routeConfigProvider.view.topFragmentContainer,
                routeConfigProvider.animationDelegate.rightToLeftFragmentAnimations
            )
            is ICReorderIncentiveContract -> ICRouteConfigurationProvider.Configuration(
                routeConfigProvider.view.topFragmentContainer,
                routeConfigProvider.animationDelegate.fadeInFragmentAnimations
            )
            else -> routeConfigProvider.defaultConfiguration
        }

        // The push lambda runs only when showFormulaFragment decides a new fragment is needed, so
        // showing a key that is already on screen does nothing.
        showFormulaFragment(contract) { fragment, tag ->
            activity.pushFragment(
                containerId = options.container,
                wrapperFragment = fragment,
                tag = tag,
                animations = (if (animateShow) options.animation else null) ?: IntArray(0)
            )
        }
    }

    /**
     * Unlike showContract, no per-type lookup happens here. The fragment always goes into
     * view.topFragmentContainer via pushOnTopFragment, with the caller's animations spread as
     * varargs.
     */
    fun showContractAsModalFragment(contract: FragmentKey, animations: IntArray) {
        showFormulaFragment(contract) { fragment, tag ->
            activity.pushOnTopFragment(
                view.topFragmentContainer,
                fragment,
                tag,
                *animations
            )
        }
    }

    fun showFormulaFragment(
        contract: FragmentKey,
        fragmentHandler: (Fragment, String) -> Unit
    ) {
        // The lookup uses only contract.tag, so two keys that share a tag count as the same
        // screen.
        val existingFragment = activity.findFragmentByTag(contract.tag)
        // A fragment that is being removed does not block a new one, so a screen can be reopened
        // while its old instance is still leaving.
        if (existingFragment == null || existingFragment.isRemoving) {
            val newFragment = FormulaFragment.newInstance(contract)
            // The logged isRemoving value is null when nothing was found, and true otherwise,
            // because a present fragment only reaches this line when it is being removed.
            ICLog.i("[Navigation] new fragment - ${contract.tag} - isRemoving = ${existingFragment?.isRemoving}")
            // The handler gets the tag that the next lookup will match, so it must add the
            // fragment under that tag for the duplicate check to work.
            fragmentHandler.invoke(newFragment, contract.tag)
        }
    }

    /**
     * The factory is invoked only when no fragment has this tag, so nothing is built for a screen
     * that is already present. Unlike showFormulaFragment, a fragment that is still being removed
     * blocks a new one here. Animations default to the bottom-to-top set.
     */
    fun showTopFragment(
        tag: String,
        animations: IntArray = animationDelegate.bottomToTopFragmentAnimations,
        factory: () -> Fragment
    ) {
        if (activity.findFragmentByTag(tag) == null) {
            val fragment = factory.invoke()
            activity.pushFragment(
                view.topFragmentContainer,
                wrapperFragment = fragment,
                tag = tag,
                animations = animations
            )
        }
    }
}
