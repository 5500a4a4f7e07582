package permissions

import android.Manifest
import androidx.activity.result.ActivityResultLauncher

/**
 * The permission requests a screen leaves pending: the launchers it registered and what to do once
 * the permissions are granted. The screen in front sets them; the requests go through them.
 */
object PermissionManager {
    /** Asks for the Bluetooth permissions. */
    var bleLauncher: ActivityResultLauncher<Array<String>>? = null

    /** Asks for background location. */
    var backgroundLocationLauncher: ActivityResultLauncher<String>? = null

    /** Run when the permissions asked for are held. */
    var onPermissionsGranted: (() -> Unit)? = null

    fun requestAccessBackgroundLocation() {
        backgroundLocationLauncher?.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }
}
