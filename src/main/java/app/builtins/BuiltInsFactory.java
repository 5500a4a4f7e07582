/*
 * Supplies the lazy initializer for BuiltInsHolder: each invoke call builds a new holder, and the
 * Lazy wrapping it decides how often that happens.
 */
package app.builtins;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class BuiltInsFactory extends Lambda implements Function0{

    public static final BuiltInsFactory INSTANCE=new BuiltInsFactory();

    @Override
    public Object invoke(){
        return new BuiltInsHolder(null);
    }

    public BuiltInsFactory(){
        super(0);
    }
}
