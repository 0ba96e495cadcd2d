/*
 * Shows the message center screen by setting the message_center layout, with no further behavior.
 */
package com.torrivia.ui.my

import android.os.Bundle
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity

/**
 * @desc 我的/消息中心
 */
class MessageCenterActivity : BaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.message_center)
    }
}
