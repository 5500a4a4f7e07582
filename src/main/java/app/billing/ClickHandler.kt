package app.billing

import android.view.View
import payment.SharedClickListener

/**
 * Buttons of the toll and parking screens that do what SharedClickListener does for them (the
 * payment screens' buttons do their SharedClickListener kinds beside their callers).
 */
class ClickHandler private constructor(private val action: (View) -> Unit) : View.OnClickListener {

    constructor(fragment: app.bralevan.TorledorConfermaDatiFragment) : this(SharedClickListener(fragment)::onClick)

    constructor(fragment: app.bralevan.TorledorInfoFragment) : this(SharedClickListener(fragment)::onClick)

    constructor(fragment: app.parking.areac.AreaCParkingServiceKoModalFragment) : this(SharedClickListener(fragment)::onClick)

    constructor(fragment: app.parking.areac.AreaCParkingServiceModalFragment) : this(SharedClickListener(fragment)::onClick)
    constructor(fragment: app.parking.areac.AreaCParkingsActiveServiceFragment) : this(SharedClickListener(fragment)::onClick)

    constructor(fragment: app.parking2.AffiliatedParkingServiceFragment) : this(SharedClickListener(fragment)::onClick)

    constructor(fragment: app.parking2.AffiliatedParkingDetailsFragment) : this(SharedClickListener(fragment)::onClick)

    constructor(fragment: app.parking2.ActiveParkingServiceFragment) : this(SharedClickListener(fragment)::onClick)

    constructor(holder: torledor.postvendita.ui.ReferentListAdapter.ReferentViewHolder) : this(SharedClickListener(holder)::onClick)

    /** The toll-pass device row's add-plate button opens the second plate's fields in its place. */
    constructor(holder: app.torledor.ui3.PlateDeviceAdapter.DeviceViewHolder) : this({ holder.binding.telepedaggiDeviceAddPlateLayout.visibility = View.GONE; holder.binding.telepedaggiDeviceSecondPlateLayout.visibility = View.VISIBLE })

    constructor(fragment: app.torledor.ui2.ChangeEmailFragment) : this(SharedClickListener(fragment)::onClick)

    /** The device-tracking dialog's close button. */
    constructor(dialog: app.torledor.ui2.TrackingDeviceFragment) : this({ dialog.dismiss() })

    /** The sale's confirmation screen: its button ends the sale flow. */
    constructor(fragment: app.bralevan.FeedbackOkFragment) : this({ fragment.finishFlow(isLoggedIn = true, openMainTab = false) })

    /** The sale's failed-payment screen: its button goes back to the flow to pay again. */
    constructor(fragment: app.bralevan.PaymentKoFragment) : this({ fragment.dismiss() })

    override fun onClick(view: View) = action(view)
}
