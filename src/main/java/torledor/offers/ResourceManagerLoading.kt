package torledor.offers

import app.resource.ResourceManager

/** The after-sale callbacks' name for ending a request's loading once its answer is in. */
internal fun ResourceManager.setLoading() = hideLoading()
