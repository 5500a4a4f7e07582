package adapters

/** The affiliated parkings' list spaces its rows as the device lists do. */
typealias AffiliatedParkingsDecoration = di.DeviceItemDecoration
