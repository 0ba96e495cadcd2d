/*
 * Holds storage upload credentials and target as strings: key pair, session token, bucket,
 * endpoint, host, directory and two expiry values.
 */
package com.torrivia.entity;

/****
 * oss 签名 内部记录
 */
public class OSSBean {

    public String accessKeyId;
    public String accessKeySecret;
    public String bucketName;
    public String dir;
    public String endpoint;
    public String expiration;
    public String expireTime;
    public String host;
    public String securityToken;
}
