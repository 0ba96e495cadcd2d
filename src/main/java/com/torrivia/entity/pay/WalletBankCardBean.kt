/*
 * A serializable wallet card record, with a helper that splits a card number into blocks of four.
 */
package com.torrivia.entity.pay

import java.io.Serializable

/**
 * 钱包卡列表的实体类
 */
data class WalletBankCardBean(
        var accountId: String?,
        var binding: String?, //0
        var cardName: String?, //工商银行信用卡
        var cardNo: String?,
        var cardtYpe: String?, //20
        var crdExpDat: String?,
        var cvn2: String?,
        var effectiveEndTime: String?,
        var effectiveStartTime: String?,
        var id: String?, //3
        var idNumber: String?,
        var logo: String?,
        var mobile: String?,
        var realName: String?,
        var tenantId: String?,
        var type: String?, //查询的是哪种类型的列表
        var uid: String?
) : Serializable {
    /**
     * 格式化卡号
     */
    fun getFormatCardNo(cardNo: String?): String? {
        // Spaces are stripped first so an already formatted number is not spaced twice. Then each
        // run of four digits, |, / or * gets a trailing space, so 6222021234 becomes "6222 0212
        // 34". A null input gives null.
        return cardNo?.replace(" ", "")?.replace(" ", "")?.replace(Regex("([\\d|/*]{4})"), "$0 ")
    }
}
