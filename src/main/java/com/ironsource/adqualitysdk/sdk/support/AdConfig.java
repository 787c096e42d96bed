/*
 * Holds one ad-network configuration: an adapter, an optional mediator, a keyword list, a
 * priority, an enabled flag and six integer thresholds, each checked against a caller-supplied
 * collectType. Instances come only from AdConfigBuilder, whose chained setters write into the
 * config's AdConfigParams before a build call attaches adapter, mediator, keywords and priority.
 * The query methods each test collectType >= one threshold, and getParams writes a listener class
 * into the same params object it returns.
 */
package com.ironsource.adqualitysdk.sdk.support;

import java.util.List;

public final class AdConfig {
    private AdapterInfo adapter;
    private MediatorInfo mediator;
    private AdConfigParams params;

    /**
     * Private so only the builder creates instances; params exists from the start so builder
     * setters can write into it before build.
     */
    private AdConfig() {
        this.params = new AdConfigParams();
    }

    public final AdapterInfo getAdapter() {
        return this.adapter;
    }

    public final MediatorInfo getMediator() {
        return this.mediator;
    }

    public final List<String> getKeywords() {
        return this.params.keywords;
    }

    public final int getPriority() {
        return this.params.priority;
    }

    /**
     * With the default firstThreshold of -1, any collectType from -1 upward passes, e.g. 0 gives
     * true.
     */
    public final boolean isAboveMinimum(int collectType) {
        return isAtLeast(collectType, this.params.firstThreshold);
    }

    /**
     * Returns thirdThreshold only when collectType reaches secondThreshold, else 0; e.g.
     * secondThreshold 3 and thirdThreshold 10 give 10 for collectType 5 and 0 for collectType 2,
     * and with defaults (-1, -1) the result is -1 for any collectType >= -1.
     */
    public final int getMaxCount(int collectType) {
        return isAtLeast(collectType, this.params.secondThreshold) ? this.params.thirdThreshold : 0;
    }

    /**
     * Default fourthThreshold is -1, so this passes for every collectType >= -1 unless a setter
     * raises it.
     */
    public final boolean isWithinLimit(int collectType) {
        return isAtLeast(collectType, this.params.fourthThreshold);
    }

    /**
     * Default sixthThreshold is Integer.MAX_VALUE, so only collectType equal to Integer.MAX_VALUE
     * passes until a setter lowers it.
     */
    public final boolean isBelowCeiling(int collectType) {
        return isAtLeast(collectType, this.params.sixthThreshold);
    }

    /**
     * Default fifthThreshold is Integer.MAX_VALUE, so this is false for every smaller collectType
     * until changed.
     */
    public final boolean isWithinBound(int collectType) {
        return isAtLeast(collectType, this.params.fifthThreshold);
    }

    private static boolean isAtLeast(int x, int y) {
        return x >= y;
    }

    public final boolean isEnabled() {
        return this.params.enabled;
    }

    /**
     * Mutates and returns the shared params object rather than a copy; listenerClass takes part in
     * equals and hashCode, so each call with a different class changes how the returned object
     * compares and hashes.
     */
    public final AdConfigParams getParams(Class listenerClass) {
        this.params.listenerClass = listenerClass;
        return this.params;
    }

    /**
     * Each builder wraps a single AdConfig, and both build methods return that same instance, so
     * setters called after building still change the built config and a second build returns the
     * same object.
     */
    public static final class AdConfigBuilder {
        private AdConfig adConfig;

        public AdConfigBuilder() {
            this.adConfig = new AdConfig();
        }

        public final AdConfigBuilder setFirstThreshold(int firstThreshold) {
            this.adConfig.params.firstThreshold = firstThreshold;
            return this;
        }

        public final AdConfigBuilder setSecondThreshold(int secondThreshold) {
            this.adConfig.params.secondThreshold = secondThreshold;
            return this;
        }

        public final AdConfigBuilder setThirdThreshold(int thirdThreshold) {
            this.adConfig.params.thirdThreshold = thirdThreshold;
            return this;
        }

        public final AdConfigBuilder setFourthThreshold(int fourthThreshold) {
            this.adConfig.params.fourthThreshold = fourthThreshold;
            return this;
        }

        public final AdConfigBuilder setFifthThreshold(int fifthThreshold) {
            this.adConfig.params.sixthThreshold = fifthThreshold;
            return this;
        }

        public final AdConfigBuilder setSixthThreshold(int sixthThreshold) {
            this.adConfig.params.fifthThreshold = sixthThreshold;
            return this;
        }

        public final AdConfigBuilder setEnabled(boolean enabled) {
            this.adConfig.params.enabled = enabled;
            return this;
        }

