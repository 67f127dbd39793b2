/*
 * Collects the views of several different layouts into one holder whose ten Object fields change
 * meaning with the constructor used, while the classId tag records which constructor ran. Four
 * constructors set the tag to 0, 2, 3 or 4, and each stores differently typed views, or nested
 * binding objects, into the same slots. bind takes an inflated tree rooted at an
 * ICTopNavigationLayout and looks up every required view by ID in a fixed order. It then assembles
 * nested bindings for the landing, payment details, price, plan chooser and welcome subtrees and
 * returns a tag-2 instance; the first view found missing raises a NullPointerException naming its
 * resource. getRoot uses the tag to cast rootView back to the type its constructor received.
 */
package com.instacart.client.minibrowse.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.barcodescanner.databinding.IcScannerBinding;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.expresspartnershiptoolkit.databinding.IcExpressPartnershipToolkitPaymentDetailsScreenBinding;
import com.instacart.client.inspirationtab.databinding.IcInspirationTabScreenBinding;
import com.instacart.client.recipes.ui.databinding.IcImageRecipeCardLockupBinding;
import com.instacart.client.starmarket.R;
import com.instacart.client.storefront.impl.databinding.IcStorefrontTextSwitchBinding;
import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.StepperView;
import com.instacart.design.organisms.ICTopNavigationLayout;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;
import com.instacart.design.row.RowView;

/**
 * A field's runtime type depends on classId, so code that reads any field must check the tag and
 * cast to the type of the matching constructor. For example, guideline holds a Guideline after the
 * tag-0 constructor, a ConstraintLayout after tag 2, a Barrier after tag 3 and a plain View after
 * tag 4. The fields accept any Object without checking, so a cast chosen for the wrong tag fails
 * with ClassCastException where the field is read.
 */
public final class IcMiniBrowseCardBinding implements ViewBinding {
    // Identifies which layout this binding wraps; getRoot casts the root view accordingly
    public final int classId;
    /**
     * Tag 4 stores a LottieAnimationView, tag 0 a CardView and tag 3 an AppCompatTextView. Under
     * tag 2, bind passes the root view here as well, so this field and rootView refer to the same
     * ICTopNavigationLayout.
     */
    public final Object icMiniBrowseCard;
    /**
     * Tag 4 stores a Button, and tags 0 and 3 store a ShapeableImageView. Tag 2 stores the
     * footer_divider view from bind, which is kept as a plain View with no narrower type checked.
     */
    public final Object image1;
    /**
     * Tag 4 stores a ConstraintLayout, tag 0 a ShapeableImageView and tag 3 a ShimmerFrameLayout.
     * Under tag 2 it holds the IcScannerBinding built from the landing_screen_container subtree,
     * which is a binding object made from views rather than one of the views.
     */
    public final Object image2;
    /**
     * Tag 4 stores a plain View, tag 0 a ShapeableImageView and tag 3 an AppCompatTextView. Tag 2
     * stores the negative_cta_button Button found by bind.
     */
    public final Object image3;
    /**
     * Tag 4 stores an ICNonActionTextView, tag 0 a ShapeableImageView and tag 3 a CheckBox. Under
     * tag 2 it holds the payment details binding assembled from payment_details_container, which
     * in turn carries the binding built from price_container.
     */
    public final Object image4;
    /**
     * Tag 0 stores a Guideline, tag 3 a Barrier and tag 4 a plain View. Tag 2 stores the
     * footer_container ConstraintLayout found by bind.
     */
    public final Object guideline;
    /**
     * Each of the four constructors sets this field. getRoot returns it after a cast chosen by
     * classId: ConstraintLayout for tags 3 and 4, CardView for tag 0 and ICTopNavigationLayout for
     * tag 2.
     */
    public final Object rootView;
    /**
     * Tags 0 and 4 store an ICNonActionTextView and tag 3 a StepperView. Tag 2 stores the
     * IcImageRecipeCardLockupBinding built from the children of plan_chooser_container.
     */
    public final Object title;
    /**
     * Tags 0 and 4 store an ICNonActionTextView and tag 3 an AppCompatTextView. Tag 2 stores the
     * IcStorefrontTextSwitchBinding built from welcome_container, which bind creates inline in its
     * return statement.
     */
    public final Object titleLoading;
    /**
     * Tags 0 and 4 store an ImageView and tag 3 an AppCompatTextView. Tag 2 stores the
     * footer_button Button, the first view bind looks up.
     */
    public final Object carrot;

