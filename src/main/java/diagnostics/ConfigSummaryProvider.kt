package diagnostics

import kotlin.jvm.internal.Lambda

// EN: Builds the text entries that describe a DiagnosticsConfig: the primary value, the optional migration value and one entry per keyed value.
//
// AR: ينتج النصوص التي تصف الإعداد: القيمة الأساسية، وقيمة الترحيل إن وجدت، ومدخلًا لكل قيمة مرتبطة بمفتاح.
class ConfigSummaryProvider(val owner: DiagnosticsConfig) : Lambda<Array<String>>(0), Function0<Array<String>> {
    /**
     * The primary value is always the first element, the migration entry comes next, then keyed
     * entries in iteration order.
     */
    override fun invoke(): Array<String> {
        val mutableList = ArrayList<String>().apply {
            add(owner.primary.value)
            // EN: When a migration value is set, add it with the "under-migration:" prefix.
            //
            // AR: إذا كانت قيمة الترحيل موجودة، أضفها مع البادئة "under-migration:".
            owner.underMigration?.let { add("under-migration:${it.value}") }
            // EN: Each keyed entry is written as "@key:value".
            //
            // AR: يُكتب كل مدخل على الشكل "@key:value".
            owner.entries.forEach { (topic, id) ->
                add("@$topic:${id.value}")
            }
        }

        // An empty entries map still yields at least the primary value.
        return mutableList.toTypedArray()
    }
}
