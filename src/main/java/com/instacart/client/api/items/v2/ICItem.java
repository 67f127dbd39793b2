/*
 * Holds one catalog item's naming, pricing, image, product-type and nutrition data as mutable
 * String, boolean and BigDecimal fields. It can be built empty, from an id, from an Android
 * Parcel, or filled by Jackson through the setters and annotated getters. Setters run each value
 * through ILT.preventNull or ILT.ifNull with a fallback before storing it, and a few derived
 * getters pick an image URL, a discount label or quantity step settings from the stored fields.
 * Identity rests on the id alone: equals, hashCode and isEmpty compare nothing else. The Parcel
 * constructor and writeToParcel must handle the fields in the same order, because a parcel carries
 * values without field names.
 */
package com.instacart.client.api.items.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.instacart.client.api.items.ICItemPrice;
import com.instacart.client.api.items.ICLegacyItemId;
import com.instacart.client.api.items.ICV3QtyAttributes;
import com.instacart.client.models.util.ICParcelableUtil;
import com.instacart.library.util.ILBigDecimalUtil;
import com.instacart.library.util.ILT;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Parcelable lets Android pass an item through bundles and intents, with CREATOR below rebuilding
 * it; Serializable covers Java serialization of the same fields.
 */
public class ICItem implements Cloneable, Parcelable, Serializable {

    /**
     * isVariableProduct and isLooseWeight compare the product type against these exact strings, so
     * the match is case-sensitive and allows no surrounding whitespace.
     */
    public static final String PRODUCT_TYPE_VARIABLE = "variable";
    public static final String PRODUCT_TYPE_LOOSEWEIGHT = "looseweight";

    private boolean mComplete;
    private String mDisplayName;
    private String mDisplaySize;
    private boolean mIsAvailable;
    private String mPrimaryImageUrl;
    private String mProductId;
    private String mLargeImageUrl;
    private String mServingSize;
    private String mServingsPerContainer;
    private String mSaturatedFat;
    private String mTransFat;
    private String mPolyunsaturatedFat;
    private String mMonounsaturatedFat;
    private String mFatCalories;
    private boolean mAlcoholic;
    private String mProductType;
    private BigDecimal mSalePercent;
    private String mImageUrl;
    private String mWarehouseId;
    private String mDetails;
    private String mIngredients;
    private String mWarnings;
    private String mDirections;
    private BigDecimal mPrice;
    private String mCalories;
    private String mFat;
    private String mCholesterol;
    private String mSodium;
    private String mPotassium;
    private String mCarbohydrate;
    private String mFiber;
    private String mSugars;
    private String mProtein;
    private boolean mUnlisted;
    private String mSize;
    private String mPricePerMeasure;
    private BigDecimal mParWeight;
    private ICItemPrice mPricing;
    private String mCostUnit;
    private String mDisclaimer;
    private BigDecimal mPricePerUnit;
    private ICVariableWeightExperience mVariableWeightExperience;

    /**
     * The id gets its start value here rather than in the no-arg constructor; the id and Parcel
     * constructors run this() and then overwrite it.
     */
    private String mId = "";
    private String mInventoryAreaId;

    /**
     * Building from the double 0.25 still gives exactly 0.25, because that fraction has an exact
     * binary form; a double such as 0.1 would carry rounding error into the BigDecimal.
     */
    private static final BigDecimal WEIGHT_INCREMENT = new BigDecimal(0.25);
    private static final BigDecimal UNIT_INCREMENT = BigDecimal.ONE;

    /**
     * Shared instance that isEmpty compares against. It has public setters like any item, so
     * changing its id would change what isEmpty reports for every other item.
     */
    public static final ICItem EMPTY = new ICItem();

