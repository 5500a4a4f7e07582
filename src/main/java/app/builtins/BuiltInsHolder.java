package app.builtins;


import kotlin.jvm.internal.DefaultConstructorMarker;
import storage.MemoizedStorage;

import platform.BuiltInsBase;
import platform.LazyValue;

import categories.ClassCategory;

public final class BuiltInsHolder extends BuiltInsBase{

    public static final Companion companion=new Companion(null);
    /**
     * The single instance is built lazily through BuiltInsFactory on first access.
     */
    public static final LazyValue<BuiltInsHolder> instanceCache=new LazyValue<BuiltInsHolder>(BuiltInsFactory.INSTANCE);

    public BuiltInsHolder(DefaultConstructorMarker marker){
        // setUp runs after the storage exists, in the constructor, so the instance is ready as
        // soon as it is created.
        super(new MemoizedStorage());
        setUp();
    }

    @Override
    public ClassCategory getClassCategory(){
        // Always reports the default class category.
        return ClassCategory.Companion.DEFAULT;
    }

    public static final class Companion{

        public Companion(DefaultConstructorMarker marker){
        }
    }
}
