package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The vehicle details screen's view model (app.fragments.factory.MyVehicleDetailsFragment): its
 * application is what the screen's delete action (VehicleActionListener kind 1) removes the vehicle with.
 */
class MyVehicleDetailsViewModel(application: Application) : AndroidViewModel(application)
