/*
 * Retrofit client for the gateway API. Every call sends the referer key in the X-Referer-Key header
 * and returns the BaseResponse envelope; bodies are JSON, relative to the base URL:
 *   GET  instant/config                  -> InstantConfigResponseModel
 *   POST instant/payment-methods         InstantPaymentMethodRequestModel -> InstantPaymentMethodResponseModel
 *   POST instant/payment-method-types    AvailablePaymentMethodRequestModel -> AvailablePaymentMethodTypeResponseModel
 *   POST instant/payment-method-detail   InstantPMDRequestModel -> InstantPMDResponseModel
 *   POST instant/modify-title            RequestModel (encrypted) -> ResponseModel
 *   POST instant/update-status           RequestModel (encrypted) -> ResponseModel
 *   POST instant/set-default             RequestModel (encrypted) -> ResponseModel
 *   POST instant/transactions            TransactionRequestModel -> TransactionResponseModel
 *   POST instant/transaction-detail      TransactionDetailRequestModel -> TransactionDetailResponseModel
 *   POST wallet/create                   CreateWalletRequestModel (encrypted) -> CreateWalletResponseModel
 *   POST wallet/top-up                   RequestModel (encrypted) -> ResponseModel (encrypted)
 *   POST checkout/detail                 CheckoutDetailRequestModel -> CheckoutDetailModel
 * The base URL gets a trailing "/" when it lacks one. When the system property b24.gateway.url is
 * set, it replaces the given base URL. Callbacks run on the Android main thread.
 */
package com.jalvorix.b24paymentsdk.core;

import android.os.Handler;
import android.os.Looper;

import com.jalvorix.b24paymentsdk.model.CheckoutDetailModel;
import com.jalvorix.b24paymentsdk.model.InstantSdkConfig.InstantConfigResponseModel;
import com.jalvorix.b24paymentsdk.model.availablePaymentMethodType.AvailablePaymentMethodRequestModel;
import com.jalvorix.b24paymentsdk.model.availablePaymentMethodType.AvailablePaymentMethodTypeResponseModel;
import com.jalvorix.b24paymentsdk.model.baseResponseModel.BaseResponse;
import com.jalvorix.b24paymentsdk.model.instantPaymentMethod.InstantPaymentMethodRequestModel;
import com.jalvorix.b24paymentsdk.model.instantPaymentMethod.InstantPaymentMethodResponseModel;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.InstantPMDRequestModel;
import com.jalvorix.b24paymentsdk.model.instantPaymetMethodDetail.InstantPMDResponseModel;
import com.jalvorix.b24paymentsdk.model.requestModel.CheckoutDetailRequestModel;
import com.jalvorix.b24paymentsdk.model.setDefaultDisableEnable.RequestModel;
import com.jalvorix.b24paymentsdk.model.setDefaultDisableEnable.ResponseModel;
import com.jalvorix.b24paymentsdk.model.transactionDetail.TransactionDetailRequestModel;
import com.jalvorix.b24paymentsdk.model.transactionDetail.TransactionDetailResponseModel;
import com.jalvorix.b24paymentsdk.model.transactions.TransactionRequestModel;
import com.jalvorix.b24paymentsdk.model.transactions.TransactionResponseModel;
import com.jalvorix.b24paymentsdk.model.wallet.CreateWalletRequestModel;
import com.jalvorix.b24paymentsdk.model.wallet.CreateWalletResponseModel;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Each instance is tied to one referer key and base URL fixed in the constructor; its public
 * methods only hand back unstarted Calls, which the caller must enqueue or execute.
 */
public class RequestAPI {

    private static final String REFERER_KEY_HEADER = "X-Referer-Key";
    private static final String GATEWAY_URL_PROPERTY = "b24.gateway.url";

    /**
     * Shared by all instances; each instance derives a client from it that adds its own referer
     * key, which keeps the connection pool and dispatcher shared.
     */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    /**
     * Built once in the constructor and used by every public method.
     */
    private final Service service;

