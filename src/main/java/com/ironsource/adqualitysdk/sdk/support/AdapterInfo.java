package com.ironsource.adqualitysdk.sdk.support;

/** An ad network adapter that a caller hands to {@link AdConfig.AdConfigBuilder}. */
public interface AdapterInfo {
}
