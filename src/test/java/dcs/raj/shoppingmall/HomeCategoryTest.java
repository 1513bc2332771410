/*
 * Drives the home screen after a real login, so the categories come from the data that login
 * seeds. One test checks the tiles and where each tap goes. The other checks logout: it clears the
 * stored preferences, starts HomeCategory in a new task and asks the process to exit with status
 * 0.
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
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeCategoryTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Finds a tile by its label rather than by position. It clicks that tile and returns the
     * intent the click started. If no tile has that label it fails.
     */
    private static Intent tap(HomeCategory home, String category) {
        GridView grid = home.findViewById(R.id.home_grid);
        for (int i = 0; i < grid.getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (((TextView) tile.findViewById(R.id.sub_cat_name)).getText().toString().equals(category)) {
                // The tile's index is passed as both position and id, the same as the adapter's
                // getItemId.
                grid.performItemClick(tile, i, i);
                return next(home);
            }
        }
        throw new AssertionError("no tile " + category);
    }

    @Test
    public void homeShowsTheStoredCategoriesAndEachTapOpensItsScreen() throws Exception {
        HomeCategory home = open(next(login("Ravi", "9876543210")));

        GridView grid = home.findViewById(R.id.home_grid);
        // The login seeds nine categories, and the ninth, at index 8, is Parking.
        assertEquals(9, grid.getCount());
        View tile = grid.getAdapter().getView(8, null, grid);
        assertEquals("Parking", ((TextView) tile.findViewById(R.id.sub_cat_name)).getText().toString());
        assertNotNull(((ImageView) tile.findViewById(R.id.sub_cat_image)).getDrawable());

        Intent shopping = tap(home, "Shopping");
        assertEquals(Sub_Home.class.getName(), screenOf(shopping));
        assertEquals("Shopping", shopping.getStringExtra("Categoryname"));
        assertEquals(CarParking.class.getName(), screenOf(tap(home, "Parking")));
        assertEquals(StoreCategory.class.getName(), screenOf(tap(home, "Restaurant")));
    }

    @Test
    public void logoutClearsTheSessionRestartsHomeAndEndsTheProcess() throws Exception {
        HomeCategory home = open(next(login("Ravi", "9876543210")));
        // This security manager allows every permission except exit. That turns the process exit
        // inside chkLogout into a SecurityException, so the test JVM keeps running and can inspect
        // what happened.
        SecurityManager refuseExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(refuseExit);
        try {
            home.findViewById(R.id.but_logout).performClick();
            fail("chkLogout did not end the process");
        } catch (SecurityException exit) {
            // Status 0 shows that the exit was requested as a normal shutdown.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The security manager is removed in finally, so later tests can run even when this
            // one fails.
            System.setSecurityManager(null);
        }

        assertTrue(app.getSharedPreferences("My_Preferences", Context.MODE_PRIVATE).getAll().isEmpty());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeCategory.class.getName(), screenOf(restart));
        // The restart comes from the application context, which needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Welcome welcome = open(new Intent(app, Welcome.class));
        // After logout, Welcome no longer jumps home, which shows that the login status was
        // cleared with the rest of the preferences.
        assertNull(next(welcome));
        assertFalse(welcome.isFinishing());
    }
}
