/*
 * Runs the example host under Robolectric, which stands in for the device: it presses the
 * HostActivity button of the flow named as the first argument (checkout, list, topup, detail),
 * lets the SDK work against the gateway that b24.gateway.url names until its screen is up, then
 * prints that screen's name and visible texts and writes its screenshot to target/example-<flow>.png.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

public class RunExample {

    public static void main(String[] args) {
        // With no argument, args[0] throws before any test starts. The flow goes into a system
        // property because JUnitCore builds Host itself and hands it no arguments; Host.run reads
        // it back.
        System.setProperty("b24.flow", args[0]);
        // Set before JUnitCore starts the Robolectric runner, so it is already in place when the
        // runner reads its settings.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only when run() passed, so a calling script can test it after the
        // printed traces.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The host's run, as a Robolectric class so that JUnit starts it in Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Host {

        @Test
        public void run() throws IOException {
            // Null when Host runs without main; then the first text comparison in clickButton
            // throws.
            String flow = System.getProperty("b24.flow");
            // Robolectric installs none of the manifest's content providers; a device would
            // install Picasso's, which hands Picasso.get() its context.
            Robolectric.setupContentProvider(PicassoProvider.class);
            // setup() takes the activity through create, start, resume and visible, so its buttons
            // are attached and can take a click.
            HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
            // The content frame holds the LinearLayout that HostActivity passed to setContentView,
            // and clickButton searches down from it.
            ViewGroup buttons = (ViewGroup) host.findViewById(android.R.id.content);
            clickButton(buttons, flow);

            String name;
            View root;
            // Checkout shows a dialog fragment in the host's own fragment manager; the other flows
            // start an activity, which Robolectric records instead of launching.
            if (flow.equals("checkout")) {
                // The sheet is looked up on every check because it is added after the click, and
                // its dialog exists only once the fragment has run.
                waitFor(() -> sheet(host) != null && sheet(host).getDialog() != null
                        && sheet(host).getDialog().isShowing(), "the checkout sheet");
                settle();
                name = sheet(host).getClass().getSimpleName();
                // The dialog's own decor view is used so the texts and screenshot are the sheet's,
                // not the host's buttons behind it.
                root = sheet(host).getDialog().getWindow().getDecorView();
            } else {
                // peek leaves the intent queued; the getNextStartedActivity call below takes it
                // off the queue.
                waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null,
                        "an SDK screen");
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Activity screen = start(intent);
                settle();
                name = screen.getClass().getSimpleName();
                root = screen.getWindow().getDecorView();
            }
            System.out.println("SDK screen: " + name);
            printTexts(root);
            // The bitmap matches the laid-out root; a root with zero width or height would make
            // createBitmap throw.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Under the NATIVE graphics mode set on Host, drawing fills the bitmap with real
            // pixels.
            root.draw(new Canvas(shot));
            // The path is relative to the working directory, and a missing target folder makes
            // FileOutputStream throw.
            String file = "target/example-" + flow + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        }

        /**
         * Walks the tree depth first and clicks every TextView, Button included, whose text equals
         * the flow exactly; if none matches nothing is clicked and waitFor later times out.
         */
        private static void clickButton(ViewGroup buttons, String flow) {
            for (int i = 0; i < buttons.getChildCount(); i++) {
                View child = buttons.getChildAt(i);
                if (child instanceof ViewGroup) {
                    clickButton((ViewGroup) child, flow);
                } else if (child instanceof TextView && flow.contentEquals(((TextView) child).getText())) {
                    child.performClick();
                }
            }
        }

        @SuppressWarnings("unchecked")
        private static Activity start(Intent intent) {
            try {
                // The class name comes from the intent's component; an intent without one makes
                // getComponent() return null and this line throw.
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                return Robolectric.buildActivity(type, intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static DialogFragment sheet(HostActivity host) {
            // Null until the SDK has added a fragment under this tag; a fragment under the tag
            // that is not a DialogFragment fails the cast.
            return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("bottomsheetTag");
        }

        private static void printTexts(View view) {
            // isShown also checks ancestors, so a hidden view prunes its whole subtree.
            if (!view.isShown()) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }

        /** Lets the screen's own requests answer and its views lay out. */
        private static void settle() {
            // Runs for a fixed 3 seconds of wall time, whether or not work remains.
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                idle();
            }
        }

        private static void waitFor(BooleanSupplier condition, String what) {
            // The condition is tested before each idle, so one that already holds returns at once;
            // otherwise it is given up after 20 seconds.
            long end = System.currentTimeMillis() + 20000;
            while (!condition.getAsBoolean()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("no " + what + " came up; is the stand-in gateway running at "
                            + System.getProperty("b24.gateway.url") + "?");
                }
                idle();
            }
        }

        private static void idle() {
            // Runs the main-looper tasks that are due. Replies arrive on network threads and are
            // posted to the main looper, so the sleep gives them time and the next idle delivers
            // them.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        }
    }
}
