/*
 * Copies the "status" int extra from the activity's intent into EnterCheckActivity.status when
 * ARouter injects it, and looks up a SerializationService on every inject call.
 */
package com.torrivia.ui.enter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [EnterCheckActivity] from its intent extras. */
class `EnterCheckActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as EnterCheckActivity
    // A missing extra leaves status at its current value, which is 0 unless it was set beforehand.
    substitute.status = substitute.intent.getIntExtra("status", substitute.status)
  }
}
