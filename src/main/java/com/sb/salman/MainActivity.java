/*
 * Builds the whole screen in code and plays a spoken quote clip for each tap. A full-screen
 * AbsoluteLayout shows a background image and one invisible, full-width button per map entry,
 * stacked from top to bottom. A tap plays that entry's raw audio through the single mediaPlayer
 * field and shows the entry's text in a speech bubble until the clip ends. A RelativeLayout laid
 * over it holds an AppLovin banner at the bottom. A small button runs a Facebook login and then an
 * app-request dialog; onActivityResult passes results back to the same Facebook object. The
 * mediaPlayer field is shared by playMedia, every click handler and onDestroy.
 */
package com.sb.salman;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.localytics.android.LocalyticsSession;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressLint({"ParserError", "NewApi"})
public class MainActivity extends Activity {
 
private LocalyticsSession localyticsSession;
// One Facebook instance serves both the authorize call in the button handler and authorizeCallback
// in onActivityResult; the login only completes when both use this same object.
Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
// Holds at most one player at a time. playMedia replaces it, the click handler attaches a
// completion listener to it, and onDestroy releases it.
private MediaPlayer mediaPlayer;
 
//this is the play media method
private void playMedia(int sound) {
     //this is a function that allows the app to play the clips.
	if (mediaPlayer != null) {
		// The previous player is released before a new one is created, so tapping a quote while
		// another is playing cuts the earlier clip off rather than playing both at once.
		mediaPlayer.release();
		mediaPlayer = null;
			}
		// MediaPlayer.create returns a player that is already prepared, which is why start can
		// follow right away without a prepare call.
		mediaPlayer=MediaPlayer.create(getBaseContext(), sound);
		mediaPlayer.start();
		 }

@SuppressLint("ParserError")
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

        //locks screen to portrait mode
       setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       
        //get screen size
        Display display = getWindowManager().getDefaultDisplay();
        // Both sizes are in pixels of the whole display and feed the button geometry in the loop
        // below.
        int w = display.getWidth();
        int h = display.getHeight();
         
        //maps the resources to my strings
        final HashMap<String, Integer> quoteSounds = new HashMap<String, Integer>();
        // Each key is both the map key and the text shown in the bubble, with \n giving the line
        // breaks; each value is the raw audio resource for that quote.
        quoteSounds.put("Mujphe ek ehsaan karna\nke mujhpe koi\nehsaan mat karna", R.raw.ehsaan);
        quoteSounds.put("Barossa be himmat\nbe or takat be\nor pagalpan hath\nse zaada", R.raw.pagalpan);
        quoteSounds.put("Mein ek bodygaurd hoon\nmeri duty ke alawa\nna mujhe kuch dikhai\ndeta haina mujhe kuch\nsunai deta hai meri\nek khashiyat hai ki\nmein maarta kam aur\nghasitta jyada", R.raw.sbodygard);
        quoteSounds.put("Ek baar jo maine\ncommitment kar diya\nphir main apne aap\nki bhi nai sunta", R.raw.scommitment);
        quoteSounds.put("Hum tum main itne\nched karen ge keh\nconfuce ho jao ge\nkehsans khan se le\nor padde khan se", R.raw.sconfuse);
        quoteSounds.put("bara dimag encyclopedia", R.raw.sencyclo);
        quoteSounds.put("ja seh be pak\nkar tha hoon baath seh...", R.raw.sjaaseh);
        quoteSounds.put("Mohabbaton mein jeene\nwale khushnaseeb hain\nmohabbaton mein marne\nwaale bhi ajeeb hain\nazeem hai hamari\ndastaan jaan-e-mann\nfaaslon mein rehte\nhain lekin kareeb\nhain", R.raw.skareeb);
        quoteSounds.put("beta yeh khud\nka khana itna\nshok hai toh\nek kaam kar ek\ntoast or bana ", R.raw.skhanaa);
        quoteSounds.put("Shuru Unhoneiy Kia\nHai Khatam Main\nKaroonga", R.raw.skhatum);
        quoteSounds.put("Tu ladki ke peeche\nbhagega ladki paise ki\npeeche bhaagegi tu\npaise ke peeche\nbhagega ladki tere\npeeche bhagegi", R.raw.slarkipasa);
        quoteSounds.put("abhi tak sab ko\nni liye hai abh\nsabko dhoonda", R.raw.spandey);
        quoteSounds.put("Arey haramzade se\nyaad aya app keh\npita ji kaise hain", R.raw.spitagee);
        quoteSounds.put("Kamaal Karte ho yaar\npolice waale ko\ntokne ka anjaam\npatha hei kya?\nIkkis saal jail\naur tukkai alag\nse.. Aur ussi police\nwaale ne agar\ntumhe tokka, toh\npromotion alag se aur\nbahduri ka medal bhi", R.raw.spolice);
        quoteSounds.put("Pyaar seh dere\nhai warna thapar\nmar keh be\nde sak teh hai", R.raw.spyaarr);
        quoteSounds.put("Hamara naam hamari\npersonality ko\nshobha deta hai\nRobinhood pandey\nut chal ut pandey", R.raw.srobinhood);
        quoteSounds.put("Suar hamesha group\nmei Shikar karta\nhai aur Sher Akele", R.raw.ssherr);
        quoteSounds.put("Hum tore na good\nboy hai jo aap\nhamare moon be\ntough chale jai\nor hum tokhe\nchale jao", R.raw.stookh);
        quoteSounds.put("Zindagi Mein Teen\nCheez Kabhi\nUnderestimate Matt\nKarna I, ME\n& My Self", R.raw.sunderestimate);
        quoteSounds.put("Agar tere harkath\nhe aisi rai toh\nek din mein\ntujhe tere maa\nke paas zaroor\npocha doonga", R.raw.syaadrak);
        quoteSounds.put("agar chueh hai toh\nyeh billi hai agar\nbilli hai toh yeh\nkuthe hai agar kuthe\nhai toh yeh sher\nhai agar sher hai\ntoh yeh hati hai\nagar hati hai toh\nyeh dinosaur hai\ndinosaur", R.raw.sdinosaur);
        quoteSounds.put("mujhe toh nai\nitni khoraklas\nkamini honar\nbiwi chaya", R.raw.shonarbiwi);
        quoteSounds.put("I love you all\ndosto nah koi manzel\nhai nah koi saathi\nhai phir be nikal\npara ghar seh shaid\njiskey talash hai\nwahe saati hai\nwahe manzel hai\nHIT IT!", R.raw.sloveuall);
        quoteSounds.put("Mare gein saab\nkeh saab", R.raw.smarengey);
        quoteSounds.put("Sharab ore khoon\nmein apne marzey\nseh peeta hoon\ndubaakeh", R.raw.ssharabkhoon);
        //the size of quoteSounds, used to divide the screen
        //among the buttons
        final int k = quoteSounds.size();
        // Row index of the next button; it sets the vertical position and increases once per
        // entry.
        int t = 0;