    /**
     * Starts every String field as "" and every BigDecimal as the same default, with pricing from
     * ICItemPrice.empty(). mAlcoholic and mUnlisted keep Java's false, and
     * mVariableWeightExperience stays null until a setter or the parcel sets it.
     */
    public ICItem() {
        mComplete = false;
        mDisplayName = "";
        mDisplaySize = "";
        mIsAvailable = false;
        mPrimaryImageUrl = "";
        mProductId = "";
        mLargeImageUrl = "";
        mServingSize = "";
        mServingsPerContainer = "";
        mSaturatedFat = "";
        mTransFat = "";
        mPolyunsaturatedFat = "";
        mMonounsaturatedFat = "";
        mFatCalories = "";
        mProductType = "";
        mSalePercent = ILBigDecimalUtil.DEFAULT_BIGDECIMAL;
        mImageUrl = "";
        mWarehouseId = "";
        mDetails = "";
        mIngredients = "";
        mInventoryAreaId = "";
        mWarnings = "";
        mDirections = "";
        // Several BigDecimal fields share one default instance; this is harmless because
        // BigDecimal is immutable, and setters replace the reference instead of changing the
        // value.
        mPrice = mSalePercent;
        mCalories = "";
        mFat = "";
        mCholesterol = "";
        mSodium = "";
        mPotassium = "";
        mCarbohydrate = "";
        mFiber = "";
        mSugars = "";
        mProtein = "";
        mSize = "";
        mPricePerMeasure = "";
        mParWeight = mSalePercent;
        mPricing = ICItemPrice.empty();
        mCostUnit = "";
        mDisclaimer = "";
        mPricePerUnit = mSalePercent;
    }

    /**
     * Android calls this to rebuild items written by writeToParcel; newArray only allocates the
     * array and leaves its slots null.
     */
    public static final Creator<ICItem> CREATOR = new Creator<ICItem>() {
        @Override
        public ICItem createFromParcel(Parcel in) {
            return new ICItem(in);
        }

        @Override
        public ICItem[] newArray(int size) {
            return new ICItem[size];
        }
    };

