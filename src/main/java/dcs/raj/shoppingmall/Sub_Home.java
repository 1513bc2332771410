/*
 * Lists the subcategories of one category in a grid. The category name arrives as the Categoryname
 * extra, sets the title and is passed to ShoppingDbhandler.SelectSubCategory. Each returned bean's
 * subcategory name and stored image bytes fill one grid cell. Tapping a cell's image opens
 * Sub_Home_Items with that subcategory and the category name and closes this screen, while back
 * goes to HomeCategory.
 */
package dcs.raj.shoppingmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class Sub_Home extends Activity {
    ShoppingDbhandler dBhandler;
    String cat_int_name;
    String sub_item_nm;
    GridView sup_home_grid;
    ArrayList<Master_B> sub_cat_list;
    TextView tv_sub_item_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub__home);
        dBhandler = new ShoppingDbhandler(getApplicationContext());
        sup_home_grid=findViewById(R.id.sub_home_list);
        tv_sub_item_title=findViewById(R.id.tv_sub_item_title);
        // A missing or empty extra leaves cat_int_name null; the title then shows nothing, and the
        // query searches for the text null, which normally yields an empty list.
        if (getIntent().getStringExtra("Categoryname") != null && !getIntent().getStringExtra("Categoryname").isEmpty()) {
            cat_int_name = getIntent().getStringExtra("Categoryname");
            Log.d("UserID", cat_int_name);
        }
        tv_sub_item_title.setText(cat_int_name);
        sub_cat_list=dBhandler.SelectSubCategory(cat_int_name);
        Log.d("Sub_list ", sub_cat_list.toString());
        // With no rows no adapter is set, so the grid stays empty.
        if(sub_cat_list.size()>0) {
            sub_Home_a sub_home = new sub_Home_a(getApplicationContext(), R.layout.sub_home_items, sub_cat_list);
            sup_home_grid.setAdapter(sub_home);
        }
    }

    /**
     * Adapter over the subcategory beans; each cell shows the name and, when bytes are stored, the
     * decoded bitmap.
     */
    public class sub_Home_a extends BaseAdapter {
        String sub_cat_key;
        ArrayList<Master_B> sub__list = new ArrayList<>();

        ArrayList<Master_B> itm_list = new ArrayList<>();
        HashMap<String, String> sub_cat_map;
        HashMap<String, String> shop_map;
        private Context contect;
        int clickval = 0;
        public sub_Home_a(Context c, int id, ArrayList<Master_B> home_list_) {
            contect = c;
            sub__list = home_list_;
        }

        @Override
        public int getCount() {
            return sub__list.size();
        }

        @Override
        public Object getItem(int position) {
            return sub__list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) contect.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.sub_home_items, null);
            }
            final TextView textView = convertView.findViewById(R.id.sub_cat_name);
            final ImageView imageView = convertView.findViewById(R.id.sub_cat_image);
            textView.setText(sub__list.get(position).getSubname());
            byte[] outImage=sub__list.get(position).getSubimg();
            // BitmapFactory decodes the stored bytes; if they are not in a format it can read,
            // decodeStream returns null and setImageBitmap(null) clears the image.
            if(outImage!=null) {
                ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
                Bitmap theImage = BitmapFactory.decodeStream(imageStream);
                imageView.setImageBitmap(theImage);
            }
            // Only the image takes clicks. A new listener replaces the old one each time the cell
            // is bound, so a reused cell always opens its current subcategory.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(Sub_Home.this, Sub_Home_Items.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The name is read from the TextView at click time, and that TextView holds
                    // this position's subcategory name set above.
                    intent.putExtra("item_subCate", textView.getText().toString());
                    // The category is forwarded so Sub_Home_Items can pass it back when returning
                    // here, which lets this screen rebuild the same grid.
                    intent.putExtra("Categoryname", cat_int_name);
                    startActivity(intent);
                    // finish removes this screen, so coming back to it means a fresh launch from
                    // the back handler of Sub_Home_Items.
                    finish();
                }
            });
            return convertView;
        }
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Sub_Home.this, HomeCategory.class);
        // CLEAR_TOP brings an existing HomeCategory in this task to the front and removes the
        // activities above it; otherwise a new one is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
