package torledor.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.core.torledor.model.OfferSelectedSummary;
import it.nornevel.move.core.torledor.model.TorledorOffersModel;
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel;
import it.nornevel.move.core.torledorPostVendita.model.ScontiModelPV;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVPocketProcessModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The summary of the chosen offer: its cost rows and the additional services. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TorledorOffersViewModelTest {

    private static TorledorServiziAggiuntiviModel service(String title, String price, Boolean automatico) {
        TorledorServiziAggiuntiviModel service = new TorledorServiziAggiuntiviModel();
        service.setTitle(title);
        service.setPrice(price);
        service.setPricePeriod("mese");
        service.setAutomatico(automatico);
        return service;
    }

    @Test
    public void standardOfferSumsTheChosenServicesAndSkipsOneWithoutPrice() {
        TelepedaggiPVPocketProcessModel pocket = new TelepedaggiPVPocketProcessModel();
        pocket.setPrice("5,00");
        pocket.setPricePeriod("mese");
        pocket.setContributoAttivazione("9.90");
        pocket.setAdditionalServiceList(Arrays.asList(
                service("VIACARD AUTOMATICA", "100", true),
                service("TELEPASS TWIN", "2,50", null),
                service("ASSISTENZA", null, false)));

        OfferSelectedSummary summary = new TorledorOffersViewModel(ApplicationProvider.getApplicationContext())
                .buildOfferSummary(pocket, null, null);

        assertNull(summary.getDiscountOfferObject());
        List<TorledorOffersModel> rows = summary.getStandardOfferObject().getItemsObject();
        assertEquals(5, rows.size());
        assertEquals("Costo Attivazione", rows.get(0).getTitle());
        assertEquals("9,90 €", rows.get(0).getPrice());
        // the automatic service and the one without a price stay out of the total
        assertEquals("Costo Offerta", rows.get(1).getTitle());
        assertEquals("7.50 €", rows.get(1).getPrice());
        assertEquals("Canone servizio", rows.get(2).getTitle());
        assertEquals("5.00 €", rows.get(2).getPrice());
        assertEquals("Telepass Twin", rows.get(3).getTitle());
        assertEquals("2.50 €", rows.get(3).getPrice());
        assertEquals("/mese", rows.get(3).getPricePeriod());
        assertEquals("Assistenza", rows.get(4).getTitle());
        assertEquals("0.00 €", rows.get(4).getPrice());
    }

    @Test
    public void aBusinessOffersDiscountedCanoneIsTakenFromItsBusinessPrice() {
        TelepedaggiPVPocketProcessModel pocket = new TelepedaggiPVPocketProcessModel();
        pocket.setPriceBusiness("10,00");
        pocket.setPricePeriod("mese");
        pocket.setSubtitle1("canone");
        ScontiModelPV sconto = new ScontiModelPV();
        sconto.setPeriodo(6);
        sconto.setPercentualeSconto(20);
        pocket.setSconti(Arrays.asList(sconto));

        OfferSelectedSummary summary = new TorledorOffersViewModel(ApplicationProvider.getApplicationContext())
                .buildOfferSummary(pocket, null, null);

        // 10,00 less 20%, not free
        assertEquals("8.00 €", summary.getDiscountOfferObject().getPrice());
    }
}
