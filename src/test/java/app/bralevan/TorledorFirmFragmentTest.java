package app.bralevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import it.nornevel.move.core.torledor.model.TorledorUrlDataFirmModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The FEA signing page: the signing site's success address ends the signature (onCancelled, the
 * path that moves the flow on), its failure address reports an error (onSuccess), any other address
 * stays in the page. Held until BaseFragment and DispatchingObserver are in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class TorledorFirmFragmentTest {

    @Test
    public void theSiteOutcomeAddressesEndThePageAndReachTheListener() {
        TorledorUrlDataFirmModel data = new TorledorUrlDataFirmModel();
        data.setSuccessUrl("https://sign.example/ok");
        data.setFailedUrl("https://sign.example/ko");
        data.setData("a=1");
        Bundle args = new Bundle();
        args.putParcelable(TorledorFirmFragment.BUNDLE_KEY_DATA, data);
        args.putString(TorledorFirmFragment.BUNDLE_KEY_URL, "https://sign.example/start");
        List<String> calls = new ArrayList<>();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TorledorFirmFragment fragment = new TorledorFirmFragment();
        fragment.setArguments(args);
        fragment.listener = new TorledorFirmFragment.FirmListener() {
            @Override public void requestSignature() { calls.add("request"); }
            @Override public void onSuccess(String message) { calls.add("error " + message); }
            @Override public void onCancelled(String message) { calls.add("done"); }
            @Override public void resetErrorShown() { }
            @Override public void clearDialogShown() { }
        };
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();

        assertFalse(fragment.onPageAddress("https://sign.example/step2"));
        assertTrue(fragment.onPageAddress("https://sign.example/ok?id=7"));
        assertTrue(fragment.onPageAddress("https://sign.example/ko"));

        assertEquals(2, calls.size());
        assertEquals("done", calls.get(0));
        assertEquals("error https://sign.example/ko", calls.get(1));
    }
}
