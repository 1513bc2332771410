/*
 * Shows the mall's top-level categories in a grid and routes a tap to the next screen. The
 * categories are read from the database once in onCreate. The same list feeds both the adapter and
 * the click handler, so a grid position is also an index into cat_list. The name of the tapped
 * category decides the screen: Shopping opens Sub_Home, Parking opens CarParking, and anything
 * else opens StoreCategory. The logout button hands the whole sign-out to the session manager.
 */
package dcs.raj.shoppingmall;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Home screen: a grid of the categories stored in Master_table. "Shopping" opens its
 * subcategories, "Parking" opens CarParking and every other category opens StoreCategory.
 */
public class HomeCategory extends AppCompatActivity {
    ShoppingDbhandler dBhandler;
    TDSessionManager sessionManager;
    GridView home_grid;
    Button logout;
    /**
     * The click listener reads names from this list. It must stay the same instance the adapter
     * shows, or a tapped position would name the wrong category.
     */
    ArrayList<Master_B> cat_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_category);
        dBhandler = new ShoppingDbhandler(getApplicationContext());
        sessionManager = new TDSessionManager(getApplicationContext());
        home_grid = findViewById(R.id.home_grid);
        logout = findViewById(R.id.but_logout);
        // The categories are read once and never reloaded. Changes to the table show up only when
        // the activity is created again.
        cat_list = dBhandler.SelectCategory();
        home_grid.setAdapter(new Home_adapter(getApplicationContext(), cat_list));
        home_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String cat_name = cat_list.get(position).getCat_name();
                Intent intent;
                // The match is exact and case-sensitive. Only the Shopping route passes
                // "Categoryname", which Sub_Home uses as its title and query.
                if (cat_name.equals("Shopping")) {
                    intent = new Intent(HomeCategory.this, Sub_Home.class);
                    intent.putExtra("Categoryname", cat_name);
                } else if (cat_name.equals("Parking")) {
                    intent = new Intent(HomeCategory.this, CarParking.class);
                } else {
                    intent = new Intent(HomeCategory.this, StoreCategory.class);
                }
                startActivity(intent);
            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.chkLogout();
            }
        });
    }

    /**
     * Reads straight from the list it is given; nothing is copied or cached.
     */
    class Home_adapter extends BaseAdapter {
        Context ctx;
        ArrayList<Master_B> home_list;

        public Home_adapter(Context ctx, ArrayList<Master_B> home_list) {
            this.ctx = ctx;
            this.home_list = home_list;
        }

        @Override
        public int getCount() {
            return home_list.size();
        }

        @Override
        public Object getItem(int position) {
            return home_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id of their own, so the position is used as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled tile is reused and inflated only when none is offered. Name and image are
            // reset every time, so no value from the old row survives.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.sub_home_items, null);
            }
            TextView textView = convertView.findViewById(R.id.sub_cat_name);
            ImageView imageView = convertView.findViewById(R.id.sub_cat_image);
            byte[] outImage = home_list.get(position).getCat_img();
            textView.setText(home_list.get(position).getCat_name());
            // The stored image bytes are decoded again on each getView call, with no bitmap cache.
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(outImage, 0, outImage.length));
            return convertView;
        }
    }
}
