// Stand-in for Mob's com.mob.MobSDK, written for this project: records the user's answer to the
// privacy policy and reports completion.
package com.mob;

public class MobSDK {
    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) callback.onComplete(null);
    }
}
