/*
 * Carries the outcome of a car search: a message, and, when a car was found, the selected car and
 * whether the caller should open its detail page.
 */
package app.config

import com.torrivia.entity.SelectCarBean

/**
 * 搜索结果返回类
 */
class CarSelectResult(var message: String) {

    private var subtitle: String? = null

    // 车辆信息
    var selectedCar: SelectCarBean? = null


    //查询结果是否需要查询完跳转到详情页
    var needStartCarDetail = false

    //初始化时只返回错误信息
    //当搜索到车辆信息后,直接返回选择车辆信息和是否需要跳转到详情页的bool值
    constructor(message: String, selectCarBean: SelectCarBean, isNeedStartCarDetail: Boolean) : this(message) {
        //当搜索到车辆信息后,副标题为空,仅返回信息主标题和车辆信息
        this.subtitle = subtitle
        // With the primary constructor alone, selectedCar stays null and needStartCarDetail stays
        // false.
        this.selectedCar = selectCarBean
        this.needStartCarDetail = isNeedStartCarDetail
    }
}
