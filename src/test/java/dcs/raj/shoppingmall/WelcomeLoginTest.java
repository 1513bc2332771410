/*
 * Covers the entry flow: the launcher opens Welcome, a horizontal fling opens Login, and a stored
 * status decides whether Welcome or Login skips straight to HomeCategory. A full login is checked
 * to store the user and session and to seed the categories, subcategories, items and shops.
 */
package dcs.raj.shoppingmall;

import static dcs.raj.shoppingmall.Screens.login;
import static dcs.raj.shoppingmall.Screens.next;
import static dcs.raj.shoppingmall.Screens.open;
import static dcs.raj.shoppingmall.Screens.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeLoginTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * A fling is built from down, move and up events, 40 ms apart in total, along the line y =
     * 400. From 400 to 50 it moves 350 pixels to the left.
     */
    private static void fling(Activity screen, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 400, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 400, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 400, 0));
    }

    @Test
    public void launcherOpensWelcomeAndAFlingEitherWayOpensLogin() throws Exception {
        Activity welcome = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(welcome instanceof Welcome);
        assertNull(next(welcome));

        // A right-to-left swipe shows the Welcome toast and starts Login.
        fling(welcome, 400, 50);
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
        assertEquals(Login.class.getName(), screenOf(next(welcome)));

        fling(welcome, 50, 400);
        assertEquals(Login.class.getName(), screenOf(next(welcome)));
        // Welcome stays open after starting Login.
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void welcomeGoesStraightHomeOnlyWhenStatusIsOne() throws Exception {
        TDSessionManager session = new TDSessionManager(app);
        // Status "0" keeps Welcome in place; "1" sends it home and finishes it.
        session.check_statues("0");
        Welcome welcome = open(new Intent(app, Welcome.class));
        assertNull(next(welcome));

        session.check_statues("1");
        welcome = open(new Intent(app, Welcome.class));
        assertEquals(HomeCategory.class.getName(), screenOf(next(welcome)));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void loginRegistersTheUserSavesTheSessionSeedsTheMallAndOpensHome() throws Exception {
        Login login = login("Ravi", "9876543210");

        assertTrue(login.isFinishing());
        assertEquals(HomeCategory.class.getName(), screenOf(next(login)));

        ShoppingDbhandler db = new ShoppingDbhandler(app);
        // SelectUser matches on name and mobile together, so a wrong mobile finds no row.
        assertEquals(1, db.SelectUser("Ravi", "9876543210").size());
        assertEquals(0, db.SelectUser("Ravi", "1").size());

        TDSessionManager session = new TDSessionManager(app);
        assertEquals("Ravi", session.getCusname());
        assertEquals("9876543210", session.getMobile());
        assertEquals("1", session.getCchkstaus());
        assertTrue(session.is_loggedinM());

        ArrayList<String> names = new ArrayList<>();
        for (Master_B category : db.SelectCategory()) {
            names.add(category.getCat_name());
            assertNotNull(category.getCat_img());
        }
        // The Offers entry is stored with a trailing space, and the expected list includes it.
        assertEquals("[Shopping, Restaurant, Theatre, Games, Electronics, Furniture, Events, Offers , Parking]",
                names.toString());
        assertEquals(11, db.SelectSubCategory("Shopping").size());
        assertEquals(10, db.SelectSubCategory_item("Clothing").size());
        assertEquals(5, db.SelectSubCategory_item("Beauty").size());
        assertEquals(5, db.select_shop_list().size());
    }

    @Test
    public void loginOpenedWhileLoggedInGoesStraightHome() throws Exception {
        login("Ravi", "9876543210");

        // Once a user is logged in, Login skips its form, starts HomeCategory and finishes.
        Login again = open(new Intent(app, Login.class));
        assertEquals(HomeCategory.class.getName(), screenOf(next(again)));
        assertTrue(again.isFinishing());
    }
}
