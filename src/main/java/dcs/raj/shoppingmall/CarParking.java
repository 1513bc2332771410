/*
 * Shows the car parking screen, where the book button opens a booking-detail dialog that only its
 * own OK button can close. Pressing back always returns to HomeCategory as a new task and finishes
 * this screen.
 */
package dcs.raj.shoppingmall;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class CarParking extends AppCompatActivity {
    Button book_now;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_parking);
        // The lookup must come after setContentView; before it, findViewById has no layout to
        // search.
        book_now     = findViewById(R.id.book_now);
        book_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder alert_2 = new AlertDialog.Builder(CarParking.this);
                // The layout is inflated fresh on every tap, so each booking dialog gets its own
                // views and OK button.
                View dialogView_2 = getLayoutInflater().inflate(R.layout.activity_booking_detail,null);
                alert_2.setView(dialogView_2);
                // With cancelable off, back and outside touches are ignored, so btn_ok is the only
                // way out.
                alert_2.setCancelable(false);
                Button    btn_ok =  dialogView_2.findViewById(R.id.btn_ok);

                // The dialog is created before the OK listener is set because that listener has to
                // capture it to dismiss it.
                final AlertDialog alertDialog_2  = alert_2.create();

                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       alertDialog_2.dismiss();
                    }
                });
                alertDialog_2.show();

            }
        });
    }
    @Override
    public void onBackPressed() {
        Intent in = new Intent(CarParking.this,HomeCategory.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        finish();
    }
}
