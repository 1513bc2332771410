/*
 * Covers the non-shopping screens. It checks the store-type grid, the Services to Shopimage to
 * CarParking chain, and the booking dialog. It also checks that Back from each screen starts
 * HomeCategory. None of these tests logs in first.
 */
package dcs.raj.shoppingmall;

import static dcs.raj.shoppingmall.Screens.next;
import static dcs.raj.shoppingmall.Screens.open;
import static dcs.raj.shoppingmall.Screens.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void storeCategoryShowsTheStoreTypesAndATapOpensServices() throws Exception {
        StoreCategory stores = open(new Intent(app, StoreCategory.class));
        GridView grid = stores.findViewById(R.id.store_grid);
        // The grid has 31 store types, with Petrol Stations last at index 30.
        assertEquals(31, grid.getCount());
        View last = grid.getAdapter().getView(30, null, grid);
        assertEquals("Petrol Stations", ((TextView) last.findViewById(R.id.text_storename)).getText().toString());

        grid.performItemClick(last, 30, 30);
        assertEquals(Services.class.getName(), screenOf(next(stores)));
        // Opening Services also finishes StoreCategory.
        assertTrue(stores.isFinishing());

        stores = open(new Intent(app, StoreCategory.class));
        stores.onBackPressed();
        assertEquals(HomeCategory.class.getName(), screenOf(next(stores)));
    }

    @Test
    public void servicesThenShopOpenCarParking() throws Exception {
        Services services = open(new Intent(app, Services.class));
        services.findViewById(R.id.service_linear).performClick();
        // The click on service_linear starts Shopimage. The test opens whatever that intent names.
        Shopimage shop = open(next(services));

        shop.findViewById(R.id.shop_layut).performClick();
        assertEquals(CarParking.class.getName(), screenOf(next(shop)));
        assertTrue(shop.isFinishing());

        services.onBackPressed();
        assertEquals(HomeCategory.class.getName(), screenOf(next(services)));
    }

    @Test
    public void bookNowShowsTheBookingDetailUntilOk() throws Exception {
        CarParking parking = open(new Intent(app, CarParking.class));
        parking.findViewById(R.id.book_now).performClick();
        // The dialog is fetched from Robolectric's record of the last alert shown, because the
        // test holds no reference to it.
        AlertDialog booking = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(booking.isShowing());

        booking.findViewById(R.id.btn_ok).performClick();
        assertFalse(booking.isShowing());

        parking.onBackPressed();
        assertEquals(HomeCategory.class.getName(), screenOf(next(parking)));
    }
}
