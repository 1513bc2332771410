/*
 * Tests the session store and the database helpers directly, without opening screens. The session
 * test shows that values survive into a new TDSessionManager and that ckeckLogin starts
 * HomeCategory only when nobody is logged in. The database test compares updates before and after
 * login has seeded the tables, then checks that onUpgrade leaves the category table empty.
 */
package dcs.raj.shoppingmall;

import static dcs.raj.shoppingmall.Screens.login;
import static dcs.raj.shoppingmall.Screens.screenOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionAndMasterDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sessionKeepsTheUserAndStatusesAndCheckLoginSendsOnlyAGuestHome() {
        TDSessionManager session = new TDSessionManager(app);
        assertFalse(session.is_loggedinM());
        HashMap<String, String> details = session.getKeyDetails();
        // A fresh session still reports all four keys, each mapped to null.
        assertEquals(4, details.size());
        assertTrue(details.containsKey(TDSessionManager.cusname));
        assertNull(details.get(TDSessionManager.cusname));
        // Nobody is logged in yet, so ckeckLogin starts HomeCategory.
        session.ckeckLogin();
        assertEquals(HomeCategory.class.getName(), screenOf(shadowOf(app).getNextStartedActivity()));

        session.createSessioncus("Ravi", "9876543210");
        session.check_statues("1");
        session.check_subcatstatues("2");
        // A second instance reads the same stored preferences, which shows the values were saved
        // rather than held in the first object.
        TDSessionManager reread = new TDSessionManager(app);
        assertEquals("Ravi", reread.getCusname());
        assertEquals("9876543210", reread.getMobile());
        assertEquals("1", reread.getCchkstaus());
        assertEquals("2", reread.getCchkSubcatstaus());
        details = reread.getKeyDetails();
        assertEquals("Ravi", details.get(TDSessionManager.cusname));
        assertEquals("9876543210", details.get(TDSessionManager.mobile));
        assertEquals("1", details.get(TDSessionManager.chkstatus));
        assertEquals("2", details.get(TDSessionManager.chkSubstatus));
        assertTrue(reread.is_loggedinM());
        reread.ckeckLogin();
        // Once logged in, ckeckLogin starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void updateSubcatChangesOnlyShoppingRowsAndUpdateItemOnlyTheNamedItem() throws Exception {
        ShoppingDbhandler db = new ShoppingDbhandler(app);
        // Before login the tables are empty, so both updates match no row and return false.
        assertFalse(db.UpdateSubcat("Toys", new byte[] {1}));
        assertFalse(db.UpdateItem("Mens casual wear", "Dolls"));

        login("Ravi", "9876543210");
        assertEquals(10, db.SelectItem("Clothing").size());
        assertEquals("Mens casual wear", db.SelectItem("Clothing").get(0).getItemname());
        assertEquals(1, db.SelectItem("Pet stuff").size());
        assertEquals(0, db.SelectSubCategory("Restaurant").size());

        // Before this update, Clothing has 10 items and Pet stuff has 1. Afterwards Clothing has
        // none and Toys has 44, and the first Shopping subcategory carries the new image bytes.
        // The category table still has its 9 rows.
        assertTrue(db.UpdateSubcat("Toys", new byte[] {1, 2}));
        assertEquals(0, db.SelectItem("Clothing").size());
        assertEquals(44, db.SelectItem("Toys").size());
        assertArrayEquals(new byte[] {1, 2}, db.SelectSubCategory("Shopping").get(0).getSubimg());
        assertEquals(9, db.SelectCategory().size());

        // Only the first Toys item is renamed. The second item keeps its name.
        assertTrue(db.UpdateItem("Mens casual wear", "Dolls"));
        assertEquals("Dolls", db.SelectItem("Toys").get(0).getItemname());
        assertEquals("Womens formal wear", db.SelectItem("Toys").get(1).getItemname());

        // Calling onUpgrade by hand from version 1 to 2 leaves no categories behind.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, db.SelectCategory().size());
    }
}
