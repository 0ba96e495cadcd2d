/*
 * Holds one marketing release as mutable properties. Each constructor argument is copied into a
 * same-named var, with no checks or derived values. Only contentType, price and throwType are
 * non-null Ints, and every other field may be null.
 */
package com.torrivia.entity.customers

class ReleaseMarketingBean(beginTime: Long?,
                           brandId: String?,
                           brandName: String?,
                           city: String?,
                           cityId: String?,
                           content: String?,
                           contentType: Int,
                           endTime: Long?,
                           id: Int?,
                           modelId: String?,
                           modelName: String?,
                           name: String?,
                           price: Int,
                           province: String?,
                           provinceId: String?,
                           remark: String?,
                           seriesId: String?,
                           seriesName: String?,
                           targetClueNum: String?,
                           throwType: Int) {
    /**
     * The time window is two nullable Longs, so either bound may be missing, and nothing checks
     * that beginTime comes before endTime.
     */
    var beginTime: Long? = beginTime
    var brandId: String? = brandId
    var brandName: String? = brandName
    var city: String? = city
    var cityId: String? = cityId
    var content: String? = content
    /**
     * This is non-null, so the caller must always pass a value.
     */
    var contentType: Int = contentType
    var endTime: Long? = endTime
    var id: Int? = id
    var modelId: String? = modelId
    var modelName: String? = modelName
    var name: String? = name
    var price: Int = price
    var province: String? = province
    var provinceId: String? = provinceId
    var remark: String? = remark
    var seriesId: String? = seriesId
    var seriesName: String? = seriesName
    /**
     * This is stored as a String rather than a number, so any parsing is left to the caller.
     */
    var targetClueNum: String? = targetClueNum
    var throwType: Int = throwType
}
