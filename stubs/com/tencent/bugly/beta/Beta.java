package com.tencent.bugly.beta;

/**
 * Stand-in for Bugly's upgrade module (see com.tencent.bugly.Bugly): holds the layout that the
 * upgrade dialog would use. No upgrade is ever offered, as the upgrade server can't be had.
 */
public final class Beta {
    public static int upgradeDialogLayoutId;

    private Beta() {
    }
}
