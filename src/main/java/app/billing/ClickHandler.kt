package app.billing

import android.view.View
import app.refueling2.RefuelingAuthorizedFragment
import app.refueling2.RefuelingPaymentRecapFragment
import payment.SharedClickListener

/**
 * Buttons of the payment screens: the refueling recap's abort goes back a step (no payment is
 * started); the cards list's add button and the refueling-authorized screen's button do what
 * SharedClickListener does for those screens.
 */
class ClickHandler private constructor(private val action: (View) -> Unit) : View.OnClickListener {

    constructor(fragment: RefuelingPaymentRecapFragment) : this({ fragment.activity?.onBackPressed() })

    constructor(fragment: PaymentCardsFragment) : this(SharedClickListener(fragment)::onClick)

    constructor(fragment: RefuelingAuthorizedFragment) : this(SharedClickListener(fragment)::onClick)

    constructor(fragment: app.bralevan.TorledorConfermaDatiFragment) : this(SharedClickListener(fragment)::onClick)

    constructor(fragment: app.bralevan.TorledorInfoFragment) : this(SharedClickListener(fragment)::onClick)

    constructor(fragment: app.parking.areac.AreaCParkingServiceKoModalFragment) : this(SharedClickListener(fragment)::onClick)

    constructor(fragment: app.parking.areac.AreaCParkingServiceModalFragment) : this(SharedClickListener(fragment)::onClick)

    constructor(holder: torledor.postvendita.ui.ReferentListAdapter.ReferentViewHolder) : this(SharedClickListener(holder)::onClick)

    /** The toll-pass device row's add-plate button opens the second plate's fields in its place. */
    constructor(holder: app.torledor.ui3.PlateDeviceAdapter.DeviceViewHolder) : this({ holder.binding.telepedaggiDeviceAddPlateLayout.visibility = View.GONE; holder.binding.telepedaggiDeviceSecondPlateLayout.visibility = View.VISIBLE })

    constructor(fragment: app.torledor.ui2.ChangeEmailFragment) : this(SharedClickListener(fragment)::onClick)

    /** The device-tracking dialog's close button. */
    constructor(dialog: app.torledor.ui2.TrackingDeviceFragment) : this({ dialog.dismiss() })

    override fun onClick(view: View) = action(view)
}
