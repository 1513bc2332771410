/*
 * Shows the shop image screen. Tapping its layout opens CarParking and finishes this screen, so
 * pressing back from parking never returns here.
 */
package dcs.raj.shoppingmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

public class Shopimage extends AppCompatActivity {
    LinearLayout shop_layut;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopimage);
        shop_layut = findViewById(R.id.shop_layut);
        shop_layut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Shopimage.this, CarParking.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

    }
}