    /**
     * Constructor for tag 4, rooted at a ConstraintLayout. Parameters are positional and ordered
     * differently from the field declarations, so a call must follow this parameter list, not the
     * field list: the second argument goes to icMiniBrowseCard, the fourth to image1 and the last
     * to image4. No argument is checked for null, and whatever is passed is stored as it is.
     */
    public IcMiniBrowseCardBinding(
            ConstraintLayout rootView,
            LottieAnimationView icMiniBrowseCard,
            View guideline,
            Button image1,
            ConstraintLayout image2,
            ImageView carrot,
            View image3,
            ICNonActionTextView title,
            ICNonActionTextView titleLoading,
            ICNonActionTextView image4) {
        // Any value other than 0, 1 or 2 reaches getRoot's default branch, which casts to
        // ConstraintLayout, the type rootView is given in this constructor.
        this.classId = 4;
        this.rootView = rootView;
        this.icMiniBrowseCard = icMiniBrowseCard;
        this.guideline = guideline;
        this.image1 = image1;
        this.image2 = image2;
        this.carrot = carrot;
        this.image3 = image3;
        this.title = title;
        this.titleLoading = titleLoading;
        this.image4 = image4;
    }

    /**
     * Constructor for tag 0, rooted at a CardView, with four ShapeableImageView slots image1 to
     * image4 and two ICNonActionTextView title slots. rootView and icMiniBrowseCard are separate
     * parameters of the same type, so whether they refer to one card depends on the caller.
     */
    public IcMiniBrowseCardBinding(CardView rootView, ImageView carrot, Guideline guideline, CardView icMiniBrowseCard,
                                   ShapeableImageView image1, ShapeableImageView image2,
                                   ShapeableImageView image3, ShapeableImageView image4,
                                   ICNonActionTextView title,
                                   ICNonActionTextView titleLoading) {
        // Tag 0 selects the CardView cast in getRoot, matching rootView's parameter type here.
        this.classId = 0;
        this.rootView = rootView;
        this.carrot = carrot;
        this.guideline = guideline;
        this.icMiniBrowseCard = icMiniBrowseCard;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.title = title;
        this.titleLoading = titleLoading;
    }

    /**
     * Constructor for tag 2, the only one bind calls. Six slots receive views: the root twice,
     * footer_button, footer_container, footer_divider and negative_cta_button. The other four
     * receive binding objects for nested subtrees, so under this tag image2, image4, title and
     * titleLoading must be cast to those binding classes, not to views.
     */
    public IcMiniBrowseCardBinding(ICTopNavigationLayout rootView, ICTopNavigationLayout icMiniBrowseCard, Button carrot, ConstraintLayout guideline, View image1, IcScannerBinding image2, Button image3, IcExpressPartnershipToolkitPaymentDetailsScreenBinding image4, IcImageRecipeCardLockupBinding title, IcStorefrontTextSwitchBinding titleLoading) {
        // Tag 2 makes getRoot cast rootView to ICTopNavigationLayout, which the parameter type
        // here guarantees.
        this.classId = 2;
        this.rootView = rootView;
        this.icMiniBrowseCard = icMiniBrowseCard;
        this.carrot = carrot;
        this.guideline = guideline;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.title = title;
        this.titleLoading = titleLoading;
    }

