// Stand-in for the Youmi ad SDK (vendor jar, not served by any registry): there are no ads here, so there is nothing to show or to clean up.
package net.youmi.android.nm.sp;

import android.content.Context;

public class SpotManager {

    private static final SpotManager INSTANCE = new SpotManager();

    public static SpotManager getInstance(Context context) {
        return INSTANCE;
    }

    public void onDestroy() {
    }

    public void onAppExit() {
    }
}
