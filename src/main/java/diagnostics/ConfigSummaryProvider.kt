package diagnostics

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings

// EN: Builds the text entries that describe the JSR-305 settings (Jsr305Settings): the primary value, the optional migration value and one entry per keyed value.
//
// AR: ينتج النصوص التي تصف الإعداد: القيمة الأساسية، وقيمة الترحيل إن وجدت، ومدخلًا لكل قيمة مرتبطة بمفتاح.
class ConfigSummaryProvider(val owner: Jsr305Settings) : Lambda<Array<String>>(0), Function0<Array<String>> {
    /**
     * The primary value is always the first element, the migration entry comes next, then keyed
     * entries in iteration order.
     */
    override fun invoke(): Array<String> {
        val mutableList = ArrayList<String>().apply {
            add(owner.globalLevel.description)
            // EN: When a migration value is set, add it with the "under-migration:" prefix.
            //
            // AR: إذا كانت قيمة الترحيل موجودة، أضفها مع البادئة "under-migration:".
            owner.migrationLevel?.let { add("under-migration:${it.description}") }
            // EN: Each keyed entry is written as "@key:value".
            //
            // AR: يُكتب كل مدخل على الشكل "@key:value".
            owner.userDefinedLevelForSpecificAnnotation.forEach { (topic, id) ->
                add("@$topic:${id.description}")
            }
        }

        // An empty entries map still yields at least the primary value.
        return mutableList.toTypedArray()
    }
}
