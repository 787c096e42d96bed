/*
 * Describes the HyBid SDK to the SdkInfoBase contract: the HyBid class, a name and version
 * produced by decodeText, and HyBidSettings built from that version. Static counters advance
 * modulo 128 per call and their parity selects branches. decodeText derives each output char from
 * a rolling four-slot key and state pair, seeded by its index and length arguments.
 */
package com.ironsource.adqualitysdk.sdk.support;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidSdkInfo extends SdkInfoBase {
    /**
     * These two fields and xorChar are XORed into every output character of decodeText.
     */
    private static long cachedSeed;
    private static int shiftKey;
    private static char xorChar = '\ud77a';
    // Call counters that steer the branches below.
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    @Override
    public final String decodeSdkName() {
        secondaryCounter = (primaryCounter + 21) % 128;
        String name = decodeText("",
                (char) (41080 - Color.blue(0)), ViewConfiguration.getMaximumFlingVelocity() >> 16, "\0\0\0\0",
                "").intern();
        int step = primaryCounter + 69;
        secondaryCounter = step % 128;
        // Parity of step decides whether the decoded name is returned.
        if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        // Both counter updates come from the same snapshot of primaryCounter, so the second
        // overwrites the first.
        int start = primaryCounter;
        secondaryCounter = (start + 87) % 128;
        Class sdkClass = HyBid.class;
        secondaryCounter = (start + 67) % 128;
        return sdkClass;
    }

    @Override
    public final AdapterSettings getSettings() {
        // getSdkVersion runs first, so the settings carry the decoded version.
        HyBidSettings settings = new HyBidSettings(getSdkVersion());
        primaryCounter = (secondaryCounter + 87) % 128;
        return settings;
    }

    @Override
    public final String getSdkVersion() {
        int step = primaryCounter + 75;
        secondaryCounter = step % 128;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // Parity of step chooses between two argument sets for decodeText; Long.compare yields -1,
        // 0 or 1 cast to a char.
        String version = (step % 2 == 0
                ? decodeText("", (char) Long.compare(packedPosition, 0L),
                -341299470 - View.MeasureSpec.makeMeasureSpec(0, 0), "\0\0\0\0", "")
                : decodeText("", (char) Long.compare(packedPosition, 1L),
                -341299470 >> View.MeasureSpec.makeMeasureSpec(0, 1), "\0\0\0\0", "")).intern();
        secondaryCounter = (primaryCounter + 5) % 128;
        return version;
    }

    // Decodes an obfuscated string literal with a rolling key stream.
    private static String decodeText(String input, char index, int length, String str1, String polybius) {
        char[] keyChars = polybius != null ? polybius.toCharArray() : null;
        char[] stateChars = str1 != null ? str1.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        String result;
        // CipherState's fields are static and shared, so the lock serializes concurrent decodes.
        synchronized (CipherState.lock) {
            char[] key = keyChars.clone();
            char[] state = stateChars.clone();
            // The index argument is XORed into the first key slot and length is added to the third
            // state slot, seeding the stream.
            key[0] = (char) (index ^ key[0]);
            state[2] += (char) length;
            // Output length equals input length, so an input of n chars yields n chars.
            int count = inputChars.length;
            char[] outputChars = new char[count];
            CipherState.index = 0;
            // Indices wrap modulo 4, so only the first four key and state entries are used; e.g.
            // step 0 reads key[0] and state[2] and writes slot 3, step 1 reads key[1] and state[3]
            // and writes slot 0.
            while (CipherState.index < count) {
                int current = (CipherState.index + 2) % 4;
                int next = (CipherState.index + 3) % 4;
                // The remainder modulo 65535 becomes the new key value and the quotient becomes
                // the carry stored in state.
                CipherState.v = (char) ((key[CipherState.index % 4] * 32718 + state[current]) % 65535);
                state[next] = (char) ((key[next] * 32718 + state[current]) / 65535);
                key[next] = CipherState.v;
                outputChars[CipherState.index] = (char) (key[next] ^ inputChars[CipherState.index] ^ cachedSeed ^ shiftKey ^ xorChar);
                CipherState.index++;
            }
            result = new String(outputChars);
        }
        return result;
    }
}
