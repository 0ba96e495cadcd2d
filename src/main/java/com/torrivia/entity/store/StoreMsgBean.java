/*
 * Pairs one store's details with a page of car list entries.
 */
package com.torrivia.entity.store;

import com.torrivia.entity.CarListBean;
import com.torrivia.entity.ListBean;

public class StoreMsgBean {

    public StoreDetailBean store;
    public ListBean<CarListBean> carSourceVOPage;
}
