// Stand-in for PlayerBase's com.kk.taurus.playerbase.config.PlayerConfig, written for this
// project (video players are plain stand-ins here): keeps the registered decoder plans, the
// default plan id and whether play records are kept.
package com.kk.taurus.playerbase.config;

import com.kk.taurus.playerbase.entity.DecoderPlan;

import java.util.HashMap;
import java.util.Map;

public class PlayerConfig {
    private static final Map<Integer, DecoderPlan> plans = new HashMap<>();
    private static int defaultPlanId;
    private static boolean playRecord;

    public static void addDecoderPlan(DecoderPlan plan) {
        plans.put(plan.getIdNumber(), plan);
    }

    public static void setDefaultPlanId(int planId) {
        defaultPlanId = planId;
    }

    /** Turns keeping the play position of each video on or off. */
    public static void playRecord(boolean open) {
        playRecord = open;
    }
}
