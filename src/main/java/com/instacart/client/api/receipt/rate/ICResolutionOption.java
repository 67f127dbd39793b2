/*
 * One resolution choice, made of an id, display text and a type. Through ICIdentifiable its id is
 * the resolution id. equals and hashCode compare all three fields and handle nulls stored through
 * the setters.
 */
package com.instacart.client.api.receipt.rate;

import com.instacart.client.models.ICIdentifiable;

import java.io.Serializable;

public class ICResolutionOption implements ICIdentifiable, Serializable {
    private String mResolutionId;
    private String mText;
    private String mType;

    /**
     * Empty-string defaults mean a freshly built option equals any other freshly built one.
     */
    public ICResolutionOption() {
        mResolutionId = "";
        mText = "";
        mType = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ICResolutionOption that = (ICResolutionOption) o;

        // Each field is compared null-aware: two nulls match, and a null never matches a non-null
        // value.
        if (mResolutionId != null ? !mResolutionId.equals(that.mResolutionId) : that.mResolutionId != null)
            return false;
        if (mText != null ? !mText.equals(that.mText) : that.mText != null)
            return false;
        return mType != null ? mType.equals(that.mType) : that.mType == null;
    }

    @Override
    public String getId() {
        // Delegates to getResolutionId, so any lookup by id matches on the resolution id.
        return getResolutionId();
    }

    public String getResolutionId() {
        return mResolutionId;
    }

    public String getText() {
        return mText;
    }

    public String getType() {
        return mType;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with the usual multiplier of 31, using 0 for a null
        // field. Equal options therefore always hash equally.
        int result = mResolutionId != null ? mResolutionId.hashCode() : 0;
        result = 31 * result + (mText != null ? mText.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        return result;
    }

    public void setResolutionId(String resolutionId) {
        mResolutionId = resolutionId;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setType(String type) {
        mType = type;
    }
}
