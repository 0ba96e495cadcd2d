package app.login

import android.Manifest
import androidx.core.app.ActivityCompat
import com.torrivia.ui.login.VerificationActivity
import permissions.dispatcher.PermissionUtils

/**
 * Both storage permissions are checked and requested together under request code 0.
 */
internal val permissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

fun VerificationActivity.requestPermissions() {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        requestStoragePermission()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(
            this,
            *permissions
        )
    ) {
        // Display UI and wait for user interaction
        onStorageRationale(PermissionRetryCallback(this))
    } else {
        // Code 0 must match the check in handleRequestResult and the request in
        // PermissionRetryCallback.
        ActivityCompat.requestPermissions(this, permissions, 0)
    }
}

/**
 * Process the permission request response
 *
 * @receiver     VerificationActivity
 * @param requestCode  request code
 * @param grantResults grant results for storage
 */
fun VerificationActivity.handleRequestResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode != 0) {
        // Not ours, ignored
        return
    }
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        requestStoragePermission()
    } else {
        // A denial with no rationale to show means further requests will not prompt the user.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(
                this,
                *permissions
            )
        ) {
            onStorageNeverAskAgain()
        } else {
            onStoragePermissionDenied()
        }
    }
}
