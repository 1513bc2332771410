/*
 * Shows a fixed grid of 31 store category labels, built in onCreate and bound through an inner
 * BaseAdapter that inflates one label cell per entry. Tapping any cell opens Services and closes
 * this screen, whichever cell was tapped. Pressing back opens HomeCategory instead of returning to
 * the previous screen.
 */
package dcs.raj.shoppingmall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class StoreCategory extends AppCompatActivity {
    GridView store_grid;
    /**
     * The order of these adds is the order of the cells in the grid, since the adapter maps each
     * position straight to a list index.
     */
    ArrayList<String> store_list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_category);
        store_grid=findViewById(R.id.store_grid);
        store_list.add("Cafes");
        store_list.add("Restaurants");
        store_list.add("Fashion for Women");
        store_list.add("Fashion for Children");
        store_list.add("Cosmetics & Perfumes");
        store_list.add("Shoes & Bags");
        store_list.add("Watches & Pens");
        store_list.add("Luggage & Leather");
        store_list.add("Hotels");
        store_list.add("Antiques & Souvenir");
        store_list.add("Tailors & Textiles");
        store_list.add("Household Items");
        store_list.add("Books & Stationary");
        store_list.add("Sportswear & Gear");
        store_list.add("Department Stores");
        store_list.add("Clinics & Pharmacies");
        store_list.add("Fast Food");
        store_list.add("Cakes & Creameries");
        store_list.add("Fashion for Men");
        store_list.add("Fashion Accessories");
        store_list.add("Jewellery");
        store_list.add("Optics & Sunglasses");
        store_list.add("Electronics");
        store_list.add("Supermarkets");
        store_list.add("Featured Offers");
        store_list.add("Entertainment");
        store_list.add("Toys & Gifts");
        store_list.add("Photography");
        store_list.add("Salon & Fitness");
        store_list.add("Banks & Exchanges");
        store_list.add("Petrol Stations");
        // The application context is handed to the adapter, which uses it only to get the layout
        // inflater.
        Store_cat_adapter store = new Store_cat_adapter(getApplicationContext(), R.layout.storecategory, store_list);
        store_grid.setAdapter(store);
        LinearLayout layout=findViewById(R.id.store_cat);
        store_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StoreCategory.this, Services.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Calling finish after startActivity removes this screen, so it is not left
                // underneath Services.
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back is replaced by an explicit launch of HomeCategory followed by finish, so this
        // screen is not kept.
        Intent in = new Intent(StoreCategory.this, HomeCategory.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        finish();
    }
    /**
     * Serves the string list to the grid; item ids are simply positions.
     */
    class Store_cat_adapter extends BaseAdapter {
        ArrayList<String> str_list = new ArrayList<String>();
        Context ctx;
        public Store_cat_adapter(Context ctx, int storecategory, ArrayList<String> store_list) {
            this.ctx = ctx;
            // Keeps the activity's own list reference rather than a copy, so the adapter reads
            // store_list directly.
            this.str_list = store_list;
        }
        @Override
        public int getCount() {
            return str_list.size();
        }
        @Override
        public Object getItem(int position) {
            return str_list.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views that scroll off screen come back as convertView and are reused; a new cell is
            // inflated only when none is offered.
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater)
                        ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.storecategory, null);
            }
            TextView text_storename = convertView.findViewById(R.id.text_storename);
            // The label is set on every call because a reused cell still shows the text of its
            // previous position.
            text_storename.setText(str_list.get(position));
            return convertView;
        }
    }
}
