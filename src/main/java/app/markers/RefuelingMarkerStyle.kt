package app.markers

import icons.ClusterIconFactory
import it.nornevel.move.core.parking.model.ParcheggiStrutturaClusterIconMarkerFactory

/** The refueling map's cluster icons: the count of stations in a pin, drawn as the parking map draws its clusters. */
object RefuelingMarkerStyle : ClusterIconFactory by ParcheggiStrutturaClusterIconMarkerFactory
