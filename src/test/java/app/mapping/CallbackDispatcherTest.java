package app.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.util.Base64;

import io.reactivex.Single;
import kotlin.jvm.internal.Ref;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import torledor.offers.FileSizeMapper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallbackDispatcherTest {

    /** An attachment's bytes go out as one Base64 line (no wrap even past 57 bytes), with their size in kB. */
    @Test
    public void fileSizeMapperEncodesTheAttachmentOnOneLine() {
        byte[] bytes = new byte[2500];
        Arrays.fill(bytes, (byte) 7);
        Ref.IntRef size = new Ref.IntRef();
        @SuppressWarnings("unchecked")
        Single<String> encoded = (Single<String>) new FileSizeMapper(size, 0).apply(bytes);
        String text = encoded.blockingGet();
        assertEquals(2, size.element);
        assertFalse(text.contains("\n"));
        assertEquals(Base64.encodeToString(bytes, Base64.NO_WRAP), text);
    }

    /** A 404 falls back to the captured default item; any other error stays an error. */
    @Test
    public void onlyNotFoundFallsBackToTheDefaultItem() throws Exception {
        Object item = "default";
        CallbackDispatcher fallback = new CallbackDispatcher(item);
        Single<?> notFound = (Single<?>) fallback.apply(new HttpException(Response.error(404, ResponseBody.create(null, ""))));
        assertSame(item, notFound.blockingGet());
        HttpException serverError = new HttpException(Response.error(500, ResponseBody.create(null, "")));
        Single<?> failed = (Single<?>) fallback.apply(serverError);
        assertSame(serverError, failed.test().errors().get(0));
    }
}
