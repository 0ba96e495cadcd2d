package com.torrivia.ui.enter

import com.alibaba.android.arouter.facade.template.ISyringe
import com.torrivia.entity.enter.StoreUserInfoBean

/**
 * Fills the @Autowired fields of [EnterActivity] from its intent extras; an absent extra keeps the
 * field's value. */
class `EnterActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as EnterActivity
    substitute.isEdit = substitute.intent.getBooleanExtra("isEdit", substitute.isEdit)
    substitute.userInfo = substitute.intent.getSerializableExtra("data") as StoreUserInfoBean? ?: substitute.userInfo
    substitute.phone = substitute.intent.getStringExtra("phone") ?: substitute.phone
  }
}
