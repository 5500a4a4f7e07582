/*
 * Supplies a one-argument function that builds a new IntroPages from an Android Context; its
 * shared INSTANCE feeds the IntroPages singleton holder.
 */
package onboarding2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import android.content.Context;



/** Constructor reference that builds {@link IntroPages} from a {@link Context}. */
public final class IntroFactory extends FunctionReferenceImpl implements Function1 {
    public static final IntroFactory INSTANCE = new IntroFactory();

    public IntroFactory() {
        super(1, IntroPages.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // A non-Context argument fails this cast with ClassCastException.
        Context context = (Context) p0;
        return new IntroPages(context);
    }
}
