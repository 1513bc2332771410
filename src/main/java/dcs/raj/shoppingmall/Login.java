/*
 * Signs a user in and, after a successful sign-in, seeds the local database with the mall's
 * catalogue before opening HomeCategory. onCreate skips straight to HomeCategory when the session
 * manager already reports a login. Otherwise each tap on the login button runs Create_Async. Its
 * background step stores the typed credentials and then queries them back into user_arr.
 * onPostExecute then reads user_arr on the main thread to choose between saving the session plus
 * seeding the catalogue, and recording a failed status. Seeding builds three in-memory lists and
 * converts each drawable to PNG bytes so that every row written through dBhandler carries its
 * picture as a byte array.
 */
package dcs.raj.shoppingmall;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class Login extends AppCompatActivity {
    EditText username,password;
    Button login, register;
    TDSessionManager sessionManager;
    ShoppingDbhandler dBhandler;
    /**
     * This is replaced by the result of SelectUser in the background step; onPostExecute reads
     * only its size.
     */
    ArrayList<Register_B> user_arr = new ArrayList<>();
    /**
     * These lists are rebuilt on every successful login and are used only as input to the database
     * inserts.
     */
    ArrayList<Master_B> sub_list, itm_list, home_list;
    HashMap<String, String> cat_hash = new HashMap<>();
    SharedPreferences sharedPreferences;
    /**
     * True when the session manager says a user is already logged in; it is logged for debugging
     * and decides the early redirect.
     */
    boolean comp;
    ArrayList<Shopimage_B> shop_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        username = findViewById(R.id.ed_user);
        password = findViewById(R.id.ed_password);
        login   = findViewById(R.id.but_login);
        register = findViewById(R.id.but_reg);
        dBhandler = new ShoppingDbhandler(getApplicationContext());
        sessionManager = new TDSessionManager(getApplicationContext());
        sharedPreferences = getSharedPreferences("My_Preferences", MODE_PRIVATE);
        comp = sessionManager.is_loggedinM();
        Log.d("Comparisonvalue",String.valueOf(comp));
        // Once HomeCategory has been started and this activity finished, the login form is never
        // seen. The click listener below is still attached, but nothing can reach it.
        if (comp) {
            Intent intent = new Intent(Login.this, HomeCategory.class);
            startActivity(intent);
            Log.d("Comparisonvalue1",String.valueOf(comp));
            finish();

        }

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task object is made on every tap because an AsyncTask instance can be
                // executed only once.
                new Create_Async().execute();

            }
        });

    }
    /**
     * Runs in this order: a blocking progress dialog, then the register-and-select database work
     * off the main thread, then the branch that either seeds data and navigates or records
     * failure. Every path through onPostExecute dismisses the dialog.
     */
    class Create_Async extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;



        @Override
        protected void onPreExecute() {
            // The dialog is not cancelable, so the user cannot interact with the form until
            // onPostExecute dismisses it.
            progressDialog = new ProgressDialog(Login.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();

        }
        @Override
        protected String doInBackground(String... params) {

            dBhandler.insertRegister(new Register_B(username.getText().toString(),password.getText().toString()));
            // The result goes into the activity field rather than the return value, which is
            // always null, so onPostExecute reads user_arr instead of s.
            user_arr = dBhandler.SelectUser(username.getText().toString(),password.getText().toString());
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Any non-empty result counts as success; its contents are not examined.
            if (user_arr.size()>0){
                sessionManager.createSessioncus(username.getText().toString(),password.getText().toString());
                // The string "1" is recorded for a successful login; the failure branch records
                // "0".
                sessionManager.check_statues("1");
                // This counter is declared once for the whole seeding run, not once per category.
                // Only the very first Shopping item row carries the category image. In every
                // Shopping row after that, cat_image1 stays null.
                int cat_img_rows = 0;
                home_list = new ArrayList<>();
                // The two-argument (String, int) constructor fills cat_name and catim_int. The
                // loop below reads exactly those two fields through getCat_name and getCatim_int.
                home_list.add(new Master_B("Shopping",R.drawable.shopping));

                home_list.add(new Master_B("Restaurant",R.drawable.restaurent));
                home_list.add(new Master_B("Theatre",R.drawable.theatre));
                home_list.add(new Master_B("Games",R.drawable.game));
                home_list.add(new Master_B("Electronics",R.drawable.electroic));
                home_list.add(new Master_B("Furniture",R.drawable.furniture));
                home_list.add(new Master_B("Events",R.drawable.events));
                home_list.add(new Master_B("Offers ",R.drawable.offer));
                home_list.add(new Master_B("Parking",R.drawable.parkings));


                sub_list = new ArrayList<>();
                // The third argument "" is what selects the (subname, sub_imint, empty)
                // constructor. Without it, the (String, int) constructor would put the name into
                // cat_name, and getSubname and getSub_imint would return null and 0.
                sub_list.add(new Master_B("Clothing",R.drawable.scloth,""));
                sub_list.add(new Master_B("Jewellery",R.drawable.sjewellery,""));
                sub_list.add(new Master_B("Handbags & purses",R.drawable.sbags,""));
                sub_list.add(new Master_B("Footwear",R.drawable.sshoes,""));
                sub_list.add(new Master_B("Beauty",R.drawable.sbeauty,""));
                sub_list.add(new Master_B("Baby products",R.drawable.sbabyproducts,""));
                sub_list.add(new Master_B("Pet stuff",R.drawable.pet_shop,""));
                sub_list.add(new Master_B("Sports",R.drawable.ssports,""));
                sub_list.add(new Master_B("Furniture",R.drawable.furniture,""));
                sub_list.add(new Master_B("Kitchen ware",R.drawable.skitchen,""));
                sub_list.add(new Master_B("Electronics",R.drawable.electroic,""));


                shop_list = new ArrayList<>();
                shop_list.add(new Shopimage_B(R.drawable.shopone,"Your Choice","Floor No :1 ","Shop No: S15","Shirts available"));
                shop_list.add(new Shopimage_B(R.drawable.shoptwo,"Traffic","Floor No :2 ","Shop No: S16","Phants & jeans Available"));
                shop_list.add(new Shopimage_B(R.drawable.shopthri,"Fast Styles","Floor No :3 ","Shop No: S17","Dhothi's and Shirts available"));
                shop_list.add(new Shopimage_B(R.drawable.shopfour,"Nalli Sliks","Floor No :4 ","Shop No: S18","Kids wear Available"));
                shop_list.add(new Shopimage_B(R.drawable.shopone,"6th Avenue","Floor No :5 ","Shop No: S19","Kurthi & legins available"));
                // Each category drawable is decoded and re-encoded as PNG bytes. The quality value
                // 100 has no effect for PNG, which is lossless.
                for (int i=0; i<home_list.size();i++){
                    Bitmap yourcatImage = BitmapFactory.decodeResource(getApplicationContext().getResources(),home_list.get(i).getCatim_int());
                    ByteArrayOutputStream catstream = new ByteArrayOutputStream();
                    yourcatImage.compress(Bitmap.CompressFormat.PNG ,100, catstream);
                    byte[] catimageInByte = catstream.toByteArray();
                    Log.d("check","first");
                    // The comparison is exact and case-sensitive. Only the "Shopping" category is
                    // expanded into subcategory and item rows; every other name takes the
                    // single-row branch below.
                    if (home_list.get(i).getCat_name().equals("Shopping")){
                        Log.d("check","sec");
                        for (int j=0;j<sub_list.size();j++){
                            Log.d("check","third");
                            Bitmap yoursubImage = BitmapFactory.decodeResource(getApplicationContext().getResources(),sub_list.get(j).getSub_imint());
                            ByteArrayOutputStream substream = new ByteArrayOutputStream();
                            yoursubImage.compress(Bitmap.CompressFormat.PNG ,100, substream);
                            byte[] subimageInByte = substream.toByteArray();
                            // A fresh item list is made for each subcategory, so items from one
                            // subcategory never carry over into the next.
                            itm_list = new ArrayList<>();
                            // This counter is reset for each subcategory, so the first item row of
                            // every expanded subcategory carries that subcategory's image.
                            int subcat_img_rows =0;
                            // These names must match the sub_list entries above, ignoring case. A
                            // subcategory whose name matches none of them falls through to the
                            // single-row else branch.
                            if (sub_list.get(j).getSubname().equalsIgnoreCase("Clothing")){
                                itm_list.add(new Master_B("Mens casual wear"));
                                itm_list.add(new Master_B("Womens formal wear"));
                                itm_list.add(new Master_B("Mens formal wear"));
                                itm_list.add(new Master_B("Womens ethnic wear"));
                                itm_list.add(new Master_B("Mens ethnic wear"));
                                itm_list.add(new Master_B("Womens inner wear"));
                                itm_list.add(new Master_B("Mens inner wear"));
                                itm_list.add(new Master_B("Womens night wear"));
                                itm_list.add(new Master_B("Kids 0"));
                                itm_list.add(new Master_B("Baby clothes"));

                                // Worked example for Clothing, the first subcategory: it has 10
                                // items, so 10 rows are written. Row k=0 carries both the Shopping
                                // image and the Clothing image. Rows k=1 to 9 have null for both
                                // images and differ only in item name.
                                for (int k=0; k<itm_list.size();k++){
                                    byte[] cat_image1=null,subcat_image1 = null;
                                    if (cat_img_rows==0){
                                        cat_image1= catimageInByte;
                                        cat_img_rows= cat_img_rows+1;
                                    }
                                    if (subcat_img_rows==0){
                                        subcat_image1= subimageInByte;
                                        subcat_img_rows= subcat_img_rows+1;
                                    }

                                    dBhandler.InsertMaster(new Master_B(home_list.get(i).getCat_name(),cat_image1,sub_list.get(j).getSubname(),subcat_image1,itm_list.get(k).getItemname()));
                                }
                            }else if(sub_list.get(j).getSubname().equalsIgnoreCase("Jewellery")){

                                itm_list.add(new Master_B("Studs"));
                                itm_list.add(new Master_B("Hair bands"));
                                itm_list.add(new Master_B("Bangles"));
                                itm_list.add(new Master_B("Rings"));
                                itm_list.add(new Master_B("Nose pins"));
                                itm_list.add(new Master_B("Head bands"));
                                itm_list.add(new Master_B("Watches"));
                                itm_list.add(new Master_B("Anklets"));
                                itm_list.add(new Master_B("Toe rings"));
                                itm_list.add(new Master_B("Hip chains"));

                                // Jewellery is reached after Clothing has already raised
                                // cat_img_rows to 1. Its first row therefore gets only the
                                // Jewellery image, and its category image is null.
                                for (int k=0; k<itm_list.size();k++){
                                    byte[] cat_image1=null,subcat_image1 = null;
                                    if (cat_img_rows==0){
                                        cat_image1= catimageInByte;
                                        cat_img_rows= cat_img_rows+1;
                                    }
                                    if (subcat_img_rows==0){
                                        subcat_image1= subimageInByte;
                                        subcat_img_rows= subcat_img_rows+1;
                                    }
                                    dBhandler.InsertMaster(new Master_B(home_list.get(i).getCat_name(),cat_image1,sub_list.get(j).getSubname(),subcat_image1,itm_list.get(k).getItemname()));
                                }

                            }else if(sub_list.get(j).getSubname().equalsIgnoreCase("Handbags & purses")){

                                itm_list.add(new Master_B("Tote bags"));
                                itm_list.add(new Master_B("Sling bags"));
                                itm_list.add(new Master_B("Purses"));
                                itm_list.add(new Master_B("Cutchess"));
                                itm_list.add(new Master_B("Wallets"));

                                for (int k=0; k<itm_list.size();k++) {
                                    byte[] cat_image1 = null, subcat_image1 = null;
                                    if (cat_img_rows == 0) {
                                        cat_image1 = catimageInByte;
                                        cat_img_rows = cat_img_rows + 1;
                                    }
                                    if (subcat_img_rows == 0) {
                                        subcat_image1 = subimageInByte;
                                        subcat_img_rows = subcat_img_rows + 1;
                                    }
                                    dBhandler.InsertMaster(new Master_B(home_list.get(i).getCat_name(), cat_image1, sub_list.get(j).getSubname(), subcat_image1, itm_list.get(k).getItemname()));
                                }

                            }else if(sub_list.get(j).getSubname().equalsIgnoreCase("Footwear")){

                                itm_list.add(new Master_B("Sandals"));
                                itm_list.add(new Master_B("Pump shoes"));
                                itm_list.add(new Master_B("Loafers"));
                                itm_list.add(new Master_B("Slip ons"));
                                itm_list.add(new Master_B("Beach wear"));
                                itm_list.add(new Master_B("Executive shoes"));
                                itm_list.add(new Master_B("Sport shoes"));
                                itm_list.add(new Master_B("Baby shoes"));

                                for (int k=0; k<itm_list.size();k++) {
                                    byte[] cat_image1 = null, subcat_image1 = null;
                                    if (cat_img_rows == 0) {
                                        cat_image1 = catimageInByte;
                                        cat_img_rows = cat_img_rows + 1;
                                    }
                                    if (subcat_img_rows == 0) {
                                        subcat_image1 = subimageInByte;
                                        subcat_img_rows = subcat_img_rows + 1;
                                    }
                                    dBhandler.InsertMaster(new Master_B(home_list.get(i).getCat_name(), cat_image1, sub_list.get(j).getSubname(), subcat_image1, itm_list.get(k).getItemname()));
                                }

                            }else if(sub_list.get(j).getSubname().equalsIgnoreCase("Beauty")){


                                itm_list.add(new Master_B("Eye liner"));
                                itm_list.add(new Master_B("Kajal"));
                                itm_list.add(new Master_B("Foundations"));
                                itm_list.add(new Master_B("Sunscreens"));
                                itm_list.add(new Master_B("Nail care"));

                                for (int k=0; k<itm_list.size();k++) {
                                    byte[] cat_image1 = null, subcat_image1 = null;
                                    if (cat_img_rows == 0) {
                                        cat_image1 = catimageInByte;
                                        cat_img_rows = cat_img_rows + 1;
                                    }
                                    if (subcat_img_rows == 0) {
                                        subcat_image1 = subimageInByte;
                                        subcat_img_rows = subcat_img_rows + 1;
                                    }
                                    dBhandler.InsertMaster(new Master_B(home_list.get(i).getCat_name(), cat_image1, sub_list.get(j).getSubname(), subcat_image1, itm_list.get(k).getItemname()));
                                }

                            }else {
                                // The remaining six subcategories (Baby products, Pet stuff,
                                // Sports, Furniture, Kitchen ware, Electronics) each get exactly
                                // one row. That row has a null category image, the subcategory
                                // image, and an empty item name. Shopping therefore ends up with
                                // 10+10+5+8+5+6 = 44 rows.
                                dBhandler.InsertMaster(new Master_B(home_list.get(i).getCat_name(),null,sub_list.get(j).getSubname(),subimageInByte,""));
                            }

                        }
                    }else {
                        Log.d("check","fourth");
                        // Each of the other eight categories gets one row with its own image, an
                        // empty subcategory name, a null subcategory image and an empty item name.
                        dBhandler.InsertMaster(new Master_B(home_list.get(i).getCat_name(),catimageInByte,"",null,""));

                    }
                 }

                // The five shops are written in list order, each with its drawable converted to
                // PNG bytes. The unused Shopimage_B image field is not copied; only the converted
                // bytes go into Shop_B.
                for (int i=0; i<shop_list.size();i++){
                    Bitmap yourImage = BitmapFactory.decodeResource(getApplicationContext().getResources(),shop_list.get(i).getS_image_());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    yourImage.compress(Bitmap.CompressFormat.PNG ,100, stream);
                    byte[] imageInByteshop = stream.toByteArray();
                    dBhandler.InsertShops(new Shop_B(shop_list.get(i).getS_Name(),shop_list.get(i).getS_floorno(),shop_list.get(i).getS_shopno(),shop_list.get(i).getS_descript(),imageInByteshop));
                }

                // Navigation happens only after every insert above has finished, because all of
                // them run synchronously on this thread.
                Intent intent = new Intent(Login.this,HomeCategory.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                progressDialog.dismiss();

            }else {

                // A failed login leaves the user on this screen with the form unchanged and
                // records status "0".
                sessionManager.check_statues("0");
                progressDialog.dismiss();

            }
        }
    }
}
