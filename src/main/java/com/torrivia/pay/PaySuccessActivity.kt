/*
 * Shows the payment-success screen. It sets the status bar and inflates the layout, then finds the
 * title bar so its left text closes the screen.
 */
package com.torrivia.pay

import android.os.Bundle
import com.aries.ui.view.title.TitleBarView
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import app.util.StatusBarUtils

class PaySuccessActivity : BaseAppCompatActivity() {
    private var titleBar: TitleBarView? = null

    private var canPlayId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setStatusBar(this)
        // Must come before initView, because findViewById only finds tb_title once the layout is
        // set.
        setContentView(R.layout.activity_pay_success)
        initView()
        readIntentExtras()
        setupTitleBar()
    }

    private fun readIntentExtras() {
        canPlayId = intent.getStringExtra("canPlayId")
    }

    private fun setupTitleBar() {
        // If tb_title is missing from the layout, no close listener is attached.
        if (titleBar != null) {
            titleBar?.setOnLeftTextClickListener { finish() }
        }
    }

    fun initView() {
        titleBar = findViewById(R.id.tb_title)

    }
}
