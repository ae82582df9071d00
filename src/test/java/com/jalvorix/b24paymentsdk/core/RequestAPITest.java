/*
 * RequestAPI against the gateway stand-in: a write made through one call is seen by the next
 * read, a wrong referer key gets an error code with an English and a Khmer message, and an
 * address written without its trailing slash (as the STAG one is) still works.
 */
package com.jalvorix.b24paymentsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvorix.b24paymentsdk.StandIn;
import com.jalvorix.b24paymentsdk.model.baseResponseModel.BaseResponse;
import com.jalvorix.b24paymentsdk.model.instantPaymentMethod.DWalletPaymentMethod;
import com.jalvorix.b24paymentsdk.model.instantPaymentMethod.InstantPaymentMethodRequestModel;
import com.jalvorix.b24paymentsdk.model.setDefaultDisableEnable.RequestModel;
import com.jalvorix.b24paymentsdk.utils.helpers.EncryptionUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RequestAPITest {

    /** Any base URL: the stand-in's address replaces it through the b24.gateway.url property. */
    private static final String BASE_URL = "https://demo.gateway.example/";

    private StandIn standIn;

    @Before
    public void startStandIn() {
        standIn = StandIn.start();
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    @Test
    public void setDefaultMovesTheDefaultFlagInTheNextList() throws Exception {
        RequestAPI api = new RequestAPI(StandIn.REFERER_KEY, BASE_URL);
        // The wallet id is sent as JSON encrypted with the HMAC key string, the form the SDK uses
        // for instant calls, and code "000" marks success.
        String encrypted = EncryptionUtil.encryptHMACAES("{\"id\": \"" + StandIn.WALLET_KHR + "\"}", StandIn.HMAC_KEY);

        assertEquals("000", call(api.setDefault(new RequestModel(encrypted))).getCode());

        List<DWalletPaymentMethod> methods = call(api.getInstantPaymentMethod(
                new InstantPaymentMethodRequestModel(StandIn.CUSTOMER, ""))).getData().getPaymentMethod();
        assertEquals(3, methods.size());
        for (DWalletPaymentMethod method : methods) {
            // The wallet id is the assertion message, so a failure names the wallet; only W-1002
            // may be default after the call, and both other wallets must not be.
            assertEquals(method.getId(), method.getId().equals(StandIn.WALLET_KHR), method.isDefault());
        }
    }

    @Test
    public void wrongRefererKeyGetsAnErrorCodeWithEnglishAndKhmerMessages() {
        BaseResponse<?> reply = call(new RequestAPI("not-a-referer-key", BASE_URL).getInstantConfig());

        assertNotEquals("000", reply.getCode());
        assertNotEquals("SUCCESS", reply.getCode());
        assertTrue(reply.getMessage(), reply.getMessage().matches(".*[A-Za-z].*"));
        // Khmer letters lie in the Unicode block U+1780 to U+17FF, so one code point there shows
        // the Khmer message is really Khmer text.
        assertTrue(reply.getMessageKh(), reply.getMessageKh().codePoints().anyMatch(c -> c >= 0x1780 && c <= 0x17FF));
        assertNull(reply.getData());
    }

    @Test
    public void addressWithoutTrailingSlashIsAccepted() {
        String url = standIn.url();
        System.clearProperty(StandIn.URL_PROPERTY);

        RequestAPI api = new RequestAPI(StandIn.REFERER_KEY, url.substring(0, url.length() - 1));

        assertEquals("000", call(api.getInstantConfig()).getCode());
    }

    /** Enqueues the call as the SDK does and waits for its callback on the main looper. */
    private static <T> T call(Call<T> call) {
        AtomicReference<Response<T>> response = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> r) {
                response.set(r);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                failure.set(t);
            }
        });
        // The callback is delivered on the paused main looper, so waitFor's idling is what lets it
        // run; without it this would time out after about 10 s.
        StandIn.waitFor(() -> response.get() != null || failure.get() != null);
        if (failure.get() != null) throw new AssertionError("request failed", failure.get());
        // A non-2xx reply has no parsed body, so the status is checked before body() is returned.
        assertTrue("HTTP " + response.get().code(), response.get().isSuccessful());
        return response.get().body();
    }
}
