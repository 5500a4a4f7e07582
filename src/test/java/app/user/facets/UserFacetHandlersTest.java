package app.user.facets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.EldaZa.us.core.network.adapter.user.User;
import com.EldaZa.us.core.network.model.ClienteResponse;
import com.EldaZa.us.core.network.model.UserContextResponse;
import com.EldaZa.us.core.network.model.UtenteResponse;

import context.FacetContext;

import java.lang.reflect.Proxy;

import org.junit.Test;

/** The user store: each section of the user's context picks its own answer and fills in the user. */
public class UserFacetHandlersTest {

    private static final FacetContext NO_CALLS = (FacetContext) Proxy.newProxyInstance(
            FacetContext.class.getClassLoader(), new Class<?>[]{FacetContext.class},
            (proxy, method, args) -> { throw new AssertionError("no call expected: " + method.getName()); });

    @Test
    public void sectionsPickTheirAnswerAndFillTheUser() {
        UtenteResponse utente = new UtenteResponse();
        utente.setPartyId(42L);
        utente.setLivelloDiServizio("strong");
        ClienteResponse cliente = new ClienteResponse();
        cliente.setPartyIdCliente("P-7");
        cliente.setCfPiva("01234567890");
        UserContextResponse[] answers = {cliente, utente};
        User user = new User();

        UtenteFacetHandler utenteHandler = new UtenteFacetHandler(NO_CALLS);
        utenteHandler.handleResults(user, utenteHandler.selectResponses(answers));
        ClienteFacetHandler clienteHandler = new ClienteFacetHandler(NO_CALLS);
        clienteHandler.handleResults(user, clienteHandler.selectResponses(answers));

        assertEquals(42, user.getVersion());
        assertEquals("strong", user.getLabel());
        assertEquals("P-7", user.getContactInfo().getFirstValue());
        assertEquals("01234567890", user.getContactInfo().getSecondValue());

        // a user whose answer has no party id and no service level
        User other = new User();
        other.setLabel("old");
        utenteHandler.handleResults(other, utenteHandler.selectResponses(new UserContextResponse[]{new UtenteResponse()}));
        assertEquals(0, other.getVersion());
        assertNull(other.getLabel());
    }
}
