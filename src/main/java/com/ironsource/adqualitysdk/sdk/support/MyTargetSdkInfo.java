/*
 * Describes the myTarget SDK to the SdkInfoBase contract: the MyTargetManager class, a name and
 * version produced by decodeText, and MyTargetSettings built from that version. Static counters
 * advance modulo 128 and their parity picks which argument set decodeText receives. decodeText
 * shifts each char, rotates the buffer left and optionally reverses it.
 */
package com.ironsource.adqualitysdk.sdk.support;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.my.target.common.MyTargetManager;

public final class MyTargetSdkInfo extends SdkInfoBase {
    /**
     * Subtracted from every character in decodeText, after fillPos is added.
     */
    private static int shift = 35;
    // Call counters that steer the branches below.
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    @Override
    public final String decodeSdkName() {
        int step = primaryCounter + 65;
        secondaryCounter = step % 128;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Parity of step chooses between two argument sets, one of which enables reversal.
        String name = (step % 2 == 0
                ? decodeText("", 37 - Long.compare(elapsedCpuTime, 0L),
                (ViewConfiguration.getTouchSlop() >> 8) + 5, true, TextUtils.getTrimmedLength("") + 133)
                : decodeText("", Long.compare(elapsedCpuTime, 1L) + 59,
                5 << ViewConfiguration.getTouchSlop() - 80, false, 31950 % TextUtils.getTrimmedLength(""))).intern();
        primaryCounter = (secondaryCounter + 27) % 128;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        secondaryCounter = (primaryCounter + 125) % 128;
        Class sdkClass = MyTargetManager.class;
        primaryCounter = (secondaryCounter + 85) % 128;
        return sdkClass;
    }

    @Override
    public final AdapterSettings getSettings() {
        // getSdkVersion runs first, so the settings carry the decoded version.
        MyTargetSettings settings = new MyTargetSettings(getSdkVersion());
        secondaryCounter = (primaryCounter + 73) % 128;
        return settings;
    }

    @Override
    public final String getSdkVersion() {
        int step = secondaryCounter + 115;
        primaryCounter = step % 128;
        int length;
        int rotation;
        int offset;
        // Parity of step picks the length, rotation and offset passed to decodeText.
        if (step % 2 != 0) {
            length = 8 - Color.green(0);
            rotation = Color.blue(0) + 3;
            offset = Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 143;
        } else {
            length = 27 << Color.green(0);
            rotation = 4 >>> Color.blue(0);
            offset = 2702 >> Long.compare(SystemClock.currentThreadTimeMillis(), -1L);
        }
        String version = decodeText("", length, rotation, false, offset).intern();
        primaryCounter = (secondaryCounter + 121) % 128;
        return version;
    }

    // Decodes an obfuscated string literal: shifts each char, then rotates and optionally reverses.
    private static String decodeText(String input, int length, int start, boolean reversed, int fillPos) {
        char[] outputChars;
        char[] inputChars = input == null ? null : input.toCharArray();
        synchronized (ObfuscationState.lock) {
            // The buffer size comes from the length argument, not the input, so the first length
            // input chars are read.
            char[] buffer = new char[length];
            for (ObfuscationState.index = 0; ObfuscationState.index < length; ObfuscationState.index++) {
                ObfuscationState.current = inputChars[ObfuscationState.index];
                // Each char becomes char + fillPos - shift; e.g. 'A' (65) with fillPos 40 and
                // shift 35 becomes 70, 'F'.
                buffer[ObfuscationState.index] = (char) (ObfuscationState.current + fillPos);
                buffer[ObfuscationState.index] = (char) (buffer[ObfuscationState.index] - shift);
            }
            // Rotates left by start: for "abcde" and start 2 the chars from index 2 move to the
            // front, giving "cdeab"; a start of 0 or less skips rotation.
            if (start > 0) {
                ObfuscationState.offset = start;
                char[] tempBuffer = new char[length];
                System.arraycopy(buffer, 0, tempBuffer, 0, length);
                System.arraycopy(tempBuffer, 0, buffer, length - ObfuscationState.offset, ObfuscationState.offset);
                System.arraycopy(tempBuffer, ObfuscationState.offset, buffer, 0, length - ObfuscationState.offset);
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reversed) {
                char[] reversedBuffer = new char[length];
                for (ObfuscationState.index = 0; ObfuscationState.index < length; ObfuscationState.index++) {
                    reversedBuffer[ObfuscationState.index] = buffer[(length - ObfuscationState.index) - 1];
                }
                outputChars = reversedBuffer;
            } else {
                outputChars = buffer;
            }
        }
        return new String(outputChars);
    }
}
