/*
 * When ARouter injects the activity, this copies the "id" string extra from its intent into carId.
 */
package com.torrivia.ui.carsource

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReleaceCarSourceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService:SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ReleaceCarSourceActivity
        val bundle:Bundle? = substitute.intent.extras
        // A missing bundle or key keeps the current carId, so the empty default stays.
        substitute.carId = (bundle?.getString("id", substitute.carId)?:substitute.carId)
    }
}