    /**
     * Builds quantity step settings from the product type alone. Only the loose-weight type gets
     * the 0.25 step and the item's cost unit; every other type, including the variable type, gets
     * the whole-unit settings.
     */
    @JsonIgnore
    public ICV3QtyAttributes getQuantityAttributes() {
        if (isLooseWeight()) {
            // For loose weight, 0.25 goes into the first step-related slots, the second and
            // fourth, with the item's cost unit between them and 1 in the first slot, so
            // quantities move in quarter units.
            BigDecimal increment = WEIGHT_INCREMENT;
            return new ICV3QtyAttributes(
                    BigDecimal.ONE,
                    increment,
                    getCostUnit(),
                    increment,
                    BigDecimal.TEN,
                    null,
                    null,
                    false,
                    null,
                    null
            );
        } else {
            // Unit items pass 1 in the first, second and fourth slots and an empty unit string, so
            // quantities move in whole steps; both branches pass 10 in the fifth slot.
            BigDecimal increment = BigDecimal.ONE;
            return new ICV3QtyAttributes(
                    increment,
                    UNIT_INCREMENT,
                    "",
                    increment,
                    BigDecimal.TEN,
                    null,
                    null,
                    false,
                    null,
                    null
            );
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong value.
     */
    public ICItem(Parcel in) {
        // Running the default constructor first supplies the fallback values that the null checks
        // on BigDecimal strings below keep.
        this();
        // readParcelable needs a class loader that can find the nested ICItemPrice and
        // ICVariableWeightExperience classes; the loader of this class is used for that.
        ClassLoader loader = getClass().getClassLoader();

        mId = in.readString();
        // Booleans travel as ints, with 1 meaning true and any other value read as false.
        mComplete = in.readInt() == 1;
        mDisplayName = in.readString();
        mDisplaySize = in.readString();
        mIsAvailable = in.readInt() == 1;
        mPrimaryImageUrl = in.readString();
        mProductId = in.readString();
        mLargeImageUrl = in.readString();
        mServingSize = in.readString();
        mServingsPerContainer = in.readString();
        mSaturatedFat = in.readString();
        mTransFat = in.readString();
        mPolyunsaturatedFat = in.readString();
        mMonounsaturatedFat = in.readString();
        mFatCalories = in.readString();
        mAlcoholic = in.readInt() == 1;
        mProductType = in.readString();
        String readString = in.readString();
        // Each BigDecimal comes back as its string form; a null string keeps the default set by
        // this(), otherwise the text is parsed, so "1.50" becomes a BigDecimal of 1.50 with its
        // scale kept.
        mSalePercent = (readString == null) ? mSalePercent : new BigDecimal(readString);
        mImageUrl = in.readString();
        mWarehouseId = in.readString();
        mDetails = in.readString();
        mIngredients = in.readString();
        mWarnings = in.readString();
        mDirections = in.readString();
        String priceString = in.readString();
        mPrice = (priceString == null) ? mPrice : new BigDecimal(priceString);
        mCalories = in.readString();
        mFat = in.readString();
        mCholesterol = in.readString();
        mSodium = in.readString();
        mPotassium = in.readString();
        mCarbohydrate = in.readString();
        mFiber = in.readString();
        mSugars = in.readString();
        mProtein = in.readString();
        mUnlisted = (in.readInt() == 1);
        mSize = in.readString();
        mPricePerMeasure = in.readString();
        String parWeightString = in.readString();
        mParWeight = (parWeightString == null) ? mParWeight : new BigDecimal(parWeightString);
        // Pricing and variable-weight data are nested Parcelables, read in the same positions
        // where writeToParcel wrote them.
        mPricing = in.readParcelable(loader);
        mCostUnit = in.readString();
        mDisclaimer = in.readString();
        mVariableWeightExperience = in.readParcelable(loader);
        String pricePerUnitString = in.readString();
        mPricePerUnit = (pricePerUnitString == null) ? mPricePerUnit : new BigDecimal(pricePerUnitString);
        mInventoryAreaId = in.readString();
    }

    /**
     * Takes the id from the wrapper's string value; every other field keeps its default.
     */
    public ICItem(ICLegacyItemId id) {
        this();
        this.mId = id.getValue();
    }

    /**
     * The string is stored as given, without the null handling that setId applies.
     */
    public ICItem(String itemId) {
        this();
        this.mId = itemId;
    }

    @Override
    public String toString() {
        // Joins display name and id with two spaces, so a name of "Milk" with id "42" prints as
        // "Milk  42".
        return mDisplayName + "  " + mId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format read by the Parcel constructor; the two must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeInt(mComplete ? 1 : 0);
        dest.writeString(mDisplayName);
        dest.writeString(mDisplaySize);
        dest.writeInt(mIsAvailable ? 1 : 0);
        dest.writeString(mPrimaryImageUrl);
        dest.writeString(mProductId);
        dest.writeString(mLargeImageUrl);
        dest.writeString(mServingSize);
        dest.writeString(mServingsPerContainer);
        dest.writeString(mSaturatedFat);
        dest.writeString(mTransFat);
        dest.writeString(mPolyunsaturatedFat);
        dest.writeString(mMonounsaturatedFat);
        dest.writeString(mFatCalories);
        dest.writeInt(mAlcoholic ? 1 : 0);
        dest.writeString(mProductType);
        // The Parcel constructor reads this slot back with a single readString, so writeBigDecimal
        // has to fill exactly one string slot here, null or the number's text.
        ICParcelableUtil.writeBigDecimal(dest, mSalePercent);
        dest.writeString(mImageUrl);
        dest.writeString(mWarehouseId);
        dest.writeString(mDetails);
        dest.writeString(mIngredients);
        dest.writeString(mWarnings);
        dest.writeString(mDirections);
        ICParcelableUtil.writeBigDecimal(dest, mPrice);
        dest.writeString(mCalories);
        dest.writeString(mFat);
        dest.writeString(mCholesterol);
        dest.writeString(mSodium);
        dest.writeString(mPotassium);
        dest.writeString(mCarbohydrate);
        dest.writeString(mFiber);
        dest.writeString(mSugars);
        dest.writeString(mProtein);
        dest.writeInt(mUnlisted ? 1 : 0);
        dest.writeString(mSize);
        dest.writeString(mPricePerMeasure);
        ICParcelableUtil.writeBigDecimal(dest, mParWeight);
        dest.writeParcelable(mPricing, flags);
        dest.writeString(mCostUnit);
        dest.writeString(mDisclaimer);
        dest.writeParcelable(mVariableWeightExperience, flags);
        ICParcelableUtil.writeBigDecimal(dest, mPricePerUnit);
        dest.writeString(mInventoryAreaId);
    }

    /**
     * Maps the JSON key "is_alcoholic?", question mark included, to this property.
     */
    @JsonProperty("is_alcoholic?")
    public boolean isAlcoholic() {
        return mAlcoholic;
    }

    public String getCalories() {
        return mCalories;
    }

    public String getCarbohydrate() {
        return mCarbohydrate;
    }

    public String getCholesterol() {
        return mCholesterol;
    }

    public String getCostUnit() {
        return mCostUnit;
    }

    public String getDetails() {
        return mDetails;
    }

    public String getDirections() {
        return mDirections;
    }

    public String getDisclaimer() {
        return mDisclaimer;
    }

    /**
     * Uses the pricing object's badge label when a badge exists. Otherwise it uses the pricing
     * object's disclaimer if ILT.isEmpty says it is not empty, and otherwise returns "". The
     * item's own mDisclaimer field is not consulted.
     */
    @JsonIgnore
    public String getDiscountLabel() {
        final ICItemPrice price = getPricing();
        if (price.getBadge() != null) {
            return price.getBadge().getLabel();
        } else if (!ILT.isEmpty(price.getDisclaimer())) {
            return price.getDisclaimer();
        } else {
            return "";
        }
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getDisplaySize() {
        return mDisplaySize;
    }

    public String getFat() {
        return mFat;
    }

    public String getFatCalories() {
        return mFatCalories;
    }

    public String getFiber() {
        return mFiber;
    }

    @Deprecated
    public String getId() {
        return mId;
    }

    @JsonIgnore
    public ICLegacyItemId getV2Id() {
        return new ICLegacyItemId(mId);
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getIngredients() {
        return mIngredients;
    }

    public String getInventoryAreaId() {
        return mInventoryAreaId;
    }

    /**
     * Prefers the primary image URL and falls back to mImageUrl only when the primary one is null
     * or has length zero. For example, a primary of "" and an image URL of "a.png" gives "a.png",
     * while a primary of "b.png" gives "b.png" whatever the fallback holds.
     */
    @JsonIgnore
    public String getItemImageUrl() {
        String url = mPrimaryImageUrl;
        String fallbackImageUrl = ILT.ifNull(mImageUrl, "");
        return url == null || url.length() == 0
                ? fallbackImageUrl
                : url;
    }

    public String getLargeImageUrl() {
        // The getter itself substitutes "" through ILT.ifNull, on top of what the setter already
        // does.
        return ILT.ifNull(mLargeImageUrl, "");
    }

    public String getMonounsaturatedFat() {
        return mMonounsaturatedFat;
    }

    public BigDecimal getParWeight() {
        return mParWeight;
    }

    public String getPolyunsaturatedFat() {
        return mPolyunsaturatedFat;
    }

    public String getPotassium() {
        return mPotassium;
    }

    @Deprecated
    public BigDecimal getPrice() {
        return mPrice;
    }

    public String getPricePerMeasure() {
        return mPricePerMeasure;
    }

    public BigDecimal getPricePerUnit() {
        return mPricePerUnit;
    }

    public ICItemPrice getPricing() {
        return mPricing;
    }

    public String getPrimaryImageUrl() {
        return mPrimaryImageUrl;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getProductType() {
        return mProductType;
    }

    public String getProtein() {
        return mProtein;
    }

    public String getSaturatedFat() {
        return mSaturatedFat;
    }

    public String getServingSize() {
        return mServingSize;
    }

    public String getServingsPerContainer() {
        return mServingsPerContainer;
    }

    public String getSize() {
        return mSize;
    }

    public String getSodium() {
        return mSodium;
    }

    public String getSugars() {
        return mSugars;
    }

    public String getTransFat() {
        return mTransFat;
    }

    /**
     * The field is null after the no-arg constructor, so this getter passes it through ILT.ifNull
     * with EMPTY as the fallback instead of returning the raw field.
     */
    public ICVariableWeightExperience getVariableWeightExperience() {
        return ILT.ifNull(mVariableWeightExperience, ICVariableWeightExperience.EMPTY);
    }

    public String getWarehouseId() {
        return mWarehouseId;
    }

    public String getWarnings() {
        return mWarnings;
    }

    /**
     * True if ILT.isEmpty reports any one of details, ingredients, directions or warnings as
     * non-empty; the other text fields play no part.
     */
    @JsonIgnore
    public boolean hasDetails() {
        return !ILT.isEmpty(mDetails) || !ILT.isEmpty(mIngredients) || !ILT.isEmpty(mDirections) || !ILT.isEmpty(mWarnings);
    }

    @JsonIgnore
    public boolean hasNutritionFacts() {
        // Only the serving size decides this; an item with calories but no serving size reports no
        // nutrition facts.
        return !ILT.isEmpty(mServingSize);
    }

    /**
     * Hashes the id alone, which keeps it consistent with equals; items with equal ids land in the
     * same hash bucket whatever their other fields hold.
     */
    @Override
    public int hashCode() {
        return mId != null ? mId.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ICItem icItem = (ICItem) o;

        // Two items are equal when both ids are null or both are equal strings; no other field is
        // compared, so two items with the same id but different prices are equal.
        return !(mId != null ? !mId.equals(icItem.mId) : icItem.mId != null);
    }

    public boolean isAvailable() {
        return mIsAvailable;
    }

    /**
     * Compares only the id with that of EMPTY through equals, so an item with other fields filled
     * still counts as empty if its id matches EMPTY's.
     */
    @JsonIgnore
    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    public boolean isItemDataComplete() {
        return mComplete;
    }

    @JsonIgnore
    public boolean isLooseWeight() {
        return PRODUCT_TYPE_LOOSEWEIGHT.equals(getProductType());
    }

    @JsonIgnore
    public boolean isNotEmpty() {
        return !isEmpty();
    }

    public boolean isUnlisted() {
        return mUnlisted;
    }

    @JsonIgnore
    public boolean isVariableProduct() {
        return PRODUCT_TYPE_VARIABLE.equals(getProductType());
    }

    /**
     * Boolean setters take the boxed type so a missing JSON value can arrive as null; ILT.ifNull
     * turns null into false before it is stored in the primitive field.
     */
    public void setAlcoholic(Boolean alcoholic) {
        this.mAlcoholic = ILT.ifNull(alcoholic, Boolean.FALSE);
    }

    public void setAvailable(Boolean available) {
        this.mIsAvailable = ILT.ifNull(available, Boolean.FALSE);
    }

    public void setCalories(String calories) {
        this.mCalories = ILT.preventNull(calories);
    }

    public void setCarbohydrate(String carbohydrate) {
        this.mCarbohydrate = ILT.preventNull(carbohydrate);
    }

    public void setCholesterol(String cholesterol) {
        this.mCholesterol = ILT.preventNull(cholesterol);
    }

    public void setCostUnit(String costUnit) {
        this.mCostUnit = ILT.preventNull(costUnit);
    }

    public void setDetails(String details) {
        this.mDetails = ILT.preventNull(details);
    }

    public void setDirections(String directions) {
        this.mDirections = ILT.preventNull(directions);
    }

    public void setDisclaimer(String disclaimer) {
        this.mDisclaimer = ILT.preventNull(disclaimer);
    }

    public void setDisplayName(String displayName) {
        this.mDisplayName = ILT.preventNull(displayName);
    }

    public void setDisplaySize(String displaySize) {
        this.mDisplaySize = ILT.preventNull(displaySize);
    }

    public void setFat(String fat) {
        this.mFat = ILT.preventNull(fat);
    }

    public void setFatCalories(String fatCalories) {
        this.mFatCalories = ILT.preventNull(fatCalories);
    }

    public void setFiber(String fiber) {
        this.mFiber = ILT.preventNull(fiber);
    }

    /**
     * Unlike the String constructor, this setter runs the id through ILT.preventNull before
     * storing it.
     */
    public void setId(String id) {
        this.mId = ILT.preventNull(id);
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = ILT.preventNull(imageUrl);
    }

    public void setIngredients(String ingredients) {
        this.mIngredients = ILT.preventNull(ingredients);
    }

    public void setInventoryAreaId(String inventoryAreaId) {
        this.mInventoryAreaId = ILT.preventNull(inventoryAreaId);
    }

    public void setItemDataComplete(Boolean complete) {
        this.mComplete = ILT.ifNull(complete, Boolean.FALSE);
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.mLargeImageUrl = ILT.preventNull(largeImageUrl);
    }

    public void setMonounsaturatedFat(String monounsaturatedFat) {
        this.mMonounsaturatedFat = ILT.preventNull(monounsaturatedFat);
    }

    /**
     * A null argument falls back to BigDecimal.ZERO here, not to the default the constructor sets,
     * so a field set to null and a field never set can hold different values.
     */
    public void setParWeight(BigDecimal parWeight) {
        mParWeight = ILT.ifNull(parWeight, BigDecimal.ZERO);
    }

    public void setPolyunsaturatedFat(String polyunsaturatedFat) {
        this.mPolyunsaturatedFat = ILT.preventNull(polyunsaturatedFat);
    }

    public void setPotassium(String potassium) {
        this.mPotassium = ILT.preventNull(potassium);
    }

    public void setPrice(BigDecimal price) {
        this.mPrice = ILT.ifNull(price, BigDecimal.ZERO);
    }

    public void setPricePerMeasure(String measure) {
        this.mPricePerMeasure = ILT.preventNull(measure);
    }

    public void setPricePerUnit(BigDecimal pricePerUnit) {
        mPricePerUnit = ILT.ifNull(pricePerUnit, BigDecimal.ZERO);
    }

    /**
     * A null argument falls back to a fresh ICItemPrice.empty(), the same fallback the constructor
     * uses, so getDiscountLabel has a pricing object to read.
     */
    public void setPricing(ICItemPrice pricing) {
        mPricing = ILT.ifNull(pricing, ICItemPrice.empty());
    }

    public void setPrimaryImageUrl(String primaryImageUrl) {
        this.mPrimaryImageUrl = ILT.preventNull(primaryImageUrl);
    }

    public void setProductId(String productId) {
        this.mProductId = ILT.preventNull(productId);
    }

    public void setProductType(String productType) {
        this.mProductType = ILT.preventNull(productType);
    }

    public void setProtein(String protein) {
        this.mProtein = ILT.preventNull(protein);
    }

    public void setSaturatedFat(String saturatedFat) {
        this.mSaturatedFat = ILT.preventNull(saturatedFat);
    }

    public void setServingSize(String servingSize) {
        this.mServingSize = ILT.preventNull(servingSize);
    }

    public void setServingsPerContainer(String servingsPerContainer) {
        this.mServingsPerContainer = ILT.preventNull(servingsPerContainer);
    }

    public void setSize(String size) {
        this.mSize = ILT.preventNull(size);
    }

    public void setSodium(String sodium) {
        this.mSodium = ILT.preventNull(sodium);
    }

    public void setSugars(String sugars) {
        this.mSugars = ILT.preventNull(sugars);
    }

    public void setTransFat(String transFat) {
        this.mTransFat = ILT.preventNull(transFat);
    }

    public void setUnlisted(Boolean unlisted) {
        this.mUnlisted = ILT.ifNull(unlisted, Boolean.FALSE);
    }

    /**
     * A null argument is stored as ICVariableWeightExperience.EMPTY, the same fallback the getter
     * applies to a field that was never set.
     */
    public void setVariableWeightExperience(ICVariableWeightExperience variableWeightExperience) {
        mVariableWeightExperience = ILT.ifNull(variableWeightExperience, ICVariableWeightExperience.EMPTY);
    }

    public void setWarehouseId(String warehouseId) {
        this.mWarehouseId = ILT.preventNull(warehouseId);
    }

    public void setWarnings(String warnings) {
        this.mWarnings = ILT.preventNull(warnings);
    }
}
