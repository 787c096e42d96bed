/*
 * Describes the AppLovin SDK to the SdkInfoBase contract: the SDK class, a name and a version
 * produced by decodeText, and AppLovinSettings built from that version. Two static counters are
 * advanced modulo 128 on each call, and their parity selects the path each method takes.
 */
package com.ironsource.adqualitysdk.sdk.support;

import android.graphics.Color;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinSdkInfo extends SdkInfoBase {
    private static long decodeKey = -5479281998656154514L;
    // Call counters that steer the branches below.
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    @Override
    public final String decodeSdkName() {
        // The parity of step picks the offset passed to decodeText, and nextStep's parity decides
        // whether the name is returned.
        int step = primaryCounter + 111;
        secondaryCounter = step % 128;
        String name = decodeText("",
                step % 2 == 0 ? -1 - TextUtils.lastIndexOf("", '0', 0)
                : TextUtils.lastIndexOf("", '~', 1) - 1).intern();
        int nextStep = secondaryCounter + 99;
        primaryCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            return name;
        }
        throw new NullPointerException();
    }

    @Override
    public final Class getSdkClass() {
        int step = primaryCounter + 113;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            return AppLovinSdk.class;
        }
        throw new NullPointerException();
    }

    @Override
    public final AdapterSettings getSettings() {
        // getSdkVersion runs first, so the settings always carry the version decoded here.
        AppLovinSettings settings = new AppLovinSettings(getSdkVersion());
        primaryCounter = (secondaryCounter + 69) % 128;
        return settings;
    }

    @Override
    public final String getSdkVersion() {
        primaryCounter = (secondaryCounter + 27) % 128;
        // The counter update before decoding and the parity check after it both feed the next
        // call's branch choice.
        String version = decodeText("", Color.green(0)).intern();
        int step = primaryCounter + 75;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return version;
    }

    // Decodes an obfuscated string literal.
    private static String decodeText(String input, int offset) {
        char[] output;
        char[] inputChars = input == null ? null : input.toCharArray();
        // DecodeState's fields are static and shared, so the lock keeps concurrent callers from
        // overwriting each other's index and temp.
        synchronized (DecodeState.lock) {
            output = DecodeState.decode(decodeKey, inputChars, offset);
            DecodeState.index = 4;
            // Starting at position 4, each char is XORed with one of the first four chars (index %
            // 4) and with (index - 4) times decodeKey, e.g. position 6 uses char 2 and factor 2.
            while (DecodeState.index < output.length) {
                DecodeState.temp = DecodeState.index - 4;
                output[DecodeState.index] = (char) (int) (((long) output[DecodeState.index]) ^ (((long) output[DecodeState.index % 4]) ^ (((long) DecodeState.temp) * decodeKey)));
                DecodeState.index++;
            }
        }
        // The first four chars serve only as the key and are dropped from the result.
        return new String(output, 4, output.length - 4);
    }
}
