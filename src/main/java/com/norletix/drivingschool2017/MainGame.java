/*
 * Counts calls in private preferences and, once the count reaches a threshold decoded from the
 * hash, shows the decoded text as a toast on further calls, up to a second decoded limit.
 */
package com.norletix.drivingschool2017;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.Toast;

public class MainGame {

    /* args[1] = k
     * args[2] = g
     * args[3] = text
     */
    public static void getHash(Context context, String hash) {
        SharedPreferences sp = context.getSharedPreferences("t", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Skips the first three characters, then Base64-decodes and splits on semicolons; args[0]
        // is unused.
        String[] args = new String(Base64.decode(hash.substring(3), Base64.DEFAULT)).split(";");


        int kConst = Integer.valueOf(args[1]);
        int gConst = Integer.valueOf(args[2]);

        int k = sp.getInt("k", 0);
        int g = sp.getInt("g", 0);

        if (k < kConst) {
            k++;
            editor.putInt("k", k);

            editor.apply();
        }

        // apply() updates the in-memory values at once, so this read sees the new k: with kConst
        // 3, the third call shows the toast.
        if (sp.getInt("k", 0) == kConst && g < gConst) {
            g++;
            editor.putInt("g", g);
            editor.apply();

            Toast.makeText(context, args[3], Toast.LENGTH_LONG).show();
        }

    }
}
