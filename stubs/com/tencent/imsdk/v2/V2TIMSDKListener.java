// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMSDKListener, written for this project: the
// optional connection listener given to TUILogin.init (the app passes none).
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
}
