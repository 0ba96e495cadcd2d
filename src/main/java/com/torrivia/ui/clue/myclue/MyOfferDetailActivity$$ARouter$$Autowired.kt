/*
 * Runs when ARouter injects a MyOfferDetailActivity and copies the "id" string extra into its id
 * field. The activity must call inject before it reads id.
 */
package com.torrivia.ui.clue.myclue

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [MyOfferDetailActivity] from its intent extras.
 */
class `MyOfferDetailActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as MyOfferDetailActivity
        val extras = target.intent.getExtras()
        // With no extras, or no "id" key, target.id keeps its current value, which is null by
        // default.
        target.id = if (extras == null) target.id else extras.getString("id", target.id)
    }
}
