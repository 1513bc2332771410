/*
 * Shows the services screen. Tapping its layout opens Shopimage while this screen stays
 * underneath, and pressing back replaces it with HomeCategory.
 */
package dcs.raj.shoppingmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

public class Services extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        LinearLayout servic_next;
        servic_next = findViewById(R.id.service_linear);
        servic_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Services.this,Shopimage.class);
                // Because this screen is not finished here, back from Shopimage can return to it.
                // setFlags replaces any flags already on the intent.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
            }
        });
    }
    @Override
    public void onBackPressed() {
        Intent in = new Intent(Services.this,HomeCategory.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        finish();
    }
}
