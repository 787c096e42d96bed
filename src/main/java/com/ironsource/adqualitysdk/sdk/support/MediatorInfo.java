package com.ironsource.adqualitysdk.sdk.support;

/** A mediation platform that a caller hands to {@link AdConfig.AdConfigBuilder}. */
public interface MediatorInfo {
}