    /**
     * Constructor for tag 3, rooted at a ConstraintLayout. It shares that first parameter type
     * with the tag-4 constructor, so the later parameter types decide which of the two a call
     * resolves to, starting with AppCompatTextView here versus LottieAnimationView there.
     */
    public IcMiniBrowseCardBinding(ConstraintLayout rootView, AppCompatTextView icMiniBrowseCard, ShapeableImageView image1, AppCompatTextView carrot, Barrier guideline, ShimmerFrameLayout image2, AppCompatTextView image3, CheckBox image4, StepperView title, AppCompatTextView titleLoading) {
        // Tag 3 has no case of its own in getRoot. The default branch casts to ConstraintLayout,
        // which matches this constructor's root type.
        this.classId = 3;
        this.rootView = rootView;
        this.icMiniBrowseCard = icMiniBrowseCard;
        this.image1 = image1;
        this.carrot = carrot;
        this.guideline = guideline;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.title = title;
        this.titleLoading = titleLoading;
    }

    /**
     * Requires view to be the inflated root, an ICTopNavigationLayout, with every listed ID
     * present. Lookups run in a fixed order: footer_button, footer_container, footer_divider,
     * landing_screen_container and its children, negative_cta_button, payment_details_container
     * and its children including price_container's, plan_chooser_container and its children, then
     * welcome_container and its children. Only the first absent view is reported: if
     * negative_cta_button and welcome_container are both missing, the exception names
     * negative_cta_button because the chain stops there. Before each lookup the ID goes into the
     * tracker variable of the level being searched, and that is the value each throw later reads.
     */
    public static IcMiniBrowseCardBinding bind(View view) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException rather than the missing-view NullPointerException. The same reference
        // is later passed as both rootView and icMiniBrowseCard.
        ICTopNavigationLayout root = (ICTopNavigationLayout) view;
        // id always holds the ID of the direct child of view being looked up. The final throw uses
        // it to name whichever top-level view was absent.
        int id = R.id.footer_button;
        // Each typed lookup casts its result. A null from a missing ID passes the cast and is
        // caught by the null check that follows, while a present view of another class throws
        // ClassCastException at once, without the ID in the message. The same holds for every cast
        // lookup below.
        Button footerButton = (Button) ViewBindings.findChildViewById(view, id);
        // Leaving this block reports the top-level view ID held in id
        missingView:
        {
            // None of these ifs has an else. A null result skips the rest of the block, control
            // falls out of missingView, and the final throw reports id; at this point that is
            // footer_button, since id has not changed yet.
            if (footerButton != null) {
                id = R.id.footer_container;
                // footer_container must be a ConstraintLayout. Under tag 2 it is stored in
                // guideline.
                ConstraintLayout footerContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (footerContainer != null) {
                    id = R.id.footer_divider;
                    // No cast here, so footer_divider may be any View class. It ends up in image1.
                    View footerDivider = ViewBindings.findChildViewById(view, id);
                    if (footerDivider != null) {
                        id = R.id.landing_screen_container;
                        // Looked up as a plain View. Its cast to NestedScrollView waits until
                        // three of its children have been found.
                        View landingScreenContainer = ViewBindings.findChildViewById(view, id);
                        if (landingScreenContainer != null) {
                            // Children of landing_screen_container are searched inside that
                            // container, and their IDs are tracked in landingChildId. This lets a miss report
                            // the inner view rather than the container.
                            int landingChildId = R.id.header;
                            // Lookups switch to landingScreenContainer as the parent, so this view
                            // is searched under that container instead of the root.
                            ICTextView header = (ICTextView) ViewBindings.findChildViewById(landingScreenContainer, landingChildId);
                            if (header != null) {
                                landingChildId = R.id.intro_disclaimer;
                                ICTextView introDisclaimer = (ICTextView) ViewBindings.findChildViewById(landingScreenContainer, landingChildId);
                                if (introDisclaimer != null) {
                                    landingChildId = R.id.intro_disclaimer_header;
                                    ICTextView introDisclaimerHeader = (ICTextView) ViewBindings.findChildViewById(landingScreenContainer, landingChildId);
                                    if (introDisclaimerHeader != null) {
                                        // The cast sits after header, intro_disclaimer and
                                        // intro_disclaimer_header are confirmed. If one of them is
                                        // missing, the NullPointerException naming it is thrown
                                        // before this line runs; a container that is not a
                                        // NestedScrollView raises ClassCastException here only
                                        // when all three exist.
                                        NestedScrollView landingScreenScrollView = (NestedScrollView) landingScreenContainer;
                                        landingChildId = R.id.landing_divider;
                                        View landingDivider = ViewBindings.findChildViewById(landingScreenContainer, landingChildId);
                                        if (landingDivider != null) {
                                            landingChildId = R.id.landing_image;
                                            ImageView landingImage = (ImageView) ViewBindings.findChildViewById(landingScreenContainer, landingChildId);
                                            if (landingImage != null) {
                                                landingChildId = R.id.subheader;
                                                ICTextView subheader = (ICTextView) ViewBindings.findChildViewById(landingScreenContainer, landingChildId);
                                                if (subheader != null) {
                                                    landingChildId = R.id.subheader_recycler;
                                                    RecyclerView subheaderRecycler = (RecyclerView) ViewBindings.findChildViewById(landingScreenContainer, landingChildId);
                                                    // When subheader_recycler is found, the
                                                    // IcScannerBinding below is built from the landing
                                                    // children and receives landingScreenScrollView
                                                    // twice, once as its root and once as a separate
                                                    // field. It is created before negative_cta_button is
                                                    // looked up, so a later miss throws with this object
                                                    // already built and never returned.
                                                    if (subheaderRecycler != null) {
                                                        // All landing children were found. From here a later
                                                        // miss jumps out with break, and id is reset before
                                                        // each top-level lookup so the outer throw still
                                                        // reports the right view.
                                                        IcScannerBinding icScannerBinding = new IcScannerBinding(landingScreenScrollView, header, introDisclaimer, introDisclaimerHeader, landingScreenScrollView, landingDivider, landingImage, subheader, subheaderRecycler);
                                                        id = R.id.negative_cta_button;
                                                        Button negativeCtaButton = (Button) ViewBindings.findChildViewById(view, id);
                                                        if (negativeCtaButton != null) {
                                                            id = R.id.payment_details_container;
                                                            // Typed as View for now and cast to NestedScrollView
                                                            // only after body and charge_text are found, the
                                                            // same deferred pattern used for the landing
                                                            // container.
                                                            View paymentDetailsContainer = ViewBindings.findChildViewById(view, id);
                                                            if (paymentDetailsContainer != null) {
                                                                // The payment details subtree uses its own tracker,
                                                                // paymentDetailsChildId. A miss inside it is thrown right below with
                                                                // the container's resources, not the top-level
                                                                // view's.
                                                                int paymentDetailsChildId = R.id.body;
                                                                // The body lookup sits outside the
                                                                // missingPaymentDetail block, but its null check is
                                                                // the block's first statement. A null body falls
                                                                // through the end of that block to the throw after
                                                                // it, with paymentDetailsChildId still holding
                                                                // R.id.body.
                                                                ICTextView body = (ICTextView) ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                // Leaving this block reports the payment details view ID held in paymentDetailsChildId
                                                                missingPaymentDetail:
                                                                {
                                                                    if (body != null) {
                                                                        paymentDetailsChildId = R.id.charge_text;
                                                                        ICTextView chargeText = (ICTextView) ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                        if (chargeText != null) {
                                                                            // The cast waits until body and charge_text exist.
                                                                            // The result is passed to the payment binding twice,
                                                                            // as its root and as its fourth argument.
                                                                            NestedScrollView paymentDetailsScrollView = (NestedScrollView) paymentDetailsContainer;
                                                                            paymentDetailsChildId = R.id.disclaimer;
                                                                            ICTextView disclaimer = (ICTextView) ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                            if (disclaimer != null) {
                                                                                paymentDetailsChildId = R.id.divider;
                                                                                View divider = ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                                if (divider != null) {
                                                                                    paymentDetailsChildId = R.id.existing_payment_method_group;
                                                                                    // The found view must be a Group, a ConstraintLayout
                                                                                    // helper, or the cast throws ClassCastException.
                                                                                    Group existingPaymentMethodGroup = (Group) ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                                    if (existingPaymentMethodGroup != null) {
                                                                                        // This ID comes from com.stripe.android.R rather
                                                                                        // than the app's R. It is still stored in
                                                                                        // paymentDetailsChildId first, so a missing image is
                                                                                        // reported with the resource name this ID resolves
                                                                                        // to.
                                                                                        paymentDetailsChildId = com.stripe.android.R.id.image;
                                                                                        ImageView image = (ImageView) ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                                        if (image != null) {
                                                                                            paymentDetailsChildId = R.id.invalid_card_type_message;
                                                                                            ICNonActionTextView invalidCardTypeMessage = (ICNonActionTextView) ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                                            if (invalidCardTypeMessage != null) {
                                                                                                paymentDetailsChildId = R.id.modify_payment_button;
                                                                                                // modify_payment_button must be a RowView, and it is
                                                                                                // passed to the payment binding with that type.
                                                                                                RowView modifyPaymentButton = (RowView) ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                                                if (modifyPaymentButton != null) {
                                                                                                    paymentDetailsChildId = R.id.payment_method_barrier;
                                                                                                    // Barrier, like Group, is a ConstraintLayout helper,
                                                                                                    // and the cast requires the found view to be one.
                                                                                                    Barrier paymentMethodBarrier = (Barrier) ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                                                    if (paymentMethodBarrier != null) {
                                                                                                        paymentDetailsChildId = R.id.payment_method_image;
                                                                                                        ImageView paymentMethodImage = (ImageView) ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                                                        if (paymentMethodImage != null) {
                                                                                                            paymentDetailsChildId = R.id.payment_method_name;
                                                                                                            ICNonActionTextView paymentMethodName = (ICNonActionTextView) ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                                                            if (paymentMethodName != null) {
                                                                                                                paymentDetailsChildId = R.id.payment_method_title;
                                                                                                                ICTextView paymentMethodTitle = (ICTextView) ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                                                                if (paymentMethodTitle != null) {
                                                                                                                    paymentDetailsChildId = R.id.price_container;
                                                                                                                    // Looked up as View. It is cast to ConstraintLayout
                                                                                                                    // only after its three labels are found, at the
                                                                                                                    // point where its nested binding is built.
                                                                                                                    View priceContainer = ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                                                                    if (priceContainer != null) {
                                                                                                                        // price_container is a third nesting level, tracked
                                                                                                                        // in priceChildId, and is bound into its own
                                                                                                                        // IcInspirationTabScreenBinding. The cast assumes
                                                                                                                        // its root is a ConstraintLayout.
                                                                                                                        int priceChildId = R.id.priceLabel;
                                                                                                                        // paymentDetailsChildId stays at
                                                                                                                        // R.id.price_container while these three labels are
                                                                                                                        // searched. That is why a miss among them needs its
                                                                                                                        // own throw further down instead of the
                                                                                                                        // missingPaymentDetail exit.
                                                                                                                        ICNonActionTextView priceLabel = (ICNonActionTextView) ViewBindings.findChildViewById(priceContainer, priceChildId);
                                                                                                                        if (priceLabel != null) {
                                                                                                                            priceChildId = R.id.subtitleLabel;
                                                                                                                            ICNonActionTextView subtitleLabel = (ICNonActionTextView) ViewBindings.findChildViewById(priceContainer, priceChildId);
                                                                                                                            if (subtitleLabel != null) {
                                                                                                                                priceChildId = R.id.titleLabel;
                                                                                                                                ICNonActionTextView titleLabel = (ICNonActionTextView) ViewBindings.findChildViewById(priceContainer, priceChildId);
                                                                                                                                if (titleLabel != null) {
                                                                                                                                    // The ConstraintLayout cast runs only after all
                                                                                                                                    // three labels exist; if a label is missing, the
                                                                                                                                    // throw against priceContainer happens first. The
                                                                                                                                    // finished binding goes to the payment binding as
                                                                                                                                    // its second-to-last argument.
                                                                                                                                    IcInspirationTabScreenBinding icInspirationTabScreenBinding = new IcInspirationTabScreenBinding((ConstraintLayout) priceContainer, priceLabel, subtitleLabel, titleLabel);
                                                                                                                                    // The title is looked up after the nested price
                                                                                                                                    // binding. If it is missing, the break to
                                                                                                                                    // missingPaymentDetail reports paymentDetailsChildId, which now holds
                                                                                                                                    // this ID.
                                                                                                                                    paymentDetailsChildId = com.stripe.android.R.id.title;
                                                                                                                                    // The title ID also comes from com.stripe.android.R.
                                                                                                                                    // Its resource name is what the missingPaymentDetail
                                                                                                                                    // exit reports if this lookup returns null.
                                                                                                                                    ICTextView title = (ICTextView) ViewBindings.findChildViewById(paymentDetailsContainer, paymentDetailsChildId);
                                                                                                                                    if (title != null) {
                                                                                                                                        // paymentDetailsScrollView appears twice because the
                                                                                                                                        // payment screen binding takes its root and the
                                                                                                                                        // scroll view as separate arguments.
                                                                                                                                        IcExpressPartnershipToolkitPaymentDetailsScreenBinding icExpressPartnershipToolkitPaymentDetailsScreenBinding = new IcExpressPartnershipToolkitPaymentDetailsScreenBinding(paymentDetailsScrollView, body, chargeText, paymentDetailsScrollView, disclaimer, divider, existingPaymentMethodGroup, image, invalidCardTypeMessage, modifyPaymentButton, paymentMethodBarrier, paymentMethodImage, paymentMethodName, paymentMethodTitle, icInspirationTabScreenBinding, title);
                                                                                                                                        // Throughout the payment subtree id kept
                                                                                                                                        // R.id.payment_details_container, but misses there
                                                                                                                                        // throw against their own containers. The top-level
                                                                                                                                        // exit is therefore reached next only if this lookup
                                                                                                                                        // fails.
                                                                                                                                        id = R.id.plan_chooser_container;
                                                                                                                                        View planChooserContainer = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (planChooserContainer != null) {
                                                                                                                                            // Plan chooser children are tracked in planChooserChildId and
                                                                                                                                            // reported against planChooserContainer when missing.
                                                                                                                                            int planChooserChildId = R.id.plan_chooser_divider;
                                                                                                                                            // A miss among these six children skips every later
                                                                                                                                            // check, including the welcome container, and goes
                                                                                                                                            // straight to the throw against
                                                                                                                                            // planChooserContainer.
                                                                                                                                            View planChooserDivider = ViewBindings.findChildViewById(planChooserContainer, planChooserChildId);
                                                                                                                                            if (planChooserDivider != null) {
                                                                                                                                                planChooserChildId = R.id.plan_chooser_plans_recycler;
                                                                                                                                                RecyclerView planChooserPlansRecycler = (RecyclerView) ViewBindings.findChildViewById(planChooserContainer, planChooserChildId);
                                                                                                                                                if (planChooserPlansRecycler != null) {
                                                                                                                                                    planChooserChildId = R.id.plan_chooser_promotions_group;
                                                                                                                                                    // plan_chooser_promotions_group must be a Group. It,
                                                                                                                                                    // the promotions header and the promotions recycler
                                                                                                                                                    // are each required separately, and the absence of
                                                                                                                                                    // any one stops bind.
                                                                                                                                                    Group planChooserPromotionsGroup = (Group) ViewBindings.findChildViewById(planChooserContainer, planChooserChildId);
                                                                                                                                                    if (planChooserPromotionsGroup != null) {
                                                                                                                                                        planChooserChildId = R.id.plan_chooser_promotions_header;
                                                                                                                                                        ICTextView planChooserPromotionsHeader = (ICTextView) ViewBindings.findChildViewById(planChooserContainer, planChooserChildId);
                                                                                                                                                        if (planChooserPromotionsHeader != null) {
                                                                                                                                                            planChooserChildId = R.id.plan_chooser_promotions_recycler;
                                                                                                                                                            RecyclerView planChooserPromotionsRecycler = (RecyclerView) ViewBindings.findChildViewById(planChooserContainer, planChooserChildId);
                                                                                                                                                            if (planChooserPromotionsRecycler != null) {
                                                                                                                                                                planChooserChildId = R.id.plan_chooser_title;
                                                                                                                                                                ICTextView planChooserTitle = (ICTextView) ViewBindings.findChildViewById(planChooserContainer, planChooserChildId);
                                                                                                                                                                if (planChooserTitle != null) {
                                                                                                                                                                    // The container is cast to ConstraintLayout only
                                                                                                                                                                    // here, after all six children are found. The
                                                                                                                                                                    // resulting binding later fills the title field of
                                                                                                                                                                    // the tag-2 instance.
                                                                                                                                                                    IcImageRecipeCardLockupBinding icImageRecipeCardLockupBinding = new IcImageRecipeCardLockupBinding((ConstraintLayout) planChooserContainer, planChooserDivider, planChooserPlansRecycler, planChooserPromotionsGroup, planChooserPromotionsHeader, planChooserPromotionsRecycler, planChooserTitle);
                                                                                                                                                                    id = R.id.welcome_container;
                                                                                                                                                                    // Typed as View. Both of its ConstraintLayout casts
                                                                                                                                                                    // happen only inside the return statement, after all
                                                                                                                                                                    // five children are found.
                                                                                                                                                                    View welcomeContainer = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (welcomeContainer != null) {
                                                                                                                                                                        // Welcome container children are tracked in welcomeChildId. This
                                                                                                                                                                        // container is passed twice as a ConstraintLayout to
                                                                                                                                                                        // IcStorefrontTextSwitchBinding, once as its root
                                                                                                                                                                        // and once as an inner field.
                                                                                                                                                                        int welcomeChildId = R.id.cta_button;
                                                                                                                                                                        // ctaButton is the first welcome child.
                                                                                                                                                                        // welcomeChildId then advances through
                                                                                                                                                                        // image_welcome_logo, subtitle, title_welcome_screen
                                                                                                                                                                        // and top_space.
                                                                                                                                                                        Button ctaButton = (Button) ViewBindings.findChildViewById(welcomeContainer, welcomeChildId);
                                                                                                                                                                        if (ctaButton != null) {
                                                                                                                                                                            welcomeChildId = R.id.image_welcome_logo;
                                                                                                                                                                            ImageView imageWelcomeLogo = (ImageView) ViewBindings.findChildViewById(welcomeContainer, welcomeChildId);
                                                                                                                                                                            if (imageWelcomeLogo != null) {
                                                                                                                                                                                welcomeChildId = R.id.subtitle;
                                                                                                                                                                                ICTextView subtitle = (ICTextView) ViewBindings.findChildViewById(welcomeContainer, welcomeChildId);
                                                                                                                                                                                if (subtitle != null) {
                                                                                                                                                                                    welcomeChildId = R.id.title_welcome_screen;
                                                                                                                                                                                    ICTextView titleWelcomeScreen = (ICTextView) ViewBindings.findChildViewById(welcomeContainer, welcomeChildId);
                                                                                                                                                                                    if (titleWelcomeScreen != null) {
                                                                                                                                                                                        welcomeChildId = R.id.top_space;
                                                                                                                                                                                        // top_space must be a Space widget. It is the last
                                                                                                                                                                                        // required view in the traversal, so reaching the
                                                                                                                                                                                        // return means every lookup succeeded.
                                                                                                                                                                                        Space topSpace = (Space) ViewBindings.findChildViewById(welcomeContainer, welcomeChildId);
                                                                                                                                                                                        if (topSpace != null) {
                                                                                                                                                                                            // Argument order maps onto the tag-2 constructor
                                                                                                                                                                                            // this way: rootView and icMiniBrowseCard get root,
                                                                                                                                                                                            // carrot gets footerButton, guideline gets
                                                                                                                                                                                            // footerContainer, image1 gets footerDivider, image2
                                                                                                                                                                                            // the scanner binding, image3 negativeCtaButton,
                                                                                                                                                                                            // image4 the payment binding, title the recipe
                                                                                                                                                                                            // lockup binding and titleLoading the new
                                                                                                                                                                                            // IcStorefrontTextSwitchBinding. That last binding
                                                                                                                                                                                            // receives welcomeContainer cast to ConstraintLayout
                                                                                                                                                                                            // as both its first and last argument. footerButton
                                                                                                                                                                                            // and negativeCtaButton fill two Button parameters,
                                                                                                                                                                                            // so swapping them would still compile.
                                                                                                                                                                                            return new IcMiniBrowseCardBinding(root, root, footerButton, footerContainer, footerDivider, icScannerBinding, negativeCtaButton, icExpressPartnershipToolkitPaymentDetailsScreenBinding, icImageRecipeCardLockupBinding, new IcStorefrontTextSwitchBinding((ConstraintLayout) welcomeContainer, ctaButton, imageWelcomeLogo, subtitle, titleWelcomeScreen, topSpace, (ConstraintLayout) welcomeContainer));
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        // Reached when a welcome child is missing. The name
                                                                                                                                                                        // is resolved from that child's own ID in welcomeChildId.
                                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(welcomeContainer.getResources().getResourceName(welcomeChildId)));
                                                                                                                                                                    }
                                                                                                                                                                    // Reached when welcome_container itself is missing.
                                                                                                                                                                    // Leaving the block lets the final throw report id,
                                                                                                                                                                    // which holds that container's ID.
                                                                                                                                                                    break missingView;
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            // Reached when a plan chooser child is missing. The
                                                                                                                                            // message is built from planChooserContainer's
                                                                                                                                            // resources and planChooserChildId; for example, it
                                                                                                                                            // names plan_chooser_title when only that last child
                                                                                                                                            // is absent.
                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(planChooserContainer.getResources().getResourceName(planChooserChildId)));
                                                                                                                                        }
                                                                                                                                        // Reached when plan_chooser_container is missing,
                                                                                                                                        // with id holding its ID for the final throw.
                                                                                                                                        break missingView;
                                                                                                                                    }
                                                                                                                                    // Reached when the Stripe title is missing. The
                                                                                                                                    // throw after this block reports paymentDetailsChildId against the
                                                                                                                                    // payment details container.
                                                                                                                                    break missingPaymentDetail;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                        // A missing price label, subtitle or title is
                                                                                                                        // reported with price_container's resources and the
                                                                                                                        // ID in priceChildId.
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(priceContainer.getResources().getResourceName(priceChildId)));
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached in two ways: by falling through when a
                                                                // payment child from body to price_container is
                                                                // null, or by the break from the title check. Either
                                                                // way paymentDetailsChildId holds the failed ID. For
                                                                // example, if divider is missing, body, charge_text
                                                                // and disclaimer were found and the message names
                                                                // divider.
                                                                throw new NullPointerException("Missing required view with ID: ".concat(paymentDetailsContainer.getResources().getResourceName(paymentDetailsChildId)));
                                                            }
                                                        }
                                                        // Reached when negative_cta_button or
                                                        // payment_details_container is missing. id already
                                                        // names which one.
                                                        break missingView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A missing landing child is reported by landingChildId against the landing
                            // container.
                            throw new NullPointerException("Missing required view with ID: ".concat(landingScreenContainer.getResources().getResourceName(landingChildId)));
                        }
                    }
                }
            }
        }
        // Single exit for missing direct children of view. getResourceName runs on the ID last
        // assigned to id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Performs no lookup and only returns rootView cast according to classId, so it gives the same
     * result whether or not the views are attached to a window.
     */
    @Override
    public final View getRoot() {
        // classId is final and set once in the constructor, so the branch taken never changes for
        // a given instance.
        switch (this.classId) {
            case 0:
                return (CardView) this.rootView;
            case 1:
                return (ShimmerFrameLayout) this.rootView;
            case 2:
                return (ICTopNavigationLayout) this.rootView;
            // Covers tags 3 and 4, whose constructors both take a ConstraintLayout root, and any
            // other value.
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
