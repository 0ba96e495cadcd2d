/*
 * Hands a rationale prompt two outcomes: proceed asks again for the shared storage permissions,
 * and cancel reports denial. The activity is held weakly, so either call does nothing once it is
 * gone.
 */
package app.login

import androidx.core.app.ActivityCompat
import com.torrivia.ui.login.VerificationActivity
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class PermissionRetryCallback(target: VerificationActivity) : PermissionRequest {
    private val activityRef: WeakReference<VerificationActivity>

    init {
        activityRef = WeakReference(target)
    }

    override fun proceed() {
        val activity: VerificationActivity = activityRef.get() ?: return
        // Request code 0 is the only one handleRequestResult accepts, so the answer returns
        // through that path.
        ActivityCompat.requestPermissions(activity, permissions, 0)
    }

    override fun cancel() {
        val activity: VerificationActivity = activityRef.get() ?: return
        activity.onStoragePermissionDenied()
    }
}
