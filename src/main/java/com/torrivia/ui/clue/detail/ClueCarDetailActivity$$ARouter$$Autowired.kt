package com.torrivia.ui.clue.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the @Autowired fields of [ClueCarDetailActivity] from its intent extras. */
class `ClueCarDetailActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as ClueCarDetailActivity
    substitute.clueId = substitute.intent.getLongExtra("id", substitute.clueId)
    substitute.offerType = substitute.intent.getIntExtra("offerType", substitute.offerType)
  }
}