        /**
         * The four flag setters overwrite a threshold with -1 (every collectType >= -1 passes) or
         * Integer.MAX_VALUE (only MAX_VALUE passes); this one shares secondThreshold with
         * setSecondThreshold, so whichever of the two is called last wins.
         */
        public final AdConfigBuilder setFirstFlag(boolean firstFlag) {
            this.adConfig.params.secondThreshold = firstFlag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final AdConfigBuilder setSecondFlag(boolean secondFlag) {
            this.adConfig.params.fourthThreshold = secondFlag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final AdConfigBuilder setThirdFlag(boolean thirdFlag) {
            this.adConfig.params.sixthThreshold = thirdFlag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final AdConfigBuilder setFourthFlag(boolean fourthFlag) {
            this.adConfig.params.fifthThreshold = fourthFlag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final AdConfigBuilder setExtra(Object extra) {
            this.adConfig.params.extra = extra;
            return this;
        }

        /**
         * Passes a null mediator, which leaves mediatorClass null in the params.
         */
        public final AdConfig buildWithAdapter(AdapterInfo adapter, List<String> keywords, int priority) {
            return buildWithMediator(adapter, null, keywords, priority);
        }

        public final AdConfig buildWithMediator(AdapterInfo adapter, MediatorInfo mediator, List<String> keywords, int priority) {
            this.adConfig.adapter = adapter;
            this.adConfig.mediator = mediator;
            this.adConfig.params.keywords = keywords;
            this.adConfig.params.priority = priority;
            // adapter.getClass() throws NullPointerException for a null adapter, so a non-null
            // adapter is required; mediator alone may be null.
            this.adConfig.params.adapterClass = adapter.getClass();
            this.adConfig.params.mediatorClass = mediator != null ? mediator.getClass() : null;
            return this.adConfig;
        }
    }

    /**
     * Field defaults: the first four thresholds are -1, the fifth and sixth Integer.MAX_VALUE, and
     * enabled is true.
     */
    static final class AdConfigParams {
        private Object extra;
        private int priority;
        private Class listenerClass;
        private Class mediatorClass;
        private List<String> keywords;
        private Class adapterClass;
        private int firstThreshold = -1;
        private int secondThreshold = -1;
        private int thirdThreshold = -1;
        private int fourthThreshold = -1;
        private int fifthThreshold = Integer.MAX_VALUE;
        private int sixthThreshold = Integer.MAX_VALUE;
        private boolean enabled = true;

        AdConfigParams() {
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            AdConfigParams that = (AdConfigParams) o;
            // Primitive fields are compared first; the reference fields below are null-safe, with
            // two nulls counting as equal.
            if (this.priority != that.priority || this.firstThreshold != that.firstThreshold || this.secondThreshold != that.secondThreshold || this.thirdThreshold != that.thirdThreshold || this.fourthThreshold != that.fourthThreshold || this.fifthThreshold != that.fifthThreshold || this.sixthThreshold != that.sixthThreshold || this.enabled != that.enabled) {
                return false;
            }
            if (this.listenerClass != null) {
                if (!this.listenerClass.equals(that.listenerClass)) {
                    return false;
                }
            } else if (that.listenerClass != null) {
                return false;
            }
            if (this.adapterClass != null) {
                if (!this.adapterClass.equals(that.adapterClass)) {
                    return false;
                }
            } else if (that.adapterClass != null) {
                return false;
            }
            if (this.mediatorClass != null) {
                if (!this.mediatorClass.equals(that.mediatorClass)) {
                    return false;
                }
            } else if (that.mediatorClass != null) {
                return false;
            }
            if (this.keywords != null) {
                if (!this.keywords.equals(that.keywords)) {
                    return false;
                }
            } else if (that.keywords != null) {
                return false;
            }
            // extra is compared with its own equals, so equality depends on that object's
            // definition.
            return this.extra != null ? this.extra.equals(that.extra) : that.extra == null;
        }

        @Override
        public final int hashCode() {
            // Hashes the same fields equals compares, in the order listener, adapter, mediator,
            // keywords, priority, six thresholds, enabled and extra, folding each with a factor of
            // 31, treating null as 0 and enabled as 1 or 0, so equal objects hash equally.
            int hashCode = ((this.listenerClass != null ? this.listenerClass.hashCode() : 0) * 31);
            int hashCode2 = (((hashCode + (this.adapterClass != null ? this.adapterClass.hashCode() : 0)) * 31) + (this.mediatorClass != null ? this.mediatorClass.hashCode() : 0)) * 31;
            int hashCode3 = (((((((((((((((((hashCode2 + (this.keywords != null ? this.keywords.hashCode() : 0)) * 31) + this.priority) * 31) + this.firstThreshold) * 31) + this.secondThreshold) * 31) + this.thirdThreshold) * 31) + this.fourthThreshold) * 31) + this.fifthThreshold) * 31) + this.sixthThreshold) * 31) + (this.enabled ? 1 : 0)) * 31;
            return hashCode3 + (this.extra != null ? this.extra.hashCode() : 0);
        }
    }
}
