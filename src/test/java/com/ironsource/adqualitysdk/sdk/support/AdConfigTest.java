/*
 * Checks AdConfig against its builder: values passed in come back unchanged, defaults hold, the
 * four flags gate the queries, getMaxCount depends on the second and third thresholds, and
 * AdConfigParams equality follows how configs were built. Each test builds its own config, so no
 * state is shared between tests. The empty Adapter and Mediator classes exist only to fill the
 * builder's parameter types.
 */
package com.ironsource.adqualitysdk.sdk.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AdConfigTest {

    static final class Adapter implements AdapterInfo { }

    static final class Mediator implements MediatorInfo { }

    private static final List<String> KEYWORDS = Arrays.asList("banner", "video");

    @Test
    public void answersFromWhatItWasBuiltWith() {
        Adapter adapter = new Adapter();
        Mediator mediator = new Mediator();
        AdConfig config = new AdConfig.AdConfigBuilder()
                .setFirstThreshold(3)
                .setSecondThreshold(2)
                .setThirdThreshold(7)
                .setFourthThreshold(5)
                .setFifthThreshold(9)
                .setSixthThreshold(8)
                .setEnabled(false)
                .buildWithMediator(adapter, mediator, KEYWORDS, 4);

        assertSame(adapter, config.getAdapter());
        assertSame(mediator, config.getMediator());
        assertEquals(KEYWORDS, config.getKeywords());
        assertEquals(4, config.getPriority());
        assertFalse(config.isEnabled());
        // Each query is probed just below and at its threshold: 2 and 3 around the first threshold
        // of 3, 4 and 5 around the fourth of 5, 8 and 9 around the fifth of 9, and 7 and 8 around
        // the sixth of 8. The answer turns true at the threshold itself.
        assertFalse(config.isAboveMinimum(2));
        assertTrue(config.isAboveMinimum(3));
        assertFalse(config.isWithinLimit(4));
        assertTrue(config.isWithinLimit(5));
        assertFalse(config.isBelowCeiling(8));
        assertTrue(config.isBelowCeiling(9));
        assertFalse(config.isWithinBound(7));
        assertTrue(config.isWithinBound(8));
    }

    @Test
    public void defaultsAndBuildWithAdapter() {
        AdConfig config = new AdConfig.AdConfigBuilder().buildWithAdapter(new Adapter(), KEYWORDS, 1);

        assertNull(config.getMediator());
        assertTrue(config.isEnabled());
        // With nothing set, -1 is the lowest type for which isAboveMinimum holds, and
        // Integer.MAX_VALUE is the only type tried for which isBelowCeiling and isWithinBound
        // hold, so these checks pin those defaults.
        assertTrue(config.isAboveMinimum(-1));
        assertFalse(config.isAboveMinimum(-2));
        assertTrue(config.isWithinLimit(-1));
        assertEquals(-1, config.getMaxCount(-1));
        assertFalse(config.isBelowCeiling(Integer.MAX_VALUE - 1));
        assertTrue(config.isBelowCeiling(Integer.MAX_VALUE));
        assertFalse(config.isWithinBound(Integer.MAX_VALUE - 1));
        assertTrue(config.isWithinBound(Integer.MAX_VALUE));
    }

    @Test
    public void flagsOpenOrCloseTheirQueries() {
        for (boolean on : new boolean[] {true, false}) {
            AdConfig config = new AdConfig.AdConfigBuilder()
                    .setFirstFlag(on).setSecondFlag(on).setThirdFlag(on).setFourthFlag(on)
                    .setThirdThreshold(6)
                    .buildWithAdapter(new Adapter(), KEYWORDS, 1);
            // All four flags are set together. This only shows two things: with them on, type 0
            // gets the third threshold 6 and all three bounds hold; with them off, getMaxCount
            // drops to 0 and the bounds fail. It does not tell which flag gates which query.
            assertEquals(on ? 6 : 0, config.getMaxCount(0));
            assertEquals(on, config.isWithinLimit(0));
            assertEquals(on, config.isBelowCeiling(0));
            assertEquals(on, config.isWithinBound(0));
        }
    }

    @Test
    public void maxCountIsTheThirdThresholdFromTheSecondOn() {
        AdConfig config = new AdConfig.AdConfigBuilder()
                .setSecondThreshold(10).setThirdThreshold(4)
                .buildWithAdapter(new Adapter(), KEYWORDS, 1);
        // With the second threshold at 10, type 9 gets 0 and type 10 gets the third threshold, 4.
        assertEquals(0, config.getMaxCount(9));
        assertEquals(4, config.getMaxCount(10));
    }

    private static AdConfig built(int priority, Object extra, MediatorInfo mediator) {
        return new AdConfig.AdConfigBuilder().setFirstThreshold(2).setExtra(extra)
                .buildWithMediator(new Adapter(), mediator, KEYWORDS, priority);
    }

    @Test
    public void paramsAreEqualOnlyForConfigsBuiltAlike() {
        // Configs built separately with the same priority, extra and class argument, each with its
        // own Mediator object, still give equal params.
        AdConfig.AdConfigParams a = built(1, "x", new Mediator()).getParams(String.class);
        AdConfig.AdConfigParams b = built(1, "x", new Mediator()).getParams(String.class);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        assertNotEquals(a, built(2, "x", new Mediator()).getParams(String.class));
        assertNotEquals(a, built(1, "y", new Mediator()).getParams(String.class));
        // A null mediator is not equal to a present one, so whether a mediator was given takes
        // part in equality.
        assertNotEquals(a, built(1, "x", null).getParams(String.class));
        assertNotEquals(a, built(1, "x", new Mediator()).getParams(Integer.class));
        // Unequal hash codes are asserted for this pair only; equality alone would not require
        // them.
        assertNotEquals(a.hashCode(), built(2, "x", new Mediator()).getParams(String.class).hashCode());
    }
}
