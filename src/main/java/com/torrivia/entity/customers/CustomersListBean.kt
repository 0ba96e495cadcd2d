/*
 * Holds one task record for a customer list: each value appears as a raw code or id next to its
 * display form, such as state with stateLabel, throwType with throwTypeLabel, brandId with
 * brandName and beginTime with beginTimeStr. Every property is a mutable var, so holders of an
 * instance can change fields in place after it is built.
 */
package com.torrivia.entity.customers

/**
 * Every constructor parameter has a default, so an instance can be made with no arguments and, on
 * the JVM, a no-argument constructor is generated. All fields start as null except isShopOwner,
 * which is a non-null Boolean defaulting to false. Because this is a data class, equals, hashCode,
 * toString and copy cover every property, contentList included. leaveClueNum is a String while
 * targetClueNum is an Int, so comparing them needs a conversion.
 */
data class CustomersListBean(
        /**
         * 开始时间
         */
        var beginTime: String? = null,
        /**
         * 开始时间
         */
        var beginTimeStr: String? = null,
        /**
         * 品牌ID
         */
        var brandId: String? = null,
        /**
         * 品牌名称
         */
        var brandName: String? = null,
        /**
         * 所在市
         */
        var city: String? = null,
        /**
         * 所在市id（多个用逗号分割）
         */
        var cityId: String? = null,
        /**
         * 任务内容
         */
        var content: String? = null,
        /**
         * 任务内容的数组
         */
        var contentList: List<String>? = null,
        /**
         * 1 新建  2打电话
         */
        var contentType: Int? = null,
        /**
         * 创建时间
         */
        var createdTime: String? = null,
        /**
         * 创建时间时间显示类型
         */
        var createdTimeStr: String? = null,
        /**
         * 创建者
         */
        var creator: String? = null,
        /**
         * 结束时间
         */
        var endTime: String? = null,
        /**
         * 结束时间时间显示类型
         */
        var endTimeStr: String? = null,
        /**
         * ID
         */
        var id: String? = null,
        /**
         * 是否自己创建的
         */
        var isMyself: Boolean? = null,
        /**
         * 留资数量
         */
        var leaveClueNum: String? = null,
        /**
         * 车型ID
         */
        var modelId: String? = null,
        /**
         * 车型名称
         */
        var modelName: String? = null,
        /**
         * 任务名称
         */
        var name: String? = null,
        /**
         * 价格
         */
        var price: Float? = null,
        /**
         * 所在省
         */
        var province: String? = null,
        /**
         * 所在省id（多个用逗号分割）
         */
        var provinceId: String? = null,
        /**
         * 备注
         */
        var remark: String? = null,
        /**
         * 车系Id
         */
        var seriesId: String? = null,
        /**
         * 车系名称
         */
        var seriesName: String? = null,
        /**
         * 状态 0:初始状态 1:已发布 2:已取消 3.已结束 4.已结算
         */
        var state: Int? = null,
        /**
         * 状态标签
         */
        var stateLabel: String? = null,
        /**
         * 门店ID
         */
        var storeId: String? = null,
        /**
         * 门店名称
         */
        var storeName: String? = null,
        /**
         * 目标留资数量
         */
        var targetClueNum: Int? = null,
        /**
         * 任务渠道 1-群内 2-自拓 3-销售重线 4-重复客户 5-入客候补
         */
        var throwType: Int? = null,
        /**
         * 任务渠道标签
         */
        var throwTypeLabel: String? = null,
        /**
         * 是否是店主
         */
        var isShopOwner: Boolean = false
)
