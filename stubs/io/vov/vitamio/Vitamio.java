// Stand-in for the Vitamio player library (io.vov.vitamio), which no registry serves: playback hands on to
// Android's own media player, so there is nothing to unpack or initialise.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

    public static boolean isInitialized(Context context) {
        return true;
    }
}