        // This layout becomes the content view, and it holds the background, the speech bubble,
        // the instructions, the quote buttons and the Facebook button.
        AbsoluteLayout absolute = new AbsoluteLayout(this);
         
        
        //ApplovinSDK section
        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
        AppLovinAdView adView = new AppLovinAdView(sdk, AppLovinAdSize.BANNER, 
        this);
        // The banner starts loading straight away, before the view is attached to the window.
        adView.loadNextAd(); 
 
        RelativeLayout relative = new RelativeLayout(this);
        
        // The banner spans the full width at its own height and is pinned to the bottom of the
        // overlay layout.
        RelativeLayout.LayoutParams adViewParams = new 
        RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 
        RelativeLayout.LayoutParams.WRAP_CONTENT);
         
                 //here we set constraints
                 adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                  
                 adView.setLayoutParams(adViewParams);
                 relative.addView(adView);
          
         
                 // layout params for a menu pop up button
                 RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(120, 80);
                 params2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                 // The no-title feature must be requested before setContentView further down;
                 // Android throws if a window feature is requested after content has been added.
                 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
                  
                 //defining speech bubble
                 final RelativeLayout speechbox = new RelativeLayout(this);
                 speechbox.layout(20, 20, 0, 0);
                 absolute.addView(speechbox);
                 // The bubble starts hidden; a quote tap shows it and the end of that clip hides
                 // it again.
                 speechbox.setVisibility(View.INVISIBLE);
                  
                  
                 // so this will be the text box within the speech bubble
                 // where we set the quote.
                 final TextView text = new TextView(this);
                 text.layout(15, 15, 0, 0);
                 speechbox.addView(text);
                 text.setBackgroundResource(R.drawable.copy);
                 text.setPadding(50, 20, 40, 150);
                 text.setShadowLayer(1, -1f, -1f, Color.BLACK);
                 //the padding set in text.setPadding(50,20,40,150) fits the
                 //text into the speech bubble
                  
                  
                 // instructions for first time users
                 final TextView instructions = new TextView(this);
                 // The instructions are shown only until the first quote tap hides them; nothing
                 // here shows them again.
                 instructions.setText("Click different places all over the screen to\nsee what Salman Khan says!");
                 absolute.addView(instructions);
                 instructions.setPadding(10, 5, 0, 0);
                 instructions.setGravity(Gravity.CENTER);
                 instructions.setTypeface(null, Typeface.BOLD);
                 instructions.setTextColor(Color.WHITE);
                 
                 
                 // Created here so it exists before the layouts are set, but it is sized, styled
                 // and wired only after the quote loop.
                 Button fbb = new Button(this);
                  
                  
                 setContentView(absolute);
                 // addContentView lays the full-screen RelativeLayout over the AbsoluteLayout, so
                 // the bottom-aligned banner draws on top of the quote buttons.
                 addContentView(relative, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                 
                  
                 //background image
                 absolute.setBackgroundResource(R.drawable.khan);
  
                 //Dynamic buttons here
                 Iterator<Map.Entry<String, Integer>> it = quoteSounds.entrySet().iterator();
                 // HashMap iteration order does not follow the order of the put calls, so which
                 // quote lands in which row is decided by the map, not by the list above.
                 while (it.hasNext() ) {
                   // set sound effect from quoteSounds
                   Map.Entry<String, Integer> pairs = it.next();
                   // The resource id and text are copied into final locals so that each anonymous
                   // click listener captures the values for its own button.
                   final int sound = pairs.getValue();
                   // grabbing the quote text from the map entry
                   //so that it can be shown when the button is clicked
                   final String soundText = pairs.getKey();
                   //basic settings for layoutparams of the button-
                   //comes with width and height
                   Button quoteButton = new Button(this);
                   // With the background removed, the buttons are invisible, and the background
                   // image looks like one large tap surface split into rows.
                   quoteButton.setBackgroundDrawable(null);
                   // The x and y passed here are replaced by the lp.x and lp.y assignments below,
                   // and the width and height by lp.width and lp.height.
                   AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, sound, sound);
                   //I put in the random "sound" there for the position
                   //need to add button to our layout
                   Log.d("test", "String-" + (h/8)*(t));
                   //set the position from the top left corner to increment:
                   lp.x = 0;
                   //using the number of items k from above
                   lp.y = h/(k+5)*(t);
                   // The vertical step is h/(k+5), using integer division. For example, with the
                   // 25 entries above on an 800-pixel-tall display, the step is 800/30 = 26, so
                   // row 3 starts at y = 78. Each button spans the full screen width.
                   lp.width = w;
                   // Each button is h/k tall; with the same numbers that is 800/25 = 32, more than
                   // the 26-pixel step, so adjacent rows overlap and the button added later sits
                   // on top of the one before it.
                   lp.height = h/k;
                   absolute.addView(quoteButton, lp);
                   // Advances to the next row only after the current button has been placed.
                   t++;
                    
  
                   // Playing the text when button has been hit
  
                   quoteButton.setOnClickListener(new View.OnClickListener() {
                           // counts the clicks on this button
                           int clickCount = 0;
                        @Override
                        public void onClick(View v) {
                            // Each listener instance keeps its own counter, so the count is per
                            // button; it is only written to the log.
                            clickCount++;
                            Log.d("DAW", "currentSound: " + clickCount);
                            Log.d("WAD", "sound: " + sound);
                             
                            //Here is where we use the sound and soundtext from pairs to load
                            //and play audio
                            playMedia(sound);
                             
                            // this makes the text box for speech visible -
                            //previously it was hidden for usability
                            speechbox.setVisibility(View.VISIBLE);
                             
                            //show the quote in the speech bubble
                             text.setText(soundText);
                              
                             // this should make it so the text that popps up underneath does
                             // not show up anymore.
                             
                             // make instructions invisible
                             instructions.setVisibility(View.INVISIBLE);
                             
                             // This must run after playMedia, because it attaches to the player
                             // that playMedia has just stored in the field; the bubble therefore
                             // hides when the clip started by this tap finishes, and the quote
                             // text stays set until the next tap.
                             mediaPlayer.setOnCompletionListener(new OnCompletionListener(){
                                 
                                @Override
                                public void onCompletion(final MediaPlayer mediaPlayer) {
                                     //hide the speech bubble when the clip ends
                                     speechbox.setVisibility(View.INVISIBLE);
                                }
                             });
                             }
                             });
                             // Removing through the iterator is the only way to shrink quoteSounds
                             // inside this loop without a ConcurrentModificationException. The
                             // clicks still work afterwards because sound and soundText were
                             // copied into finals, and k was read before the loop.
                             it.remove();
                             }
                             
                             
                             //i put it inside of a relative layout to be able to get to the right
                             final RelativeLayout fbbox = new RelativeLayout(this);
                             // The same params object, aligned to the right edge, is given to both
                             // the wrapper and the Facebook button.
                             RelativeLayout.LayoutParams fbParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                             fbParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                             fbbox.setLayoutParams(fbParams);
                             fbbox.addView(fbb);
                             
                             // Added after every quote button, so the Facebook button draws above
                             // any rows it overlaps.
                             absolute.addView(fbbox);
                             fbb.setId(1);
                             fbb.setWidth(10);
                             fbb.setHeight(10);
                             // The drawable replaces the default button look, so the button shows
                             // only that image.
                             fbb.setBackgroundResource(R.drawable.feeu);
                             fbb.setLayoutParams(fbParams);
                              
                             // A tap starts the Facebook login. Only its successful onComplete
                             // opens the app-request dialog; cancel and error only log.
                             fbb.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     facebook.authorize(MainActivity.this,
                                             new DialogListener() {
                                                 @Override
                                                 public void onComplete(Bundle values) {
                                                     //Went through authorization steps.
                                                     //this section sends the invitation
                                                     Bundle eparams = new Bundle();
                                                     // The invite carries this fixed message text, and no
                                                     // other parameter is added.
                                                     eparams.putString("message", "Check out this Salman Khan App!");
                                                       
                                                     try {
                                                         // Opens the app-request dialog once authorization
                                                         // has succeeded; any exception thrown while opening
                                                         // it is printed, and the user sees nothing.
                                                         facebook.dialog(MainActivity.this, "apprequests",
                                                                 eparams, new DialogListener() {
                                                                       
                                                                     @Override
                                                                     public void onCancel() {
                                                                     }
                                                                       
                                                                     @Override
                                                                     public void onComplete(Bundle values) {
                                                                         //Handle the returned values on a successful request here
                                                                         final String requestId = values.getString("request");
                                                                         // A null request id means no request was sent, so
                                                                         // the toast appears only when the dialog returns an
                                                                         // id.
                                                                         if (requestId != null) {
                                                                         Toast.makeText(getApplicationContext(), "Request sent", Toast.LENGTH_SHORT).show();
                                                                           
                                                                             Log.d("FACEBOOK", "GETS TO onComplete for sent " + requestId.toString());
                                                                         }
                                                                     }
                                                                       
                                                                     @Override
                                                                     public void onError(DialogError e) {
                                                                         // Dialog errors are printed and shown to the user as
                                                                         // a short toast through Utils.toast.
                                                                         e.printStackTrace();
                                                                         Utils.toast(MainActivity.this, "dialog error");
                                                                         Log.d("request shit", "got to utils toast dialog error shit");
                                                                     }
                                                                       
                                                                     @Override
                                                                     public void onFacebookError(FacebookError e) {
                                                                         // Facebook errors from the request dialog are
                                                                         // handled the same way, with a different toast text.
                                                                         e.printStackTrace();
                                                                         Utils.toast(MainActivity.this, "facebook error");
                                                                         Log.d("request shit", "got to utils toast facebook error shit");
                                                                     }
                                                                       
                                                                      
                                                                       
                                                                    
                                                                 });
                                                     } 
                                                     catch (Exception e) {
                                                         e.printStackTrace();
                                                     }
                                                 }
                                       
                                                 @Override
                                                 public void onFacebookError(FacebookError error) {
                                                     // An authorization failure is only logged, so the
                                                     // request dialog never opens in this case.
                                                     Log.d("FACEBOOK", "GETS TO error");
                                                 }
                                       
                                                 @Override
                                                 public void onError(DialogError e) {
                                                     Log.d("FACEBOOK", "GETS TO Dialog error");
                                                 }
                                       
                                                 @Override
                                                 public void onCancel() {
                                                  
                                                     // A cancelled login is also only logged, and no
                                                     // dialog follows.
                                                     Log.d("FACEBOOK", "GETS TO cancel");
                                                 }

                                                 public void onComplete(String response, Object state) {
                                                 }

                                                 public void onIOException(IOException e, Object state) {
                                                 }

                                                 public void onFileNotFoundException(FileNotFoundException e, Object state) {
                                                 }

                                                 public void onMalformedURLException(MalformedURLException e, Object state) {
                                                 }

                                                 public void onFacebookError(FacebookError e, Object state) {
                                                 }
                                             });
                                 }
                             });
                              
         // These run at the end of every onCreate, after the layouts and the listeners are set up.
         Utils.appRater(this);
         Utils.makeShortcut(this);
         Log.d("wtf", "wtf");
  
    }
          @Override
          public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the shared Facebook object; the login started by authorize in
        // the button handler completes through this call.
        facebook.authorizeCallback(requestCode, resultCode, data);
    }

          @Override
          protected void onDestroy() {
        // Releases the last clip's player so its audio stops and its resources go with the activity.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The player is released before the superclass call, so no clip outlives the activity.
        super.onDestroy();
    }
     

}