    public RequestAPI(String refererKey, String baseUrl) {
        String override = System.getProperty(GATEWAY_URL_PROPERTY);
        // An override that is set but empty is ignored, so the given base URL stays in use; with
        // neither present, the next line throws on a null URL.
        String url = (override != null && !override.isEmpty()) ? override : baseUrl;
        if (!url.endsWith("/")) url = url + "/";

        // newBuilder copies the shared client, so the interceptor is added to this copy only and
        // instances with different keys never send each other's key.
        OkHttpClient client = BASE_CLIENT.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header(REFERER_KEY_HEADER, refererKey)
                        .build()))
                .build();

        // Callbacks of enqueued calls are posted to the main looper through this handler; a Call
        // run with execute() returns on the calling thread instead.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit generates the Service implementation from the annotations below; an invalid
        // base URL makes baseUrl throw IllegalArgumentException here.
        service = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(Service.class);
    }

    /**
     * Each public method returns a new Call; a Call runs only once, so running the same request
     * again needs clone() or another call to the method.
     */
    public Call<BaseResponse<InstantConfigResponseModel>> getInstantConfig() {
        return service.getInstantConfig();
    }

    public Call<BaseResponse<InstantPaymentMethodResponseModel>> getInstantPaymentMethod(InstantPaymentMethodRequestModel body) {
        return service.getInstantPaymentMethod(body);
    }

    /**
     * Wraps the bare sync code in the request model, so callers pass only the string.
     */
    public Call<BaseResponse<AvailablePaymentMethodTypeResponseModel>> getAvailablePaymentMethodType(String customerSyncCode) {
        return service.getAvailablePaymentMethodType(new AvailablePaymentMethodRequestModel(customerSyncCode));
    }

    public Call<BaseResponse<InstantPMDResponseModel>> InstantPMDetail(InstantPMDRequestModel body) {
        return service.instantPMDetail(body);
    }

    public Call<BaseResponse<CheckoutDetailModel>> postCheckoutDetail(CheckoutDetailRequestModel body) {
        return service.postCheckoutDetail(body);
    }

    public Call<BaseResponse<CreateWalletResponseModel>> createWallet(CreateWalletRequestModel body) {
        return service.createWallet(body);
    }

    public Call<BaseResponse<ResponseModel>> modifyTitle(RequestModel body) {
        return service.modifyTitle(body);
    }

    public Call<BaseResponse<ResponseModel>> updateStatus(RequestModel body) {
        return service.updateStatus(body);
    }

    public Call<BaseResponse<ResponseModel>> setDefault(RequestModel body) {
        return service.setDefault(body);
    }

    /**
     * Uses the same request and reply types as modifyTitle, updateStatus and setDefault.
     */
    public Call<BaseResponse<ResponseModel>> topUp(RequestModel body) {
        return service.topUp(body);
    }

    public Call<BaseResponse<TransactionResponseModel>> transactionList(TransactionRequestModel body) {
        return service.transactionList(body);
    }

    public Call<BaseResponse<TransactionDetailResponseModel>> transactionDetail(TransactionDetailRequestModel body) {
        return service.transactionDetail(body);
    }

    /**
     * Package-private, so other code reaches the API only through the RequestAPI wrappers. The
     * paths have no leading "/", so each is appended to the base URL's path instead of replacing
     * it.
     */
    interface Service {
        /**
         * The only GET; it sends no body and the key header alone identifies the caller.
         */
        @GET("instant/config")
        Call<BaseResponse<InstantConfigResponseModel>> getInstantConfig();

        @POST("instant/payment-methods")
        Call<BaseResponse<InstantPaymentMethodResponseModel>> getInstantPaymentMethod(@Body InstantPaymentMethodRequestModel body);

        @POST("instant/payment-method-types")
        Call<BaseResponse<AvailablePaymentMethodTypeResponseModel>> getAvailablePaymentMethodType(@Body AvailablePaymentMethodRequestModel body);

        @POST("instant/payment-method-detail")
        Call<BaseResponse<InstantPMDResponseModel>> instantPMDetail(@Body InstantPMDRequestModel body);

        @POST("instant/modify-title")
        Call<BaseResponse<ResponseModel>> modifyTitle(@Body RequestModel body);

        @POST("instant/update-status")
        Call<BaseResponse<ResponseModel>> updateStatus(@Body RequestModel body);

        @POST("instant/set-default")
        Call<BaseResponse<ResponseModel>> setDefault(@Body RequestModel body);

        @POST("instant/transactions")
        Call<BaseResponse<TransactionResponseModel>> transactionList(@Body TransactionRequestModel body);

        @POST("instant/transaction-detail")
        Call<BaseResponse<TransactionDetailResponseModel>> transactionDetail(@Body TransactionDetailRequestModel body);

        @POST("wallet/create")
        Call<BaseResponse<CreateWalletResponseModel>> createWallet(@Body CreateWalletRequestModel body);

        @POST("wallet/top-up")
        Call<BaseResponse<ResponseModel>> topUp(@Body RequestModel body);

        @POST("checkout/detail")
        Call<BaseResponse<CheckoutDetailModel>> postCheckoutDetail(@Body CheckoutDetailRequestModel body);
    }
}
