/*
 * Provides one shared KotlinBuiltIns instance, created on first access of instanceCache through
 * BuiltInsFactory. Construction sets up a lock-based storage manager and then builds the built-ins
 * module. Because it is created lazily, no module is built until a caller actually reads
 * instanceCache.
 */
package app.builtins;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.Lazy;
import kotlin.LazyKt;

import categories.ClassCategory;

public final class BuiltInsHolder extends KotlinBuiltIns{

    public static final Companion companion=new Companion(null);
    public static final Lazy<BuiltInsHolder> instanceCache=LazyKt.lazy(BuiltInsFactory.INSTANCE);

    public BuiltInsHolder(DefaultConstructorMarker marker){
        super(new LockBasedStorageManager("DefaultBuiltIns"));
        // The module is created inside the constructor, so the holder is fully set up before the
        // Lazy hands it out.
        createBuiltInsModule(false);
    }

    @Override
    public ClassCategory getClassCategory(){
        return ClassCategory.Companion.DEFAULT;
    }

    public static final class Companion{

        public Companion(DefaultConstructorMarker marker){
        }
    }
}
