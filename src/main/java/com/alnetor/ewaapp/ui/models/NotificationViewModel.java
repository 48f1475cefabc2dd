/*
 * Represents one notification setting as a type code plus an enabled flag, and only the flag can
 * change after construction. clone gives an independent copy. equals compares both the type and
 * the flag, so a copy whose flag was toggled no longer equals its source.
 */
package com.alnetor.ewaapp.ui.models;

public class NotificationViewModel {

    /**
     * Type codes tested by isRepeat and isUpdate. Any other int passed to the constructor makes
     * both methods return false.
     */
    public static final int TYPE_REPEAT = 0;
    public static final int TYPE_UPDATE = 1;

    private int mType;
    private boolean mEnabled;

    public NotificationViewModel(int type, boolean enabled) {
        mType = type;
        mEnabled = enabled;
    }

    public int getType() {
        return mType;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isRepeat() {
        return mType == TYPE_REPEAT;
    }

    public boolean isUpdate() {
        return mType == TYPE_UPDATE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotificationViewModel that = (NotificationViewModel) o;

        if (mType != that.mType) return false;
        return mEnabled == that.mEnabled;

    }

    @Override
    public int hashCode() {
        int result = mType;
        // Standard 31-multiplier mix. Type 1 enabled gives 31*1+1 = 32, and type 0 disabled gives
        // 0.
        result = 31 * result + (mEnabled ? 1 : 0);
        return result;
    }

    @Override
    public NotificationViewModel clone(){
        // Builds a new instance directly instead of calling super.clone.
        return new NotificationViewModel(mType, mEnabled);
    }
}
