package com.pellavia.mfexam;

import android.content.Context;
import android.view.ViewGroup;

import com.gutils.GUtils;

/**
 * The splash ad slot. The ad SDK here (net.youmi SpotManager) has no ads to offer, so the slot
 * keeps the app's own start image and the splash countdown moves on as usual.
 */
public class AdvEmbed {

    /**
     * The context is not kept; the slot holds no reference to the screen.
     */
    public AdvEmbed(Context context) {
    }

    public void loadAdv(ViewGroup container) {
        // The container is left untouched, so whatever start image it already shows stays.
        GUtils.Log("AdvEmbed", "no splash ad to show");
    }
}
