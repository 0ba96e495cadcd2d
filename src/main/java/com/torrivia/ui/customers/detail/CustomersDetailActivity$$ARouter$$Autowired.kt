package com.torrivia.ui.customers.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the @Autowired fields of [CustomersDetailActivity] from its intent extras (what arouter-compiler writes). */
class `CustomersDetailActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as CustomersDetailActivity
    substitute.customerId = substitute.intent.getStringExtra("id") ?: substitute.customerId
  }
}
