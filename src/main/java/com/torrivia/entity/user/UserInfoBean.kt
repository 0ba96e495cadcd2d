/*
 * Mutable holder for one user's profile fields; gender and signature are untyped.
 */
package com.torrivia.entity.user

data class UserInfoBean(
    var auditCount: Int,
    var avatarImagePath: String,
    var businessName: String,
    var gender: Any,
    var id: String,
    var isOwner: Boolean,
    var messageCount: Int,
    var nickname: String,
    var signature: Any,
    var storeRoleId: Int
)
