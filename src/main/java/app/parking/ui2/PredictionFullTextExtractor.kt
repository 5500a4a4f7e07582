package app.parking.ui2

import com.google.android.libraries.places.api.model.AutocompletePrediction

/** A place prediction's whole text (street, number, city), as the address field shows it. */
object PredictionFullTextExtractor : (AutocompletePrediction) -> CharSequence {
    override fun invoke(prediction: AutocompletePrediction): CharSequence = prediction.getFullText(null)
}
