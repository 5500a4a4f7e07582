package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.EldaZa.us.core.login.internal.model.UserAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account store: the shared account kept by the app's content provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountProviderTest {

    @Test
    public void keepsTheAccountItIsGiven() {
        Context context = ApplicationProvider.getApplicationContext();
        AccountProvider provider = AccountProvider.getInstance(context);

        AccountProvider.insertUserAccount$default(provider, "mario.rossi@example.com", "Segreta1!", "Mario Rossi", 0);

        UserAccount account = provider.readUserAccount();
        assertEquals("mario.rossi@example.com", account.getUsername());
        assertEquals("Segreta1!", account.getPassword());
        assertEquals("Mario Rossi", account.getFullName());
    }

    @Test
    public void anAccountWithoutPasswordIsNotOffered() {
        Context context = ApplicationProvider.getApplicationContext();
        AccountProvider provider = AccountProvider.getInstance(context);

        AccountProvider.insertUserAccount$default(provider, "mario.rossi@example.com", "", "Mario Rossi", 0);

        assertNull(provider.readUserAccount());
    }
}
