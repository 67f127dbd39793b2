/*
 * One RxJava Function implementation shared by six unrelated mappings. Each constructor stores its
 * argument together with a matching classId, and apply() switches on classId to cast the argument
 * back and run that mapping on the incoming value. classId is set only in the constructors, so the
 * captured object's type always matches the branch that casts it. The branches check their inputs
 * with Intrinsics or Objects.requireNonNull, which throw on null.
 */
package com.instacart.client.core.pricing;

import android.location.Location;
import com.instacart.client.account.payments.ebt.ICAccountAddEbtCardFormula;
import com.instacart.client.api.action.ICSendRequestData;
import com.instacart.client.api.cart.ICCartProperties;
import com.instacart.client.api.items.ICV3Item;
import com.instacart.client.api.items.v2.ICItem;
import com.instacart.client.api.payment.ICCreatePaymentMethodResponse;
import com.instacart.client.cart.CartBadgeConfiguration;
import com.instacart.client.cart.ICCartService;
import com.instacart.client.checkout.v3.ICCheckoutOrderServiceLambda5;
import com.instacart.client.browse.orders.ICRefreshOrderUseCaseLambda3;
import com.instacart.client.items.core.quantity.ICQuantityTypeKt;
import com.instacart.client.items.pricing.ICItemPricingChangeEvent;
import com.instacart.client.items.pricing.ICItemPricingUpdatedEvent;
import com.instacart.client.location.current.ICCurrentLocationUseCase;
import com.instacart.client.modules.items.details.ICSelectedQuantityEvent;
import com.instacart.client.rate.order.ICOrderRatingReducers;
import com.instacart.client.rate.order.ICOrderRatingReducersOnCommentsSaveInlined1;
import com.instacart.client.rate.order.reduce.ICSaveComments;
import com.instacart.design.icon.Icon;
import com.pelvora.lce.Type;
import com.pelvora.lce.rxjava3.InitKt;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import java.util.Objects;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ICItemPricingPresenterLambda0 implements Function {
    // Chosen by the constructor; selects which function apply() runs on the captured value.
    public final int classId;
    /**
     * The single constructor argument, read back in apply() with the cast for its classId.
     */
    public final Object captured;

    public ICItemPricingPresenterLambda0(ICItem item) {
        this.classId = 0;
        this.captured = item;
    }

    public ICItemPricingPresenterLambda0(ICAccountAddEbtCardFormula formula) {
        this.classId = 1;
        this.captured = formula;
    }

    public ICItemPricingPresenterLambda0(ICCurrentLocationUseCase useCase) {
        this.classId = 2;
        this.captured = useCase;
    }

    public ICItemPricingPresenterLambda0(ICV3Item item) {
        this.classId = 3;
        this.captured = item;
    }

    public ICItemPricingPresenterLambda0(ICOrderRatingReducers reducers) {
        this.classId = 4;
        this.captured = reducers;
    }

    public ICItemPricingPresenterLambda0(ICCartService cartService) {
        this.classId = 5;
        this.captured = cartService;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.classId) {
            // Same mapping as the map step in ICItemPricingPresenter.bind. Any event other than
            // ICItemPricingUpdatedEvent becomes the loading state, and an update overwrites the
            // item's pricing and returns the item as content.
            case 0:
                ICItem model = (ICItem) this.captured;
                ICItemPricingChangeEvent change = (ICItemPricingChangeEvent) obj;
                Intrinsics.checkNotNullParameter(model, "$item");
                if (!(change instanceof ICItemPricingUpdatedEvent)) {
                    return Type.Loading.UnitType.INSTANCE;
                }
                model.setPricing(((ICItemPricingUpdatedEvent) change).update.getPricing());
                return new Type.Content<>(model);
            // Sends a request built from the incoming data's path, params and method, expecting an
            // ICCreatePaymentMethodResponse, and passes the result to InitKt.toUCT.
            case 1:
                ICAccountAddEbtCardFormula formula = (ICAccountAddEbtCardFormula) this.captured;
                ICSendRequestData data = (ICSendRequestData) obj;
                Intrinsics.checkNotNullParameter(formula, "this$0");
                return InitKt.toUCT(formula.sendRequest.requestSingle(data.getPath(), data.getParams(), data.getMethod(), ICCreatePaymentMethodResponse.class));
            // Builds a stream that rebuilds its inner stream for this location whenever a country
            // change arrives. startWithItem adds one item up front, so switchMap builds the inner
            // stream once right away. Each later change disposes the previous inner stream and
            // starts a new one.
            case 2:
                ICCurrentLocationUseCase useCase = (ICCurrentLocationUseCase) this.captured;
                Location location = (Location) obj;
                Intrinsics.checkNotNullParameter(useCase, "this$0");
                ICRefreshOrderUseCaseLambda3 countryCodeMapper = ICRefreshOrderUseCaseLambda3.INSTANCE;
                Observable countryChangedEvents = useCase.countryChangeEvents.countryChangedEvents();
                Objects.requireNonNull(countryChangedEvents);
                return new ObservableMap(countryChangedEvents, countryCodeMapper).startWithItem(Unit.INSTANCE).switchMap(new ICCheckoutOrderServiceLambda5(useCase, location));
            // Updates the captured item's quantity type with the measure from the selected
            // quantity event.
            case 3:
                ICV3Item item = (ICV3Item) this.captured;
                ICSelectedQuantityEvent event = (ICSelectedQuantityEvent) obj;
                Intrinsics.checkNotNullParameter(item, "$item");
                return ICQuantityTypeKt.quantityType(item).updateQuantityMeasure(event.quantity.measure);
            // Returns an object holding the reducers and the saved comments, rather than applying
            // them here.
            case 4:
                ICOrderRatingReducers reducers = (ICOrderRatingReducers) this.captured;
                ICSaveComments comments = (ICSaveComments) obj;
                Objects.requireNonNull(reducers);
                Intrinsics.checkNotNullParameter(comments, "data");
                return new ICOrderRatingReducersOnCommentsSaveInlined1(reducers, comments);
            // Reached for classId 5. It expects a Pair of numbers and treats any nonzero second
            // value as true. Example: Pair(3, 1) with a cart in delivery context gives
            // CartBadgeConfiguration(3, true, Icon.BAG). Pair(3, 0) with null cart properties
            // gives CartBadgeConfiguration(3, false, Icon.CART).
            default:
                ICCartService cartService = (ICCartService) this.captured;
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(cartService, "$cartService");
                int first = ((Number) pair.component1()).intValue();
                int second = ((Number) pair.component2()).intValue();
                ICCartProperties properties = cartService.currentCart().getProperties();
                return new CartBadgeConfiguration(first, second != 0, properties != null && properties.isOrderDeliveryContext() ? Icon.BAG : Icon.CART);
        }
    }
}
