/*
 * Holds three pieces of screen state, a string and two boolean flags, as LiveData. Callers observe
 * them through the read-only getters and change them only through the setters. Each value is null
 * until first set.
 */
package com.jalvorix.b24paymentsdk.service;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MyViewModel extends ViewModel {
    private final MutableLiveData<String> data = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isDefault = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isDisable = new MutableLiveData<>();

    public LiveData<String> getData() {
        return data;
    }

    public void setData(String value) {
        // setValue must be called on the main thread and delivers the new value at once to active
        // observers.
        data.setValue(value);
    }

    // getDefault() for isDefault LiveData
    public LiveData<Boolean> getDefault() {
        return isDefault;
    }

    // setDefault() to update isDefault LiveData
    public void setDefault(Boolean value) {
        isDefault.setValue(value);
    }

    // getDisable() for isDisable LiveData
    public LiveData<Boolean> getDisable() {
        return isDisable;
    }

    // setDisable() to update isDisable LiveData
    public void setDisable(Boolean value) {
        isDisable.setValue(value);
    }

}
