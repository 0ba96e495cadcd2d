/*
 * Shows the account security screen with a title bar and a list layout; the back text finishes the
 * activity. The content and footer containers are registered as click targets, and clicks are
 * dispatched by view id in onClick.
 */
package com.torrivia.ui.my

import android.os.Bundle
import android.view.View
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity
import app.databinding.TitleListBinding
import app.util.StatusBarUtils

/**
 * 安全设置
 *
 */
class AccountSecurityActivity : BaseAppCompatActivity() {

    private lateinit var binding: TitleListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setup(this)
        binding = TitleListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initListeners()
    }

    private fun initListeners() {
        binding.titleBar.setOnLeftTextClickListener(::onBackClick)

        // Both containers share the single onClick below.
        setOnClickListener(binding.contentContainer)
        setOnClickListener(binding.footerContainer)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * A null view gives a null id, which matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancellation_btn -> {
                // 注销
            }
        }
    }
}
