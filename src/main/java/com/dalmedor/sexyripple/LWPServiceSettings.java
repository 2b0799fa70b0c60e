/*
 * Settings screen for the wallpaper: it binds its preferences to the same file LWPService reads,
 * so a change reaches the engine's listener there. It also shows an ad layout, starts several ad
 * libraries and wires two buttons that open a store page. One interstitial ad is loaded in
 * onCreate and shown at most once, on back or on leaving the screen. The listener registered in
 * onCreate is removed in onDestroy.
 */
package com.dalmedor.sexyripple;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.ImageButton;

import com.revmob.RevMob;
import com.revmob.ads.fullscreen.RevMobFullscreen;
import com.startapp.android.publish.StartAppAd;
import com.tapcontext.TapContextSDK;
import com.umeng.analytics.MobclickAgent;

public class LWPServiceSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	private RevMob revmob;
	private RevMobFullscreen fullscreen;

	private StartAppAd startAppAd = null;
    
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // This must run before addPreferencesFromResource so the values go to the file the
        // wallpaper engine reads; otherwise the frame rate and size settings would never reach it.
        getPreferenceManager().setSharedPreferencesName(LWPService.SHARED_PREFS_NAME);
        addPreferencesFromResource(R.xml.samasettings);

        getPreferenceManager().getSharedPreferences()
        .registerOnSharedPreferenceChangeListener(this);

        // The ad layout must contain TextView02 and TextView04, or findViewById returns null and
        // the setOnClickListener calls below throw.
        this.setContentView(R.layout.ad);
        
        //show fullscreen ad!
        this.revmob = RevMob.start(this);
        
        revmob.showFullscreen(this);
		
        ImageButton im2=findViewById(R.id.TextView02);
		im2.setOnClickListener(new ImageButton.OnClickListener(){

		@Override
		public void onClick(View v) {
			// Both buttons open the same store page through an ACTION_VIEW intent.
			String url="https://play.google.com/store/apps/developer?id=Example+Developer";
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			}   		
		});
		
		ImageButton im4=findViewById(R.id.TextView04);
		im4.setOnClickListener(new ImageButton.OnClickListener(){

		@Override
		public void onClick(View v) {
			String url="https://play.google.com/store/apps/developer?id=Example+Developer";
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			}   		
		});
		
        // startAppAd starts as null, so this loads the ad once when the activity is created.
        if(startAppAd == null){
		startAppAd = new StartAppAd(this);
		startAppAd.load(); 
        }
       
       TapContextSDK sdk = new TapContextSDK(getApplicationContext());
		sdk.initialize();
		TapContextSDK sdk2 = new TapContextSDK(getApplicationContext());
		
		sdk2.showAd();
		
    }
    
      	
    public void onBackPressed() {
    	 
 	    // Clearing the field after showing means the ad appears at most once and onPause no longer
 	    // calls doHome.
 	    if (startAppAd != null) {
 	            startAppAd.show();
 	            startAppAd = null;
 	    }

 	    super.onBackPressed();

 	}


 	/** Called when Activity is about to loose focus. */
 	@Override
 	public void onPause() {
 	  MobclickAgent.onPause(this);
 	  super.onPause();
 	  if (startAppAd != null) {
	        // When doHome reports that it showed the ad, clearing the field stops onBackPressed
	        // from showing it again.
	        boolean showAd = startAppAd.doHome();
	        if (showAd) {
	            startAppAd = null;
 	  }
	  }
 	}

 	/** Called when Activity is about to resume focus. */
 	@Override
 	protected void onResume() {
	   MobclickAgent.onResume(this);
       super.onResume();
        
        
 	}
 	
 	
 	// Called when Activity is about to be destroyed.
 		@Override
 		protected void onDestroy() {
 			this.getPreferenceManager().getSharedPreferences()
 					.unregisterOnSharedPreferenceChangeListener(this);
 			super.onDestroy();
 		}
 		
 		
 		/**
 		 * Does nothing here; the wallpaper engine's own listener reacts to the changes.
 		 */
 		@Override
 	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
 			String key) {

 	}
}
