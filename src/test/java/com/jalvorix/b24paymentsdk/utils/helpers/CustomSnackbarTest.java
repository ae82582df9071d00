/*
 * Checks that CustomSnackbar.showSnackbar accepts the null view its parameter allows without
 * throwing.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import android.graphics.Color;

import com.jalvorix.b24paymentsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the application context and the resources that the snackbar call needs, so
 * no device is required.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomSnackbarTest {

    /**
     * The test has no assertion, so it passes whenever the call returns without an exception,
     * whatever the snackbar does or does not show.
     */
    @Test
    public void nullViewDoesNotThrow() {
        CustomSnackbar.showSnackbar(RuntimeEnvironment.getApplication(), null, R.drawable.error_24px,
                "Error", Color.BLACK, Color.RED, 0, "en");
    }
}
