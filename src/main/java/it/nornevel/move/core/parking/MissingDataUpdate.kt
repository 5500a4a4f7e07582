package it.nornevel.move.core.parking

import androidx.lifecycle.LifecycleOwner
import app.dialog.LiveDataObserver
import app.parking.ui2.BluLinesDetailFragment
import app.parking3.UserDataViewModel

/** True while the last missing-data check listed steps the user has still to complete. */
fun UserDataViewModel.hasPendingUpdate(): Boolean = !missingDataList.value.isNullOrEmpty()

/**
 * The blue-lines detail screen observes the missing-data list again, as when its view is made, so
 * the steps still missing are asked for when the user comes back to it.
 */
fun UserDataViewModel.observe(owner: LifecycleOwner, fragment: BluLinesDetailFragment) =
    missingDataList.observe(owner, LiveDataObserver(fragment))
