/*
 * Serializable option with an id, a name and a long price. isCheck marks whether it is selected
 * and starts false.
 */
package com.torrivia.entity;

import java.io.Serializable;

public class FactoryCarConfigBean implements Serializable {

    //车源配置id
    public String carSourceConfigId;

    //车源配置价格
    public long carSourceConfigPrice;

    //车源配置名称
    public String carSourceConfigName;

    public boolean isCheck;
}
