/*
 * An RxJava Function whose mapping is fixed when it is built, chosen by the constructor's argument
 * type. Each constructor stores a kind code and the receiving object, and apply switches on that
 * code to cast both the target and the input and run one of five mappings. Kinds 0 to 3 map a
 * logged-in configuration to a global action router, an EBT card payload to a tokenization
 * request, a Location to a latitude/longitude pair, and express subscription data to a
 * subscription request. Any other kind builds an order-rating comments reducer. The input must
 * have the type its kind expects, or the cast throws ClassCastException.
 */
package com.instacart.client.cart.drawer;

import android.location.Location;

import com.instacart.client.account.payments.ebt.ICAccountAddEbtCardFormula;
import com.instacart.client.account.payments.ebt.ICAccountAddEbtCardFormulaTokenizationRequestEventsLambda1MapContentUCT;
import com.instacart.client.api.account.ICEbtTokenizationResponse;
import com.instacart.client.api.action.ICSendRequestData;
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData;
import com.instacart.client.api.meta.ICBaseMetaResponse;
import com.instacart.client.configuration.ICLoggedInAppConfiguration;
import com.instacart.client.location.current.ICCurrentLocationUseCase;
import com.instacart.client.ordersuccess.universaltrials.ICExpressUniversalTrialsOrderSuccessProvider;
import com.instacart.client.ordersuccess.universaltrials.ICExpressUniversalTrialsOrderSuccessProviderStartTrial;
import com.instacart.client.rate.order.ICOrderRatingReducers;
import com.instacart.client.rate.order.ICOrderRatingReducersOnShowCommentsReduce;
import com.instacart.client.rate.order.reduce.ICShowComments;
import com.pelvora.lce.rxjava3.InitKt;

import io.reactivex.rxjava3.functions.Function;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/** Mapping function shared by several owners; {@code kind} selects which mapping runs on {@code target}. */
public final class ICGlobalActionUseCaseFunction implements Function {
    /**
     * Only the constructors set this: 0 router, 1 EBT tokenization, 2 location, 3 express trial, 4
     * rating reducer.
     */
    public final int kind;
    /**
     * Receiver of the selected mapping. Its runtime type must match kind, because apply casts it
     * without checking.
     */
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ICGlobalActionUseCase) this.target).createGlobalActionRouter((ICLoggedInAppConfiguration) obj);
            case 1:
                ICAccountAddEbtCardFormula formula = (ICAccountAddEbtCardFormula) this.target;
                ICAccountAddEbtCardFormula.Payload payload = (ICAccountAddEbtCardFormula.Payload) obj;
                Intrinsics.checkNotNullParameter(formula, "this$0");
                ICSendRequestData tokenizationRequestAction = payload.tokenizationRequestAction;
                // Sends the payload's stored path, params and method and parses the reply as
                // ICEbtTokenizationResponse. The Single is converted with toUCT, and each result
                // is mapped by a function that keeps the original payload.
                return InitKt.toUCT(formula.sendRequest.requestSingle(tokenizationRequestAction.getPath(), tokenizationRequestAction.getParams(), tokenizationRequestAction.getMethod(), ICEbtTokenizationResponse.class)).map(new ICAccountAddEbtCardFormulaTokenizationRequestEventsLambda1MapContentUCT(payload));
            case 2:
                ICCurrentLocationUseCase useCase = (ICCurrentLocationUseCase) this.target;
                Location location = (Location) obj;
                Intrinsics.checkNotNullParameter(useCase, "this$0");
                Intrinsics.checkNotNullParameter(location, "location");
                // Boxes both coordinates into a Pair of (latitude, longitude). For example, a fix
                // at 52.52, 13.40 becomes Pair(52.52, 13.40).
                return new Pair(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));
            case 3:
                ICExpressUniversalTrialsOrderSuccessProvider provider = (ICExpressUniversalTrialsOrderSuccessProvider) this.target;
                ICStartExpressSubscriptionData data = (ICStartExpressSubscriptionData) obj;
                Intrinsics.checkNotNullParameter(provider, "this$0");
                // Tracking params go in first and subscription params second, so on a shared key
                // the subscription value wins. LinkedHashMap keeps the keys in insertion order.
                LinkedHashMap params = new LinkedHashMap();
                params.putAll(data.getTrackingParams().getAll());
                params.putAll(data.getSubscriptionParams());
                // The path is always /v3/subscriptions, and only the method comes from the data.
                // Each converted result is wrapped in a start-trial value.
                return InitKt.toUCT(provider.sendRequestUseCase.requestSingle("/v3/subscriptions", params, data.getMethod(), ICBaseMetaResponse.class)).map(ICExpressUniversalTrialsOrderSuccessProviderStartTrial::new);
            // Runs for kind 4 and for any other value, though the constructors set nothing beyond
            // 4.
            default:
                ICOrderRatingReducers reducers = (ICOrderRatingReducers) this.target;
                ICShowComments comments = (ICShowComments) obj;
                // A null target fails here, and a null input fails on the next line with directive
                // as the reported parameter name.
                Objects.requireNonNull(reducers);
                Intrinsics.checkNotNullParameter(comments, "directive");
                return new ICOrderRatingReducersOnShowCommentsReduce(reducers, comments);
        }
    }

    public ICGlobalActionUseCaseFunction(ICAccountAddEbtCardFormula formula) {
        this.kind = 1;
        this.target = formula;
    }

    public ICGlobalActionUseCaseFunction(ICGlobalActionUseCase useCase) {
        this.kind = 0;
        this.target = useCase;
    }

    public ICGlobalActionUseCaseFunction(ICCurrentLocationUseCase useCase) {
        this.kind = 2;
        this.target = useCase;
    }

    public ICGlobalActionUseCaseFunction(ICExpressUniversalTrialsOrderSuccessProvider provider) {
        this.kind = 3;
        this.target = provider;
    }

    public ICGlobalActionUseCaseFunction(ICOrderRatingReducers reducers) {
        this.kind = 4;
        this.target = reducers;
    }
}
