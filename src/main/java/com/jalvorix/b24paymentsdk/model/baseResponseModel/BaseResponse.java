/*
 * Gson envelope of every API reply: a status code, an English and a Khmer message, and the
 * endpoint's payload under data. The code defaults to "" so callers can compare it directly.
 */
package com.jalvorix.b24paymentsdk.model.baseResponseModel;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {

    @SerializedName("code")
    private String code = "";

    @SerializedName("message")
    private String message;

    @SerializedName("message_kh")
    private String messageKh;

    @SerializedName("data")
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageKh() {
        return messageKh;
    }

    public T getData() {
        return data;
    }
}
