/*
 * Exposes a string and two flags as read-only LiveData and keeps the mutable holders private. Each
 * setter calls setValue, so it must run on the main thread, and observers see only the latest
 * value.
 */
package com.jalvorix.b24paymentsdk.domain;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MyViewModel extends ViewModel {
    /**
     * No initial value is given, so getValue returns null and observers get nothing until the
     * matching setter runs.
     */
    private final MutableLiveData<String> data = new MutableLiveData<>();

    public LiveData<String> getData() {
        return data;
    }

    public void setData(String value) {
        data.setValue(value);
    }

    private final MutableLiveData<Boolean> isDefault = new MutableLiveData<>();

    public LiveData<Boolean> getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean value) {
        isDefault.setValue(value);
    }

    private final MutableLiveData<Boolean> isDisable = new MutableLiveData<>();

    public LiveData<Boolean> getDisable() {
        return isDisable;
    }

    public void setDisable(Boolean value) {
        isDisable.setValue(value);
    }
}
