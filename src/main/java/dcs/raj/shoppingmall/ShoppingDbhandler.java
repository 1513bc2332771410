/*
 * Stores the mall's data in a local SQLite database with three tables: a category table whose rows
 * each carry a category, a subcategory and an item; a shop table; and a registration table of name
 * and mobile pairs. Insert methods copy bean getters into ContentValues. Select methods run a
 * query, walk the cursor row by row and rebuild beans into a new list. The tables are created
 * through onCreate on the first getWritableDatabase call. The same name fields feed both the
 * CREATE statements and every query, so renaming one needs a version bump before existing installs
 * get the new schema.
 */
package dcs.raj.shoppingmall;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class ShoppingDbhandler extends SQLiteOpenHelper {
    private static String DBname = "Shopping_mal";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that already hold
     * version 1.
     */
    private static int version = 1;
    String Register = "resgister";
    String First_name = "first_name";
    String Mobile = "Mobile";
    String shoptable = "ShopTable";
    String shopname = "ShopName";
    String floorno = "FloorNo";
    String shopno = "ShopNo";
    String shopimage = "ShopImage";
    String shop_description = "Description";
    String master_table="Master_table";
    String catname="Category_Name";
    String catimg="Categroy_img";
    String subcatname="SubCategoryname";
    String subcatimg="SubCategoryImage";
    String itemname="Itemname";
    public ShoppingDbhandler(Context context) {
        super(context, DBname, null, version);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each master row holds a category, a subcategory and an item together, so a category with
        // several subcategories or items is stored as several rows that repeat its name and image.
        String CreateMenu = "CREATE TABLE " + master_table + "( " + catname + " TEXT," + catimg + " BLOB," + subcatname + " TEXT," + subcatimg + " BLOB," + itemname + " TEXT )";
        db.execSQL(CreateMenu);
        // FloorNo is declared BLOB, which in SQLite keeps values as given, so the strings written
        // by InsertShops are read back as text by select_shop_list.
        String Createshop = "CREATE TABLE " + shoptable + "( " + shopname + " TEXT," + floorno + " BLOB," + shopno + " TEXT," + shopimage + " BLOB," + shop_description + " TEXT )";
        db.execSQL(Createshop);
        String CreateRegister = "CREATE TABLE " + Register + "( " + First_name + " TEXT," + Mobile + " TEXT )";
        db.execSQL(CreateRegister);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops all three tables and recreates them empty, so every stored shop,
        // category and registration is lost.
        db.execSQL("DROP TABLE IF EXISTS " + shoptable);
        db.execSQL("DROP TABLE IF EXISTS " + Register);
        db.execSQL("DROP TABLE IF EXISTS " + master_table);
        onCreate(db);
    }
    public void insertRegister(Register_B reg) {
        ContentValues conval = new ContentValues();
        // Opens the writable database, writes one row built from the bean's getters, then closes
        // the database again.
        SQLiteDatabase database = getWritableDatabase();
        conval.put(First_name, reg.getFirstname());
        conval.put(Mobile, reg.getMobile());
        database.insert(Register, null, conval);
        database.close();
    }
    public void InsertShops(Shop_B shop) {
        ContentValues conval = new ContentValues();
        SQLiteDatabase database = getWritableDatabase();
        conval.put(shopname, shop.getShopname());
        conval.put(floorno, shop.getFloorno());
        conval.put(shopno, shop.getShopno());
        conval.put(shopimage, shop.getShopimge());
        conval.put(shop_description, shop.getDescription());
        database.insert(shoptable, null, conval);
        database.close();
    }
    public void InsertMaster(Master_B master_b) {
        ContentValues conval = new ContentValues();
        SQLiteDatabase database = getWritableDatabase();
        conval.put(catname, master_b.getCat_name());
        conval.put(catimg,master_b.getCat_img());
        conval.put(subcatname,master_b.getSubname());
        conval.put(subcatimg,master_b.getSubimg());
        conval.put(itemname,master_b.getItemname());
        database.insert(master_table, null, conval);
        database.close();
    }
    public  ArrayList<Master_B> SelectCategory()
    {
        ArrayList<Master_B> menu_list=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // A NULL image makes both tests NULL, so only rows with a non-null image are returned.
        // There is no DISTINCT, so a category stored in three rows gives three list entries.
        String slmenuquery = "SELECT * FROM " + master_table + " Where (" + catimg + " is not null) Or (" + catimg + "!='')";
        Cursor cur = sqLiteDatabase.rawQuery(slmenuquery, null);
        // The getCount check guards moveToFirst, so an empty table skips the do-while and returns
        // an empty list.
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            do {
                String catnm = cur.getString(cur.getColumnIndex(catname));
                byte[] catim=cur.getBlob(cur.getColumnIndex(catimg));
                menu_list.add(new Master_B(catnm,catim));
                // Logs the whole list so far on every row, so the output grows with each row read.
                Log.d("Arraylistof_menu", menu_list.toString());
            } while (cur.moveToNext());
        }
        cur.close();
        return menu_list;
    }
    public  ArrayList<Shop_B> select_shop_list()
    {
        ArrayList<Shop_B> submenu_list=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Every shop row is returned, with no filter.
        String slmenuquery = "SELECT * FROM " + shoptable;
        Cursor cur = sqLiteDatabase.rawQuery(slmenuquery, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            do {
                String shop_name = cur.getString(cur.getColumnIndex(shopname));
                String floor_no=cur.getString(cur.getColumnIndex(floorno));
                String shop_no=cur.getString(cur.getColumnIndex(shopno));
                String shopdescription=cur.getString(cur.getColumnIndex(shop_description));
                byte[] shop_image=cur.getBlob(cur.getColumnIndex(shopimage));
                // The argument order here is name, floor, shop number, description, image, which
                // differs from the column order of the table.
                submenu_list.add(new Shop_B(shop_name,floor_no,shop_no,shopdescription,shop_image));
                Log.d("Arraylistof_item", submenu_list.toString());
            }while (cur.moveToNext());
            sqLiteDatabase.close();
        }
        cur.close();
        return submenu_list;
    }
    public  ArrayList<Master_B> SelectSubCategory(String ctname)
    {
        ArrayList<Master_B> submenu_list=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // The category is bound through ?, and only subcategory rows with a non-null image are
        // kept, by the same NULL logic as in SelectCategory.
        String slmenuquery = "SELECT " +subcatname+","+subcatimg+" FROM " + master_table + " WHERE " + catname + " = ? and (("+subcatimg+" is not null) Or ("+subcatimg+"!=''))";
        // String.valueOf on a null String gives "null", so a null name searches for the literal
        // text null and normally returns an empty list.
        Cursor cur = sqLiteDatabase.rawQuery(slmenuquery, new String[]{String.valueOf(ctname)});
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            do {
                String subcatnm = cur.getString(cur.getColumnIndex(subcatname));
                byte[] subcatim=cur.getBlob(cur.getColumnIndex(subcatimg));
                // The category slot is filled with an empty string because only the subcategory
                // name and image were selected.
                submenu_list.add(new Master_B("",subcatnm,subcatim));
                Log.d("Arraylistof_submenu", submenu_list.toString());
            }while (cur.moveToNext());
            sqLiteDatabase.close();
        }
        cur.close();
        return submenu_list;
    }
    public  ArrayList<Master_B> SelectSubCategory_item(String subctname)
    {
        ArrayList<Master_B> submenu_list=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Returns one entry per row with this subcategory, holding only the item name; rows that
        // repeat an item yield repeated entries.
        String slmenuquery = "SELECT " +itemname+" FROM " + master_table + " WHERE " + subcatname + " = ?";
        Cursor cur = sqLiteDatabase.rawQuery(slmenuquery, new String[]{String.valueOf(subctname)});
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            do {
                String item_subcatnm = cur.getString(cur.getColumnIndex(itemname));
                submenu_list.add(new Master_B(item_subcatnm));
                Log.d("Arylistof_Itemsub", submenu_list.toString());
            }while (cur.moveToNext());
            sqLiteDatabase.close();
        }
        cur.close();
        return submenu_list;
    }

    public  ArrayList<Master_B> SelectItem(String subname)
    {
        ArrayList<Master_B> menu_list=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Selects all columns but reads only the item name, so its result matches
        // SelectSubCategory_item for the same subcategory name.
        String slmenuquery = "SELECT " + "* FROM " + master_table + " WHERE " + subcatname + " = ?";
        Cursor cur = sqLiteDatabase.rawQuery(slmenuquery, new String[]{String.valueOf(subname)});
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            do {
                String itemnm = cur.getString(cur.getColumnIndex(itemname));
                menu_list.add(new Master_B(itemnm));
                Log.d("Arraylistof_menu", menu_list.toString());
            } while (cur.moveToNext());
        }
        cur.close();
        return menu_list;
    }
    public ArrayList<Register_B> SelectUser(String first_name, String mobile) {
        ArrayList<Register_B> Item_list = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Both name and mobile must match exactly. An empty list means there is no such
        // registration, and a pair registered twice gives two entries.
        String slfieldquery = "SELECT " + "* FROM " + Register + " WHERE " + First_name + " = ? and " + Mobile + " = ?";
        Cursor cur = sqLiteDatabase.rawQuery(slfieldquery, new String[]{String.valueOf(first_name), String.valueOf(mobile)});
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            do {
                String firstnm = cur.getString(cur.getColumnIndex(First_name));
                String mobi = cur.getString(cur.getColumnIndex(Mobile));
                Item_list.add(new Register_B(firstnm, mobi));
                Log.d("Arraylistof_Item", Item_list.toString());
            } while (cur.moveToNext());
        }
        cur.close();
        return Item_list;
    }

    public boolean UpdateSubcat(String sname, byte[] simg)
    {
        // The byte array is concatenated as an object reference, so the log shows its identity
        // rather than its contents.
        Log.d("UpDating",sname+", "+simg);
        ContentValues args=new ContentValues();
        SQLiteDatabase sql=getWritableDatabase();
        args.put(subcatname,sname);
        args.put(subcatimg,simg);
        // Overwrites the subcategory name and image on every row whose category is exactly
        // Shopping, not just on one row, and returns true when at least one row changed.
        return sql.update(master_table,args,catname+"= 'Shopping'",null)>0;
    }

    public  boolean UpdateItem(String oldname, String itname)
    {
        ContentValues args=new ContentValues();
        SQLiteDatabase sql=getWritableDatabase();
        args.put(itemname,itname);
        // Renames every row whose item equals oldname and returns true if any row was updated.
        return sql.update(master_table,args,itemname+" = ?",new String[]{oldname})>0;
    }
}
