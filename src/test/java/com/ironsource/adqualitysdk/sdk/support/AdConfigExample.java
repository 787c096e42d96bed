/*
 * Builds one config through buildWithMediator and one through buildWithAdapter, then prints what
 * each reports for keywords, priority, enabled state, mediator presence and the four per-type
 * queries. Setters return the builder so they chain, and a build method ends each chain with the
 * adapter, keywords and priority.
 */
package com.ironsource.adqualitysdk.sdk.support;

import java.util.Arrays;

/**
 * Builds two configs as a library caller would and prints their answers. Not part of the test run;
 * run it after the build with:
 * java -cp target/classes:target/test-classes com.ironsource.adqualitysdk.sdk.support.AdConfigExample
 */
public class AdConfigExample {

    static class BannerAdapter implements AdapterInfo { }

    static class SampleMediator implements MediatorInfo { }

    public static void main(String[] args) {
        // Only five values are set here; every other setting keeps the builder's default, so the
        // printed answers mix set and default values.
        AdConfig mediated = new AdConfig.AdConfigBuilder()
                .setFirstThreshold(2)
                .setSecondThreshold(3)
                .setThirdThreshold(5)
                .setSecondFlag(false)
                .setFifthThreshold(4)
                .buildWithMediator(new BannerAdapter(), new SampleMediator(), Arrays.asList("banner"), 1);
        // No mediator is passed, so getMediator returns null and the printed mediator field is
        // false.
        AdConfig direct = new AdConfig.AdConfigBuilder()
                .setFourthFlag(true)
                .setEnabled(false)
                .buildWithAdapter(new BannerAdapter(), Arrays.asList("video", "rewarded"), 2);
        print("mediated", mediated);
        print("direct", direct);
    }

    private static void print(String name, AdConfig config) {
        System.out.println(name + ": keywords=" + config.getKeywords() + " priority=" + config.getPriority()
                + " enabled=" + config.isEnabled() + " mediator=" + (config.getMediator() != null));
        // Types 1 to 4 are only a sample; every query takes any int.
        for (int type = 1; type <= 4; type++) {
            System.out.println("  type " + type + ": aboveMinimum=" + config.isAboveMinimum(type)
                    + " maxCount=" + config.getMaxCount(type)
                    + " withinLimit=" + config.isWithinLimit(type)
                    + " belowCeiling=" + config.isBelowCeiling(type)
                    + " withinBound=" + config.isWithinBound(type));
        }
    }
}
