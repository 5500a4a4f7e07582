package app.focus

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

fun focusOnPoint(
    dependencies: FocusDependencies,
    point: FocusPoint
): FocusResult = runBlocking {
    val device = dependencies.selectedCamera.await()
    device.setFocusPoint(point)
    device.logger.trace()
    val camera = device.camera
    val latch = java.util.concurrent.CountDownLatch(1)

    // If autoFocus throws, the result is UnableToFocus and there is no wait.
    try {
        camera.autoFocus(LatchAutoFocusCallback(latch))
    } catch (e: Exception) {
        device.logger.log("Failed to perform autofocus using device ${device.cameraInfo.id} e: ${e.message}")
        return@runBlocking FocusResult.UnableToFocus
    }
    // Waits at most three seconds for the autofocus callback.
    try {
        // A timeout gives UnableToFocus. Focused is returned if the callback fired
        // or the wait was interrupted.
        if (!latch.await(3, TimeUnit.SECONDS)) {
            return@runBlocking FocusResult.UnableToFocus
        }
    } catch (e: InterruptedException) {
        // ignore
    }
    return@runBlocking FocusResult.Focused
}
