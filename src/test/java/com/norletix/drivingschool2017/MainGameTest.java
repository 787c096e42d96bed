/*
 * Drives MainGame.getHash through repeated starts and checks that text appears from the kth start
 * and at most g times. The test reads this from the Toast shown and from the counters left in the
 * preferences file "t". Robolectric gives each test a fresh application, so the counts start empty
 * unless a test writes them first.
 */
package com.norletix.drivingschool2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainGameTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The engine's hash: three throwaway characters, then Base64 of "x;k;g;text". */
    private static String hash(int k, int g, String text) {
        // For example, hash(2, 1, "Drive safely!") encodes "x;2;1;Drive safely!" and puts "abc" in
        // front.
        String args = "x;" + k + ";" + g + ";" + text;
        return "abc" + Base64.getEncoder().encodeToString(args.getBytes(StandardCharsets.UTF_8));
    }

    /** Calls getHash as the engine does at one start; returns the text a Toast showed, or null. */
    private String start(String hash) {
        ShadowToast.reset();
        MainGame.getHash(context, hash);
        return ShadowToast.shownToastCount() == 0 ? null : ShadowToast.getTextOfLatestToast();
    }

    private SharedPreferences counts() {
        return context.getSharedPreferences("t", Context.MODE_PRIVATE);
    }

    @Test
    public void showsTheTextOnTheKthStart() {
        String hash = hash(2, 1, "Drive safely!");
        assertNull(start(hash));
        assertEquals("Drive safely!", start(hash));
    }

    @Test
    public void countsStartsUpToKWithoutText() {
        String hash = hash(3, 1, "later");
        assertNull(start(hash));
        assertNull(start(hash));
        // After two starts, still short of k=3, the stored k count is 2 and nothing has been
        // shown, so g stays 0.
        assertEquals(2, counts().getInt("k", 0));
        assertEquals(0, counts().getInt("g", 0));
    }

    @Test
    public void showsTheTextAtMostGTimesThenNoMore() {
        String hash = hash(1, 2, "twice");
        assertEquals("twice", start(hash));
        assertEquals("twice", start(hash));
        assertNull(start(hash));
        assertNull(start(hash));
        // The k counter stops at 1 once it is reached, while g climbs to its limit of 2; after
        // that, starts show nothing.
        assertEquals(1, counts().getInt("k", 0));
        assertEquals(2, counts().getInt("g", 0));
    }

    @Test
    public void goesOnFromTheCountsKeptByEarlierRuns() {
        // commit writes before the first start. The stored k=2 already meets the hash's k, and g=1
        // leaves one of the two showings.
        counts().edit().putInt("k", 2).putInt("g", 1).commit();
        String hash = hash(2, 2, "again");
        assertEquals("again", start(hash));
        assertNull(start(hash));
    }
}
