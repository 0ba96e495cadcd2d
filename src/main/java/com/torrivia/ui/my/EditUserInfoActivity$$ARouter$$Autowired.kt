/*
 * Reads the isOwner extra of the launching intent into EditUserInfoActivity.
 */
package com.torrivia.ui.my

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills the @Autowired fields of [EditUserInfoActivity] from its intent extras. */
class `EditUserInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // The service is looked up again through ARouter on every inject call and replaces the stored
    // one.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as EditUserInfoActivity
    // A missing extra leaves isOwner at its current value.
    substitute.isOwner = substitute.intent.getBooleanExtra("isOwner", substitute.isOwner)
  }
}
