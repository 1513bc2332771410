/*
 * Helpers that move through screens the way a user does. Login types its fields, presses the
 * button and pumps the main looper until the activity finishes. The other helpers read the intent
 * a screen started and open the activity it names, so each test follows the app's own navigation
 * rather than building screens by hand.
 */
package dcs.raj.shoppingmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;

/** Drives the screens as a user does: each screen is opened from the intent that the one before started. */
final class Screens {
    private Screens() {
    }

    /** Types a name and a mobile into Login, presses Login and waits for its background work to end. */
    static Login login(String name, String mobile) throws InterruptedException {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_user)).setText(name);
        ((EditText) login.findViewById(R.id.ed_password)).setText(mobile);
        login.findViewById(R.id.but_login).performClick();
        // Login's work runs in the background, so this waits up to 20 seconds for it to finish. If
        // the time runs out, the unfinished Login is returned and the caller's assertions fail.
        long end = System.currentTimeMillis() + 20000;
        while (!login.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Idling the main looper runs the callbacks the background work posted. Without it,
            // the activity would never reach finishing.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return login;
    }

    /** The intent that this screen started last, or null. */
    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen that an intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The activity class is looked up by the name in the intent's component. A wrong T at the
        // call site shows up as a ClassCastException on assignment.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
