/*
 * Defines four onboarding pages as static IntroModel values, each with an Italian title, an image
 * resource and, apart from the first, a description. They are built once in the static initializer
 * when the class loads and are shared by every IntroPages instance. The Companion is a
 * SingletonHolder fed IntroFactory.INSTANCE, which builds an IntroPages from a Context.
 */
package onboarding2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;

import app.config.FeatureFlags;

import singleton.SingletonHolder;

import it.nornevel.move.R;
import it.nornevel.move.core.onboarding.model.IntroModel;


public final class IntroPages {
    /**
     * Only title and image are set; the description stays whatever a new IntroModel starts with.
     */
    public static final IntroModel welcomePage;

    public static final IntroModel servicesPage;

    public static final IntroModel offerPage;

    public static final IntroModel tryItPage;
    public static final Companion companion = new Companion(null);

    public static final String canonicalName = companion.getClass().getCanonicalName();

    /** Holds the single instance, created through {@link IntroFactory}. */
    public static final class Companion extends SingletonHolder {
        public Companion(DefaultConstructorMarker marker) {
            super(IntroFactory.INSTANCE, 1);
        }
    }

    static {
        IntroModel introModel = new IntroModel();
        introModel.setTitle("Finalmente l'alternativa nel mondo del torledor");
        introModel.setImgPublic(R.drawable.onboarding_1_v2);
        welcomePage = introModel;
        IntroModel introModel2 = new IntroModel();
        introModel2.setTitle("Tutti i servizi di mobilit\u00e0 in un'unica App");
        introModel2.setDesc("Parcheggi, pagamento bollo, rifornimenti e tanto altro, sempre a portata di mano!");
        introModel2.setImgPublic(R.drawable.onboarding_2_v2);
        servicesPage = introModel2;
        IntroModel introModel3 = new IntroModel();
        // The flag is read once at class load, so later changes to FeatureFlags.twelveMonthsFree
        // do not change this title.
        introModel3.setTitle(FeatureFlags.twelveMonthsFree ? "GRATIS 2 dispositivi per 1 anno" : "Gratis i primi 6 mesi");
        introModel3.setDesc("Scopri il nuovo servizio di torledor per muoverti oltre");
        introModel3.setImgPublic(R.drawable.onboarding_2_v2);
        offerPage = introModel3;
        IntroModel introModel4 = new IntroModel();
        introModel4.setTitle("RoadPass: Sicuro e Libero");
        introModel4.setDesc("Continua a viaggiare, provalo subito!");
        introModel4.setImgPublic(R.drawable.onboarding_3_v2);
        tryItPage = introModel4;
    }

    public IntroPages() {}

    /**
     * The context is neither stored nor used.
     */
    public IntroPages(Context context) {}
}
