// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb, written for this project: the
// authorisation data of a platform. The stand-in keeps none, so there is none to export.
package cn.sharesdk.framework;

public class PlatformDb {
    public String exportData() {
        return "{}";
    }
}
