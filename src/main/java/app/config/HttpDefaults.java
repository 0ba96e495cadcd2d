/*
 * Takes the current base URL from the EnvConfig singleton once, when this class is initialized.
 */
package app.config;

import kotlin.jvm.JvmField;

import rxhttp.wrapper.annotation.DefaultDomain;

public class HttpDefaults {
    @JvmField
    @DefaultDomain
    public static String defaultBaseUrl = EnvConfig.getInstance().getBaseUrl(); // 通过默认域名注解 @DefaultDomain 注解社会默认域名
}
