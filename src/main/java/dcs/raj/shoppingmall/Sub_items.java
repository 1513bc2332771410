/*
 * Lists shop rows from the database under a title passed in by the launching screen. onCreate
 * reads two optional string extras: "item_list" sets the title, and "Subcat_item" is kept for
 * later. It then loads rows through ShoppingDbhandler.select_shop_list and binds them with the
 * inner adapter. Each row's Route button starts Route with the kept subcategory value and closes
 * this screen, and the back key opens HomeCategory.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public class Sub_items extends Activity
{
	TextView tv_item_des_title;
	ListView lv_item_des;
	String item_name;
	ShoppingDbhandler dBhandler;
	ArrayList<Shop_B> item_list;
	String sub_cat_itm;
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_items);

		dBhandler = new ShoppingDbhandler(getApplicationContext());
		tv_item_des_title = findViewById(R.id.tv_item_des_title);
		lv_item_des = findViewById(R.id.lv_item_des);

		// If this extra is absent or empty, item_name stays null, so the title below gets null
		// text and nothing is logged.
		if (getIntent().getStringExtra("item_list") != null && !getIntent().getStringExtra("item_list").isEmpty())
		{
			item_name = getIntent().getStringExtra("item_list");
			Log.d("item_name", item_name);
		}
		
		// sub_cat_itm stays null unless this extra is present and non-empty, and the Route button
		// later forwards it unchanged.
		if (getIntent().getStringExtra("Subcat_item") != null && !getIntent().getStringExtra("Subcat_item").isEmpty())
		{
			sub_cat_itm = getIntent().getStringExtra("Subcat_item");
			Log.d("sub_item_name", sub_cat_itm);
		}
		
			tv_item_des_title.setText(item_name);

			// The list is filled from select_shop_list alone, and neither extra is passed to it.
			// With zero rows no adapter is set, so the ListView stays empty.
			item_list = dBhandler.select_shop_list();
			if (item_list.size() > 0)
			{
				item_adap sub_home = new item_adap(item_list, getApplicationContext(), R.layout.sub_items_list);
				lv_item_des.setAdapter(sub_home);
			}
	}

	/**
	 * Adapter over the Shop_B list whose positions map straight onto list indexes, so getItemId
	 * returns the position itself.
	 */
	public class item_adap extends BaseAdapter
	{
		ArrayList<Shop_B> arr_item_list = new ArrayList<Shop_B>();
		Context context;

		public item_adap(ArrayList<Shop_B> arr_item_list, Context context, int Layout)
		{
			this.arr_item_list = arr_item_list;
			this.context = context;

		}

		@Override
		public int getCount()
		{
			return arr_item_list.size();
		}

		@Override
		public Object getItem(int position)
		{
			return arr_item_list.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Only a null convertView is inflated, and a recycled row is reused. The view lookups
			// below run on every call either way.
			if (convertView == null)
			{
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.sub_items_list, null);
			}
			ImageView sub_item_image = convertView.findViewById(R.id.sub_item_image);
			TextView sub_item_name = convertView.findViewById(R.id.sub_item_name);
			TextView sub_item_des = convertView.findViewById(R.id.sub_item_des);
			TextView floor_no = convertView.findViewById(R.id.floor_no);
			TextView shop_no = convertView.findViewById(R.id.shop_no);
			Button route = convertView.findViewById(R.id.route);
			

			byte[] outImage = arr_item_list.get(position).getShopimge();

			// With null bytes no bitmap is set here. Otherwise BitmapFactory decodes the stored
			// bytes into the row image.
			if (outImage != null)
			{
				ByteArrayInputStream imageStream = new ByteArrayInputStream(outImage);
				Bitmap theImage = BitmapFactory.decodeStream(imageStream);
				sub_item_image.setImageBitmap(theImage);
			}

			sub_item_name.setText(arr_item_list.get(position).getShopname());
			sub_item_des.setText(arr_item_list.get(position).getDescription());
			floor_no.setText(arr_item_list.get(position).getFloorno());
			shop_no.setText(arr_item_list.get(position).getShopno());

			route.setText("Route");
			// A new listener is attached each time the row is bound. Every row forwards the same
			// sub_cat_itm rather than a value from its own Shop_B.
			route.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Intent in=new Intent(Sub_items.this,Route.class);
					in.putExtra("Sub_Item_name", sub_cat_itm);
					in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(in);
					// Finishing after the start removes this screen, so going back from Route does
					// not return here.
					finish();
				}
			});
			return convertView;
		}

	}
	
	@Override
	public void onBackPressed()
	{
		// With CLEAR_TOP, any activities above an existing HomeCategory in the task are removed
		// and that instance is brought forward.
		Intent in=new Intent(Sub_items.this,HomeCategory.class);
		in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		finish();
	}
}
