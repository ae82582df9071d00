/*
 * Gson helpers for storing models in SharedPreferences as JSON text and reading them back. Reading
 * "" or null (a missing key) gives a new empty object of the requested class rather than null.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import com.google.gson.Gson;

import java.util.List;

public class SharePreferenceCustom {

    private static final Gson gson = new Gson();

    public static String convertListObjectToJson(List<?> list) {
        return gson.toJson(list);
    }

    public static String convertObjectToJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T converJsonToObject(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return gson.fromJson("{}", clazz);
        }
        return gson.fromJson(json, clazz);
    }
}
