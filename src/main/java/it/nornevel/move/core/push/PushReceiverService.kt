package it.nornevel.move.core.push

import androidx.core.app.JobIntentService

/**
 * This is the component that takes the work queued with job id 1 by GMSPushService.
 */
class PushReceiverService : JobIntentService()
