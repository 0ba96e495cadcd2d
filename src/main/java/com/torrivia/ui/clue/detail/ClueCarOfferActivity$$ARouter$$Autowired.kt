/*
 * Copies three string extras of the launching intent into the offer activity.
 */
package com.torrivia.ui.clue.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the @Autowired fields of [ClueCarOfferActivity] from its intent extras. */
class `ClueCarOfferActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as ClueCarOfferActivity
    // With no extras bundle, every field keeps its value; getString(key, default) also keeps the
    // field when a key is absent.
    val extras = substitute.intent.extras ?: return
    substitute.carId = extras.getString("id", substitute.carId)
    substitute.carName = extras.getString("carName", substitute.carName)
    substitute.carPrice = extras.getString("carPrice", substitute.carPrice)
  }
}
