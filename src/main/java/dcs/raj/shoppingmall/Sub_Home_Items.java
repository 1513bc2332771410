/*
 * Lists the items of one subcategory. The subcategory name comes from the item_subCate extra or,
 * when present, from Sub_Item_name. It sets the title and is passed to
 * ShoppingDbhandler.SelectSubCategory_item, and each returned bean's item name becomes one row.
 * Tapping a row's text or its arrow opens Sub_items with that item name, and back relaunches
 * Sub_Home with the subcategory and the category name this screen received.
 */
package dcs.raj.shoppingmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Sub_Home_Items extends Activity {
    ShoppingDbhandler dBhandler;
    ArrayList<Master_B> sub_item_list;
    String sub_item_name,cat_nme;
    ListView lv_item;
    TextView tv_item_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub__home__items);
        dBhandler = new ShoppingDbhandler(getApplicationContext());
        lv_item=findViewById(R.id.lv_item);
        tv_item_title=findViewById(R.id.tv_item_title);
        if (getIntent().getStringExtra("item_subCate") != null && !getIntent().getStringExtra("item_subCate").isEmpty()) {
            sub_item_name = getIntent().getStringExtra("item_subCate");
            Log.d("UserID", sub_item_name);
        }
        // This check runs after item_subCate, so when both extras are present Sub_Item_name wins.
        // It also fills cat_nme, which otherwise stays null.
        if (getIntent().getStringExtra("Sub_Item_name") != null && !getIntent().getStringExtra("Sub_Item_name").isEmpty()) {
            cat_nme=getIntent().getStringExtra("Sub_Item_name");
            sub_item_name = getIntent().getStringExtra("Sub_Item_name");
            Log.d("item_nameeee", sub_item_name);
        }
        // If neither extra is present, sub_item_name stays null, the title shows nothing and the
        // query looks up the text null.
        tv_item_title.setText(sub_item_name);
        sub_item_list=dBhandler.SelectSubCategory_item(sub_item_name);
        Log.d("Sub_list ", sub_item_list.toString());
        // With no items no adapter is set, so the list stays empty.
        if(sub_item_list.size()>0) {
            sub_item sub_home = new sub_item(getApplicationContext(), R.layout.sub_home_items_adap, sub_item_list);
            lv_item.setAdapter(sub_home);
        }
    }

    public class sub_item extends BaseAdapter {
        Context context;
        ArrayList<Master_B> arr_sub_item = new ArrayList<>();
        public sub_item(Context c,int id,ArrayList<Master_B> arr_sub_item)
        {
            context=c;
            this.arr_sub_item=arr_sub_item;
        }
        @Override
        public int getCount() {
            return arr_sub_item.size();
        }

        @Override
        public Object getItem(int position) {
            return arr_sub_item.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView==null)
            {
                LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView=inflater.inflate(R.layout.sub_home_items_adap,null);
            }
            // Declared final so both click listeners can read the name shown in this row at the
            // moment it is clicked.
            final TextView tv_items=convertView.findViewById(R.id.tv_items);
            ImageView item_arrow=convertView.findViewById(R.id.item_arrow);
            tv_items.setText(arr_sub_item.get(position).getItemname());
            // The text click sends only the item name, while the arrow click below also sends
            // cat_nme as Subcat_item, so the two taps can open Sub_items with different extras.
            tv_items.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Sub_Home_Items.this, Sub_items.class);
                    intent.putExtra("item_list", tv_items.getText().toString());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Unlike the back handler, this path does not finish this screen after
                    // launching Sub_items.
                    startActivity(intent);
                }
            });
            item_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Sub_Home_Items.this, Sub_items.class);
                    intent.putExtra("item_list", tv_items.getText().toString());
                    intent.putExtra("Subcat_item",cat_nme);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Sub_Home_Items.this, Sub_Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("item_subCate",sub_item_name);
        // Sub_Home rebuilds its grid from Categoryname, so the category received from it is handed
        // back. If this screen was opened without one, Sub_Home gets null and normally shows an
        // empty grid.
        intent.putExtra("Categoryname",getIntent().getStringExtra("Categoryname"));
        startActivity(intent);
        finish();
    }
}
