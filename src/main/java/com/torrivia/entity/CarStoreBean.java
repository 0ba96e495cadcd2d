/*
 * Serializable record pairing a person's nickname and id with a store's name, avatar, id and
 * mobile.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class CarStoreBean implements Serializable {

    //店长名称
    public String nickname;

    //店长id
    public String id;

    //店面名称
    public String storeName;

    //店面头像
    public String avatar;

    //店面id
    public String storeId;

    //店面手机号
    public String mobile;
}
