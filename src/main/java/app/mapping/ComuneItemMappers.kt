package app.mapping

import address.Municipality
import com.EldaZa.us.core.network.adapter.utils.ComuneItem
import io.reactivex.functions.Function

/** Mappers to the address form's municipality items (ProvinciaSelectionListener). */
object ComuneItemMappers {
    /**
     * The places service's municipalities of a province (ResponseMapper.comuniListMapper's list of
     * Municipality) as the form's items; the service gives no other code than the postal one.
     */
    @JvmField
    val comuneItemMapper = Function<Any, List<ComuneItem>> { list ->
        (list as List<*>).map { val m = it as Municipality; ComuneItem(m.name ?: "", m.postalCode ?: "") }
    }
}
