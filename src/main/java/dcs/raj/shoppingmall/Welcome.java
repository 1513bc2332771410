/*
 * Landing screen that either skips straight to HomeCategory or waits for a swipe. On creation it
 * reads the stored "Status" value through TDSessionManager. If that value equals "1", it opens
 * HomeCategory and finishes. Otherwise touch events go to a GestureDetector, and a fling in either
 * horizontal direction opens Login.
 */
package dcs.raj.shoppingmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

public class Welcome extends AppCompatActivity
{
	private GestureDetector gestureDetector;
    TDSessionManager sessionManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		gestureDetector = new GestureDetector(this, new MyGestureListner());
        sessionManager=new TDSessionManager(getApplicationContext());

        // The null check comes first because getCchkstaus returns null when no status has been
        // stored.
        if (sessionManager.getCchkstaus() != null && sessionManager.getCchkstaus().equals("1"))
        {
            Intent in = new Intent(Welcome.this, HomeCategory.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
            finish();
        }
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{

		// The detector must see every touch event for onFling to fire. Its result is ignored and
		// the superclass result is returned.
		this.gestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
	class MyGestureListner extends GestureDetector.SimpleOnGestureListener
	{
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			//Swipe from right side of the screen to left side of the screen
			if (e2.getX() < e1.getX())
			{
				// Both directions show the same toast and start Login, and Welcome is not
				// finished, so back returns here.
				Toast.makeText(getBaseContext(), "Welcome", Toast.LENGTH_SHORT).show();
				Intent il=new Intent(Welcome.this,Login.class);
				startActivity(il);

			}
			//Swipe from left side of the screen to right side of the screen
			else if (e2.getX() > e1.getX())
			{
				Toast.makeText(getBaseContext(), "Welcome", Toast.LENGTH_SHORT).show();
				Intent il=new Intent(Welcome.this,Login.class);
				startActivity(il);
			}
			// A fling whose end X equals its start X opens nothing but is still reported as
			// handled.
			return true;

		}
	}
}
