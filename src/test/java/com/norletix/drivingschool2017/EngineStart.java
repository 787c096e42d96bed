/*
 * Calls MainGame.getHash once per simulated start, using the hash and start count taken from
 * system properties, and prints the latest Toast text or a marker when none was shown. All starts
 * run inside one test, so counts stored by getHash carry over from one start to the next.
 */
package com.norletix.drivingschool2017;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Stands in for the game engine, which is not rebuilt here: it calls MainGame.getHash once per
 * start, as the engine's scripts do, and prints what each start showed. Not part of the test run;
 * run it with: mvn -B -q test -Dtest=EngineStart -Dhash=HASH -Dstarts=N
 */
@RunWith(RobolectricTestRunner.class)
public class EngineStart {

    @Test
    public void run() {
        String hash = System.getProperty("hash");
        // starts defaults to 1; a non-numeric value makes parseInt throw before any start runs.
        int starts = Integer.parseInt(System.getProperty("starts", "1"));
        for (int i = 1; i <= starts; i++) {
            // Clearing the Toasts makes the count below reflect this start only.
            ShadowToast.reset();
            MainGame.getHash(RuntimeEnvironment.getApplication(), hash);
            System.out.println("start " + i + ": " + (ShadowToast.shownToastCount() == 0
                    ? "(no text)" : ShadowToast.getTextOfLatestToast()));
        }
    }
}
