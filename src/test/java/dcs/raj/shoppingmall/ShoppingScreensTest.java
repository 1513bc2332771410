/*
 * Walks the Shopping branch: subcategories, then their items, then the shops that sell an item,
 * then the route. It checks what each tap passes along and where Back leads. Every test logs in
 * first so the tables are seeded.
 */
package dcs.raj.shoppingmall;

import static dcs.raj.shoppingmall.Screens.login;
import static dcs.raj.shoppingmall.Screens.next;
import static dcs.raj.shoppingmall.Screens.open;
import static dcs.raj.shoppingmall.Screens.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShoppingScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, because the lists read tables that only login fills.
     */
    @Before
    public void logIn() throws Exception {
        login("Ravi", "9876543210");
    }

    private static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void subHomeShowsShoppingsSubcategoriesAndAnImageTapOpensItsItems() throws Exception {
        Sub_Home subHome = open(new Intent(app, Sub_Home.class).putExtra("Categoryname", "Shopping"));
        assertEquals("Shopping", ((TextView) subHome.findViewById(R.id.tv_sub_item_title)).getText().toString());
        AdapterView<?> grid = subHome.findViewById(R.id.sub_home_list);
        assertEquals(11, grid.getCount());
        View clothing = row(grid, 0);
        assertEquals("Clothing", text(clothing, R.id.sub_cat_name));
        assertNotNull(((ImageView) row(grid, 10).findViewById(R.id.sub_cat_image)).getDrawable());

        // The click listener sits on the tile's image, not on the grid item. It starts
        // Sub_Home_Items with the subcategory and category, then finishes Sub_Home.
        clothing.findViewById(R.id.sub_cat_image).performClick();
        Intent items = next(subHome);
        assertEquals(Sub_Home_Items.class.getName(), screenOf(items));
        assertEquals("Clothing", items.getStringExtra("item_subCate"));
        assertEquals("Shopping", items.getStringExtra("Categoryname"));
        assertTrue(subHome.isFinishing());

        subHome = open(new Intent(app, Sub_Home.class).putExtra("Categoryname", "Shopping"));
        subHome.onBackPressed();
        assertEquals(HomeCategory.class.getName(), screenOf(next(subHome)));
    }

    @Test
    public void subHomeItemsListsTheItemsAndOpensTheirShops() throws Exception {
        Sub_Home_Items items = open(new Intent(app, Sub_Home_Items.class)
                .putExtra("item_subCate", "Clothing").putExtra("Categoryname", "Shopping"));
        assertEquals("Clothing", ((TextView) items.findViewById(R.id.tv_item_title)).getText().toString());
        AdapterView<?> list = items.findViewById(R.id.lv_item);
        assertEquals(10, list.getCount());
        View first = row(list, 0);
        assertEquals("Mens casual wear", text(first, R.id.tv_items));

        // Tapping the item name passes only item_list. Tapping the arrow also passes Subcat_item.
        first.findViewById(R.id.tv_items).performClick();
        Intent shops = next(items);
        assertEquals(Sub_items.class.getName(), screenOf(shops));
        assertEquals("Mens casual wear", shops.getStringExtra("item_list"));
        assertTrue(!shops.hasExtra("Subcat_item"));

        first.findViewById(R.id.item_arrow).performClick();
        shops = next(items);
        assertEquals("Mens casual wear", shops.getStringExtra("item_list"));
        assertTrue(shops.hasExtra("Subcat_item"));

        // Back from the item list reopens Sub_Home with Categoryname set again. The reopened
        // screen shows the 11 Shopping subcategories, not an empty list.
        items.onBackPressed();
        Intent back = next(items);
        assertEquals(Sub_Home.class.getName(), screenOf(back));
        Sub_Home subHome = open(back);
        assertEquals("Shopping", ((TextView) subHome.findViewById(R.id.tv_sub_item_title)).getText().toString());
        assertEquals(11, ((AdapterView<?>) subHome.findViewById(R.id.sub_home_list)).getCount());
    }

    @Test
    public void subItemsShowsEveryShopAndRouteOpensTheRouteScreen() throws Exception {
        Sub_items shops = open(new Intent(app, Sub_items.class)
                .putExtra("item_list", "Mens casual wear").putExtra("Subcat_item", "Clothing"));
        assertEquals("Mens casual wear", ((TextView) shops.findViewById(R.id.tv_item_des_title)).getText().toString());
        AdapterView<?> list = shops.findViewById(R.id.lv_item_des);
        assertEquals(5, list.getCount());
        View second = row(list, 1);
        assertEquals("Traffic", text(second, R.id.sub_item_name));
        assertEquals("Phants & jeans Available", text(second, R.id.sub_item_des));
        // The floor text keeps its trailing space, so the expected string must match exactly.
        assertEquals("Floor No :2 ", text(second, R.id.floor_no));
        assertEquals("Shop No: S16", text(second, R.id.shop_no));
        assertNotNull(((ImageView) second.findViewById(R.id.sub_item_image)).getDrawable());

        second.findViewById(R.id.route).performClick();
        Intent route = next(shops);
        assertEquals(Route.class.getName(), screenOf(route));
        // Route receives the Subcat_item value under the key Sub_Item_name.
        assertEquals("Clothing", route.getStringExtra("Sub_Item_name"));

        Route routeScreen = open(route);
        routeScreen.onBackPressed();
        assertEquals(HomeCategory.class.getName(), screenOf(next(routeScreen)));

        // Opened with no extras at all, Sub_items still builds, and Back still leads home.
        shops = open(new Intent(app, Sub_items.class));
        shops.onBackPressed();
        assertEquals(HomeCategory.class.getName(), screenOf(next(shops)));
    }
}
