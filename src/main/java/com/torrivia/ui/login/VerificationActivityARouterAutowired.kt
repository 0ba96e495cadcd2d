/*
 * Fills VerificationActivity.phone from the launching intent's "phone" extra when ARouter.inject
 * runs. The field keeps its existing value, "" by default, if the extras or key are absent.
 */
package com.torrivia.ui.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VerificationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VerificationActivity
        substitute.phone = substitute.intent.extras?.getString("phone", substitute.phone) ?: substitute.phone
    }
}
