/*
 * Shows a simple layout and, 2000 ms after creation, routes to the main activity through its
 * ARouter path.
 */
package com.torrivia.ui

import android.os.Bundle
import app.databinding.SimpleRelativeBinding
import app.core.util.timer.DelayTimer
import com.alibaba.android.arouter.launcher.ARouter
import com.torrivia.base.BaseAppCompatActivity

class SplashActivity : BaseAppCompatActivity() {

    private var binding: SimpleRelativeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SimpleRelativeBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        delayNavigateToMain()

    }

    private fun delayNavigateToMain() {
        // The timer tick is passed along but not used for navigation.
        DelayTimer.getInstance().delay(2000L).subscribe {
            navigateToMain(it)
        }
    }

    private fun navigateToMain(tick: Long) {
        ARouter.getInstance().build("/ui/main_activity").navigation()
    }
}
