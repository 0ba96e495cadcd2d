// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb, written for this project: the
// authorisation data of a platform. No sign-in ever succeeds here, so there is none to export.
package cn.sharesdk.framework;

public class PlatformDb {
    public String exportData() {
        return "{}";
    }
}
