package torledor.offers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.LocalApiServer;
import app.core2.AndroidKeyStoreProvider;
import app.resource.ResourceManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.torledor.model.NavigationModifyOffersView;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDataProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVOffersDataProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVOffersProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVPocketProcessModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The after-sale offer change as the profile starts it, against a local server: the process the server opens
 * becomes the view model's process, the flow is posted to the activity, and the offer screen reads the same flow.
 */
@RunWith(RobolectricTestRunner.class)
public class TelepedaggiAfterSalesViewModelTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theFlowTheProfileOpensTheOfferChangeWithIsTheOneTheOfferScreenReads() throws Exception {
        LocalApiServer.answer(200, "{\"idProcesso\":\"P-1\",\"stepAttuale\":0}");
        TelepedaggiAfterSalesViewModel viewModel = new TelepedaggiAfterSalesViewModel(RuntimeEnvironment.getApplication());
        viewModel.hasPendingChange = true;
        CountDownLatch done = new CountDownLatch(1);
        ResourceManager loader = new ResourceManager() {
            @Override public void showLoading(boolean allFragments) { }
            @Override public void hideLoading(boolean allFragments) { done.countDown(); }
            @Override public void showError(Throwable throwable) { }
        };
        viewModel.submitModifyOffers(loader, NavigationModifyOffersView.VIEW_ADD_DEVICE);
        long end = System.currentTimeMillis() + 20000;
        while ((done.getCount() > 0 || viewModel.navigationLiveData.getValue() == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, done.getCount());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("P-1", viewModel.dataProcessModel.getProcessId());
        assertEquals(false, viewModel.hasPendingChange);
        assertEquals(NavigationModifyOffersView.VIEW_ADD_DEVICE, viewModel.navigationLiveData.getValue().getContentIfNotHandled());
        // the offer screen's observer switches on this one (add device: the add-device card)
        assertEquals(NavigationModifyOffersView.VIEW_ADD_DEVICE, viewModel.getModifyOffersView());
    }

    @Test
    public void aMonthlyTotalOfTenEurosIsShownAsItsAmountNotAsFree() {
        TelepedaggiPVPocketProcessModel pocket = new TelepedaggiPVPocketProcessModel();
        pocket.setPrice("10");
        pocket.setPricePeriod("mese");
        TelepedaggiPVOffersProcessModel offer = new TelepedaggiPVOffersProcessModel();
        offer.setPocket(pocket);
        TelepedaggiPVOffersDataProcessModel offerData = new TelepedaggiPVOffersDataProcessModel();
        offerData.setOfferta(offer);
        TelepedaggiPVDataProcessModel detail = new TelepedaggiPVDataProcessModel();
        detail.setDatiOfferta(offerData);
        TelepedaggiAfterSalesViewModel viewModel = new TelepedaggiAfterSalesViewModel(RuntimeEnvironment.getApplication());
        viewModel.dataProcessModel.setDataDetail(detail);

        assertEquals("10,00 € mese", viewModel.getTotalPriceText());
    }

    /** A company named with "&" (a plain "Rossi & Figli") signs a form that still reads as XML, its name whole. */
    @Test
    public void aCompanyNamedWithAnAmpersandSignsAWellFormedForm() throws Exception {
        LocalApiServer.answer(200, "{\"nctr\":\"CTR-9\",\"url\":\"https://firma.example/fea\"}");
        TelepedaggiAfterSalesViewModel viewModel = new TelepedaggiAfterSalesViewModel(RuntimeEnvironment.getApplication());
        TelepedaggiPVUserBusinessDataModel company = new TelepedaggiPVUserBusinessDataModel();
        company.setDenominazione("Rossi & Figli S.r.l.");
        viewModel.profile = new TelepedaggiProfileModel();
        viewModel.profile.setUserBusinessData(company);
        viewModel.isBusinessAccount = true;
        viewModel.setActiveContract("C1");
        ResourceManager screen = new ResourceManager() {
            @Override public void showLoading(boolean allFragments) { }
            @Override public void hideLoading(boolean allFragments) { }
            @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
        };

        viewModel.requestSignatureLink(screen);
        app.MainLooperWait.until("no signing page", () -> viewModel.urlLiveData.getValue() != null);
        String form = Arrays.stream(viewModel.urlLiveData.getValue().getData().split("&"))
                .filter(part -> part.startsWith("frd0=")).findFirst().get().substring(5).replace("\n", "");
        byte[] xml = Base64.getUrlDecoder().decode(form);
        NodeList fields = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml)).getElementsByTagName("field");
        String name = null;
        for (int i = 0; i < fields.getLength(); i++) {
            if ("TPD_RAG_SOC".equals(((Element) fields.item(i)).getAttribute("name"))) {
                name = fields.item(i).getTextContent();
            }
        }
        assertEquals("Rossi & Figli S.r.l.", name);
    }
}
