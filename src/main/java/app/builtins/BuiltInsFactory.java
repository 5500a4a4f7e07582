package app.builtins;

import runtime.LambdaBase;

import functions.Producer;

public final class BuiltInsFactory extends LambdaBase implements Producer{

    /**
     * Shared stateless factory; each invoke creates a new BuiltInsHolder.
     */
    public static final BuiltInsFactory INSTANCE=new BuiltInsFactory();

    @Override
    public Object invoke(){
        return new BuiltInsHolder(null);
    }

    public BuiltInsFactory(){
        // Zero is the arity, since invoke takes no arguments.
        super(0);
    }
}
