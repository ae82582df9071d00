/*
 * Inflates every layout of src/main/res that has a binding class in the build through that
 * class, so a layout whose views, ids or types do not match its binding fails here by name.
 */
package com.jalvorix.b24paymentsdk.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import com.jalvorix.b24paymentsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Under Robolectric each inflate runs in the JVM, so a broken layout fails this test with its name
 * rather than failing on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBoundLayoutInflates() throws Exception {
        // The SDK theme is wrapped around the application context so that views reading theme
        // attributes resolve them against that theme during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_B24PaymentSdk));
        List<String> failed = new ArrayList<>();
        int bound = 0;
        // R.layout has one public static field per layout, named after its file; e.g. list_row
        // becomes ListRowBinding in this package.
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder(BindingsInflateTest.class.getPackage().getName() + ".");
            for (String word : layout.getName().split("_")) {
                // Each underscore-separated part must be non-empty, since charAt(0) is read from
                // it.
                name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            Class<?> binding;
            try {
                binding = Class.forName(name.append("Binding").toString());
            } catch (ClassNotFoundException noBinding) {
                // A layout without a generated binding class is skipped and not counted.
                continue;
            }
            bound++;
            try {
                // The static inflate is called with no parent and attach false; a reflective call
                // wraps what inflate throws, so the cause is what gets recorded.
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
            } catch (Exception e) {
                failed.add(layout.getName() + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        // Guards against a naming mismatch that finds no class at all, which would otherwise pass
        // with an empty failure list.
        assertTrue("no binding found", bound > 0);
        // Comparing with an empty list puts every failing layout and its cause in the assertion
        // message, not only the first.
        assertEquals(List.of(), failed);
    }
}
