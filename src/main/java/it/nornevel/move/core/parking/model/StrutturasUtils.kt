/*
 * Turns a Day into its localized label by reading one string resource through the given Context,
 * so the result follows that Context's locale.
 */
package it.nornevel.move.core.parking.model

import android.content.Context
import it.nornevel.move.R

fun mapDayToString(context: Context, day: Day): String {
    // The when has no else branch, so it must stay exhaustive: adding a Day constant stops
    // compilation until that constant gets a label here.
    return when (day) {
        Day.MONDAY -> context.getString(R.string.parcheggi_struttura_dettagli_tab_orari_giorno_lunedi)
        Day.TUESDAY -> context.getString(R.string.parcheggi_struttura_dettagli_tab_orari_giorno_martedi)
        Day.WEDNESDAY -> context.getString(R.string.parcheggi_struttura_dettagli_tab_orari_giorno_mercoledi)
        Day.THURSDAY -> context.getString(R.string.parcheggi_struttura_dettagli_tab_orari_giorno_giovedi)
        Day.FRIDAY -> context.getString(R.string.parcheggi_struttura_dettagli_tab_orari_giorno_venerdi)
        Day.SATURDAY -> context.getString(R.string.parcheggi_struttura_dettagli_tab_orari_giorno_sabato)
        Day.SUNDAY -> context.getString(R.string.parcheggi_struttura_dettagli_tab_orari_giorno_domenica)
        Day.HOLIDAY -> context.getString(R.string.parcheggi_struttura_dettagli_tab_orari_giorno_festivo)
    }
}
