package lanrotor

import analytics.AnalyticsScreen

/**
 * The offer change's preview of the new offer, as analytics tracks it (TorledorOffersFragment.showOfferPreview).
 * The first commit names no id for it: it is tracked as a preview of the modify-offer screen (telepedaggi_27).
 */
class ChangeOfferPreviewScreen : AnalyticsScreen {
    override fun screenName(): String = "telepedaggi_27_preview"
}
