package com.torrivia.arouter.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 提供初始化服务
 */
public interface InitService extends IProvider {

}
