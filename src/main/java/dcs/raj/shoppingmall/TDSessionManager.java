package dcs.raj.shoppingmall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Manages the shared persistent values.
 * <p/>
 * Stores the customer name and mobile number, the login flag and the
 * category and subcategory status values, and handles logout and the login check.
 * Use getKeyDetails() to get the stored details of the user.
 */

public class TDSessionManager
{

    private static final String log_chk = "login_chk";
    public static final String emailId = "EmailId";
    public static final String mobile = "MobileNo";

    public static final String cusname="CustomerName";
    public static final String cusadd = "CustomerAddress";
    public static final String cty = "City";
    public static final String pvno="PrevilageCardNo";

    public static final String MP05key ="MP05Key";
    public static final String devid="DeviceId";
    public static final String devtyp="DeviceType";
    public static final String chkstatus="Status";
    public static final String chkSubstatus="SubStatus";

    private static final String pref_Name = "My_Preferences";
    SharedPreferences preferences;
    Context context;
    SharedPreferences.Editor editor;
    int private_mode = Context.MODE_PRIVATE;

    /**
     * constructor method to instantiate context and shared preferences values
     * @param context
     */
    public TDSessionManager(Context context)
    {
        this.context = context;
        preferences = context.getSharedPreferences(pref_Name, private_mode);
        // One editor is shared by every method; each write ends with commit(), which saves
        // synchronously before returning.
        editor = preferences.edit();
    }


    /**
     * To create a session storing the customer name and mobile number.
     *
     * @param user_customername
     * @param user_mobile
     */

    public void createSessioncus(String user_customername,String user_mobile)
    {
        // The login flag is written in the same commit as the name and mobile, so all three are
        // stored together.
        editor.putBoolean(log_chk, true);
        editor.putString(cusname, user_customername);
        editor.putString(mobile,user_mobile);
        editor.commit();
    }

    /**
     * To store the status value
     *
     * @param ck_statues
     */

    public void check_statues(String ck_statues)
    {
        editor.putString(chkstatus,ck_statues);
        editor.commit();
    }

    /**
     * To store the subcategory status value
     *
     * @param ck_substatues
     */
    public void check_subcatstatues(String ck_substatues)
    {
        editor.putString(chkSubstatus,ck_substatues);
        editor.commit();
    }


    /**
     * Keys that were never stored map to null rather than being left out.
     */
    public HashMap<String, String> getKeyDetails()
    {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(cusname, preferences.getString(cusname, null));
        user.put(mobile, preferences.getString(mobile, null));
        user.put(chkstatus, preferences.getString(chkstatus, null));
        user.put(chkSubstatus, preferences.getString(chkSubstatus, null));

        return user;
    }

    /**
     * get customer name
     */
    public String getCusname()
    {
        return preferences.getString(cusname, null);
    }

    public String getMobile()
    {
        return preferences.getString(mobile, null);
    }

    public String getCchkstaus()
    {
        return preferences.getString(chkstatus, null);
    }

    public String getCchkSubcatstaus()
    {
        return preferences.getString(chkSubstatus, null);
    }

    /**
     * Use this method for logout
     */
    public void chkLogout()
    {
        // Clears every key, including Status, so Welcome no longer skips straight to HomeCategory.
        editor.clear();
        editor.commit();
        Intent in = new Intent(context, HomeCategory.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is required when the context is not an Activity, for example the application
        // context Welcome passes in.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(in);
        // The process ends right after the start request; the preferences are already saved
        // because commit() is synchronous.
        System.exit(0);
    }

    /**
     * use this method to check if user logged in,
     * if not the user will be directed to home page.
     */
    public void ckeckLogin()
    {
        // Only starts HomeCategory; the calling screen keeps running.
        if (!is_loggedinM())
        {
            Intent in = new Intent(context, HomeCategory.class);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        }
    }


    /**
     * return the status of the login from shared preferences
     */
    public boolean is_loggedinM()
    {
        return preferences.getBoolean(log_chk, false);
    }
}
