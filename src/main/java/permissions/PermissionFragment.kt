package permissions

/**
 * The screen whose location permission answer app.mapping.CallbackDispatcher's kind 17 takes (the map screens
 * register it as their permission callback).
 */
typealias PermissionFragment = app.location.map.BaseMapFragment<*>
