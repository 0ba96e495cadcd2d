// Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMSDKConfig, written for this project: the
// optional SDK settings given to TUILogin.init (the app passes none).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
