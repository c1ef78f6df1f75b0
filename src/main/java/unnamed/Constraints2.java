package unnamed;

import android.os.Build;

/**
 * Set of conditions a piece of work waits for. equals and hashCode cover every field, including
 * the content URI triggers.
 */
public final class Constraints2 {
    /**
     * Built from an untouched Builder: no network requirement, every flag false, both delays -1
     * and an empty ek.
     */
    public static final Constraints2 NONE = new Builder().build();
    public nk requiredNetworkType;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    /**
     * -1 marks a delay as unset. The Builder and all three constructors start from that value.
     */
    public long triggerContentUpdateDelay;
    public long triggerMaxContentDelay;
    public ek contentUriTriggers;

    public static final class Builder {
        public boolean requiresCharging = false;
        public boolean requiresDeviceIdle = false;
        public nk requiredNetworkType = nk.NOT_REQUIRED;
        public boolean requiresBatteryNotLow = false;
        public boolean requiresStorageNotLow = false;
        public long triggerContentUpdateDelay = -1;
        public long triggerMaxContentDelay = -1;
        public ek contentUriTriggers = new ek();

        public Constraints2 build() {
            return new Constraints2(this);
        }

        public Builder setRequiredNetworkType(nk networkType) {
            this.requiredNetworkType = networkType;
            return this;
        }

        public Builder setRequiresStorageNotLow(boolean requiresStorageNotLow) {
            this.requiresStorageNotLow = requiresStorageNotLow;
            return this;
        }
    }

    public Constraints2() {
        this.requiredNetworkType = nk.NOT_REQUIRED;
        this.triggerContentUpdateDelay = -1L;
        this.triggerMaxContentDelay = -1L;
        this.contentUriTriggers = new ek();
    }

    public ek getContentUriTriggers() {
        return this.contentUriTriggers;
    }

    public nk getRequiredNetworkType() {
        return this.requiredNetworkType;
    }

    public long getTriggerContentUpdateDelayMillis() {
        return this.triggerContentUpdateDelay;
    }

    public long getTriggerMaxContentDelayMillis() {
        return this.triggerMaxContentDelay;
    }

    public boolean hasContentUriTriggers() {
        return this.contentUriTriggers.c() > 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Constraints2.class != obj.getClass()) {
            return false;
        }
        Constraints2 constraints2 = (Constraints2) obj;
        // This field list must match hashCode. Add any new field to both, or equal objects could
        // hash differently.
        if (this.requiresCharging != constraints2.requiresCharging || this.requiresDeviceIdle != constraints2.requiresDeviceIdle || this.requiresBatteryNotLow != constraints2.requiresBatteryNotLow || this.requiresStorageNotLow != constraints2.requiresStorageNotLow || this.triggerContentUpdateDelay != constraints2.triggerContentUpdateDelay || this.triggerMaxContentDelay != constraints2.triggerMaxContentDelay || this.requiredNetworkType != constraints2.requiredNetworkType) {
            return false;
        }
        return this.contentUriTriggers.equals(constraints2.contentUriTriggers);
    }

    public boolean requiresDeviceIdle() {
        return this.requiresDeviceIdle;
    }

    public boolean requiresBatteryNotLow() {
        return this.requiresBatteryNotLow;
    }

    public boolean requiresCharging() {
        return this.requiresCharging;
    }

    @Override
    public int hashCode() {
        // Fields are combined with multiplier 31, and each long is folded as high ^ low 32 bits.
        // The unset value -1 folds to 0: 0xFFFFFFFF00000000 truncated to int.
        long contentUpdateDelay = this.triggerContentUpdateDelay;
        long maxContentDelay = this.triggerMaxContentDelay;
        return (((((((((((((this.requiredNetworkType.hashCode() * 31) + (this.requiresCharging ? 1 : 0)) * 31) + (this.requiresDeviceIdle ? 1 : 0)) * 31) + (this.requiresBatteryNotLow ? 1 : 0)) * 31) + (this.requiresStorageNotLow ? 1 : 0)) * 31) + ((int) (contentUpdateDelay ^ (contentUpdateDelay >>> 32)))) * 31) + ((int) (maxContentDelay ^ (maxContentDelay >>> 32)))) * 31) + this.contentUriTriggers.hashCode();
    }

    public boolean requiresStorageNotLow() {
        return this.requiresStorageNotLow;
    }

    public void setContentUriTriggers(ek contentUriTriggers) {
        this.contentUriTriggers = contentUriTriggers;
    }

    public void setRequiredNetworkType(nk networkType) {
        this.requiredNetworkType = networkType;
    }

    public void setRequiresDeviceIdle(boolean requiresDeviceIdle) {
        this.requiresDeviceIdle = requiresDeviceIdle;
    }

    public void setRequiresBatteryNotLow(boolean requiresBatteryNotLow) {
        this.requiresBatteryNotLow = requiresBatteryNotLow;
    }

    public void setRequiresCharging(boolean requiresCharging) {
        this.requiresCharging = requiresCharging;
    }

    public void setRequiresStorageNotLow(boolean requiresStorageNotLow) {
        this.requiresStorageNotLow = requiresStorageNotLow;
    }

    public void setTriggerContentUpdateDelayMillis(long delay) {
        this.triggerContentUpdateDelay = delay;
    }

    public void setTriggerMaxContentDelayMillis(long delay) {
        this.triggerMaxContentDelay = delay;
    }

    /**
     * Defaults are assigned first so that fields skipped by the API-level checks below keep them.
     */
    public Constraints2(Builder builder) {
        this.requiredNetworkType = nk.NOT_REQUIRED;
        this.triggerContentUpdateDelay = -1L;
        this.triggerMaxContentDelay = -1L;
        this.contentUriTriggers = new ek();
        this.requiresCharging = builder.requiresCharging;
        int i = Build.VERSION.SDK_INT;
        // Below API 23 the device-idle requirement is always dropped, whatever the builder holds.
        this.requiresDeviceIdle = i >= 23 && builder.requiresDeviceIdle;
        this.requiredNetworkType = builder.requiredNetworkType;
        this.requiresBatteryNotLow = builder.requiresBatteryNotLow;
        this.requiresStorageNotLow = builder.requiresStorageNotLow;
        // Below API 24 the builder's triggers and delays are ignored, leaving an empty ek and -1
        // for both delays.
        if (i >= 24) {
            this.contentUriTriggers = builder.contentUriTriggers;
            this.triggerContentUpdateDelay = builder.triggerContentUpdateDelay;
            this.triggerMaxContentDelay = builder.triggerMaxContentDelay;
        }
    }

    public Constraints2(Constraints2 constraints2) {
        this.requiredNetworkType = nk.NOT_REQUIRED;
        this.triggerContentUpdateDelay = -1L;
        this.triggerMaxContentDelay = -1L;
        this.contentUriTriggers = new ek();
        this.requiresCharging = constraints2.requiresCharging;
        this.requiresDeviceIdle = constraints2.requiresDeviceIdle;
        this.requiredNetworkType = constraints2.requiredNetworkType;
        this.requiresBatteryNotLow = constraints2.requiresBatteryNotLow;
        this.requiresStorageNotLow = constraints2.requiresStorageNotLow;
        // This assigns the same ek instance, so both objects refer to one trigger collection.
        this.contentUriTriggers = constraints2.contentUriTriggers;
        this.triggerContentUpdateDelay = constraints2.triggerContentUpdateDelay;
        this.triggerMaxContentDelay = constraints2.triggerMaxContentDelay;
    }
}
