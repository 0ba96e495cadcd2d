/*
 * Opens a screen that only inflates the chat_activity layout, adding no listeners, data loading or
 * state of its own.
 */
package com.torrivia.ui.chat

import android.os.Bundle
import com.torrivia.R
import com.torrivia.base.BaseAppCompatActivity

class ChatActivity : BaseAppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chat_activity)
    }
}
