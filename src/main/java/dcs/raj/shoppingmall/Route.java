/*
 * Shows the route screen and logs the "Sub_Item_name" extra when the starting intent carries a
 * non-empty one; pressing back returns to HomeCategory.
 */
package dcs.raj.shoppingmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

public class Route extends AppCompatActivity {
    String sub_cat_itm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oute);
        // The empty check matters because an empty string would pass a null-only check and be
        // logged as a blank name.
        if (getIntent().getStringExtra("Sub_Item_name") != null && !getIntent().getStringExtra("Sub_Item_name").isEmpty()){
            sub_cat_itm = getIntent().getStringExtra("Sub_Item_name");
            Log.d("sub_item_name", sub_cat_itm);

        }
    }
    @Override
    public void onBackPressed() {
        Intent in = new Intent(Route.this,HomeCategory.class);
        startActivity(in);
        finish();
    }
}
