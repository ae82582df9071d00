/*
 * Checks that a caller of B24ImageLoader gets an image served on this machine into an ImageView,
 * and gets it again from the loader's cache once the server is gone.
 */
package com.jalvorix.b24paymentsdk.utils.helpers;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.jalvorix.b24paymentsdk.R;
import com.jalvorix.b24paymentsdk.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class B24ImageLoaderTest {

    @Test
    public void loadsIntoViewThenServesFromCache() {
        StandIn standIn = StandIn.start();
        String url = standIn.url() + "logo/17A865.png";
        B24ImageLoader loader = B24ImageLoader.getInstance(RuntimeEnvironment.getApplication());
        ImageView first = new ImageView(RuntimeEnvironment.getApplication());
        loader.loadInto(first, url, R.drawable.placeholder_image);
        StandIn.waitFor(() -> loader.cachedImage(url) != null && shown(first) == loader.cachedImage(url));
        standIn.stop();

        ImageView second = new ImageView(RuntimeEnvironment.getApplication());
        loader.loadInto(second, url, R.drawable.placeholder_image);
        assertSame(shown(first), shown(second));
    }

    private static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }
}
