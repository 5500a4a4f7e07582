@file:JvmName("ViewModelStrings")

package util

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** A text of the app's resources, read through the application that the view model holds. */
fun AndroidViewModel.getStringRes(res: Int): String = getApplication<Application>().getString(res)
