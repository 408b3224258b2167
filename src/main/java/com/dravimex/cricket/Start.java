/*
 * Hosts the game: onCreate makes the window full screen, records the display size in SoundManager,
 * wires a GameRenderer into the VortexView from the layout and sets up banner and interstitial
 * ads. Back presses are consumed and step SoundManager.menuState between screens, ending in an
 * exit dialog. Game state lives in static GameData and SoundManager fields; onPause writes it to a
 * private SharedPreferences file and onResume reads it back, each key falling back to the value
 * already in memory.
 */
package com.dravimex.cricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class Start extends Activity {
	GameRenderer renderer = null;
	/**
	 * Set in onCreate and passed to SoundManager.stopAll in onPause.
	 */
	private static Context appContext;
	boolean initialized = false;
	public  PublisherAdView adView;
	public InterstitialAd interstitial;
	/**
	 * Uses interstitial, so it must already exist; onCreate creates it just before the first call.
	 */
	final void loadInterstitialRequest() {
       //Creating  an ad request
        AdRequest adRequest = new AdRequest.Builder().a("XXXXXXXXXXXXXXXX").build();
        //Loading an ad into interstitial object.
        interstitial.loadAd(adRequest);
       
	}

/**
 * Creates the banner, places it in the addgame2 container and attaches an AdLoadListener; loadAd
 * runs once before and once after the listener is attached.
 */
void setupBannerAd() {
// 1. Create an adView programatically
  adView = new PublisherAdView(this);

// 2. Set its adUnitId and AdSize
  adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
  adView.setAdSizes(AdSize.a);
// 3. Start a loadAd to adView
  adView.loadAd(new PublisherAdRequest.Builder().build());

// 4. Add the adView to the ad container of the layout
  RelativeLayout adLayout = findViewById(R.id.addgame2);

  // Relies on setContentView having run, since findViewById returns null when addgame2 is not in
  // the current layout.
  adLayout.addView(adView);

// 5. Attach the ad listener
  AdLoadListener listen = new AdLoadListener();
  adView.setAdListener(listen);
// 6. Load the ad again
  adView.loadAd(new PublisherAdRequest.Builder().build());
}
/**
 * Shows the interstitial only once it has finished loading; otherwise nothing happens.
 */
public void showInterstitial() {


		
		 if (interstitial.isLoaded()) {
			 interstitial.show();
		 }
	
}
@Override
public void onCreate(Bundle savedInstanceState) {
	// Stored before anything else so onPause can always hand it to SoundManager.stopAll.
	appContext = this;
	super.onCreate(savedInstanceState);
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	this.getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);

	setContentView(R.layout.game);

	WindowManager windowM = (WindowManager) this
			.getSystemService(WINDOW_SERVICE);
	// The display width and height in pixels, which touches are converted with.
	SoundManager.screenWidth = windowM.getDefaultDisplay().getWidth();
	SoundManager.screenHeight = windowM.getDefaultDisplay().getHeight();

	// saveGame and loadGame both read renderer.context, so the renderer must exist first; onResume
	// runs after onCreate, so loadGame sees it.
	renderer = new GameRenderer(this);
	VortexView glview = this.findViewById(R.id.vortexview);
	glview.setRenderer(renderer);
	glview.setGameRenderer(renderer);		
	// Comes after setContentView because setupBannerAd looks up its container in this layout.
	setupBannerAd(); 

    // 4. Instantiate an InterstitialAd object.
    interstitial = new InterstitialAd(this);

    // 5. Set the adUnitId for the interstitial object.
    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

    // 6. Load the first interstitial request.
    loadInterstitialRequest();
    // 8. Prepare an Interstitial Ad Listener
    StartAdListener adListener = new StartAdListener(Start.this);
    
    interstitial.setAdListener(adListener);
}
@Override
public void onDestroy() {
	// Releases the banner made in setupBannerAd.
	adView.destroy();
	super.onDestroy();
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back is passed to super neither here nor in onKeyUp, so Activity's default back handling
	// never runs and the activity does not close on its own.
	if (keyCode == KeyEvent.KEYCODE_BACK) {

		return false;
	} else {
		return super.onKeyDown(keyCode, event);
	}
}

@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
	if (keyCode == KeyEvent.KEYCODE_BACK) {
		// Each back press moves one step. From 1 it calls scheduleInterstitial, pauses music and
		// goes to 9; 2, 9, 11 and the listed states go to 4, with 9 also restarting menu music; 4
		// goes to 20; 20 opens the exit dialog; any other state stays. E.g. from 9, presses lead
		// to 4, 20, then the dialog.
		switch (SoundManager.menuState) {
		case 1: {
			renderer.uiUpdater.scheduleInterstitial();
			SoundManager.pauseMusic();
			SoundManager.menuState = 9;
		}
			break;

		case 2:
		case 9:
		case 11: {
			if (SoundManager.menuState == 9) {
				SoundManager.playMusic(renderer.context, R.drawable.menu);
			}
			SoundManager.menuState = 4;
		}
			break;
		case 3:
		case 6:
		case 10:
		case 12:
		case 13:
		case 15:
		case 16:
			SoundManager.menuState = 4;
			break;

		case 4: {
			SoundManager.menuState = 20;
		}
			break;

		case 20:
			showExitDialog();
			break;
			
		
		}
		return false;
	} else {
		return super.onKeyUp(keyCode, event);
	}
}

@Override
public void onPause() {
	SoundManager.stopAll(appContext);
	saveGame();
	super.onPause();
}

@Override
public void onResume() {

	loadGame();
	super.onResume();
}


void saveGame() {
	SoundManager.stopAll(renderer.context);
	// State 1 is stored as 9, the same state a back press from 1 leads to, so a restored session
	// resumes there.
	if(SoundManager.menuState==1)
		SoundManager.menuState=9;
	
	// Every key written here is read by loadGame from the same file name, and loadGame falls back
	// to the in-memory value for a missing key, so a key renamed in only one method is silently
	// ignored.
	SharedPreferences settings = this.getSharedPreferences("X", android.content.Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = settings.edit();
	editor.putInt("screen", SoundManager.menuState);
	
	editor.putBoolean("setValue", SoundManager.musicEnabled);
	editor.putInt("TOURNAMENT_VALUE", GameData.tournamentValue); 
	editor.putInt("TARGET_OVER", GameData.targetOver);
	editor.putBoolean("SUPER_SIX_CROSS", GameData.superSixCross);
	editor.putBoolean("SEMIFINAL_CROSS", GameData.semiFinalCross);
	
	
	 
	// The bound comes from playerRuns, so the other four per-player arrays need at least as many
	// entries; all have twelve.
	for(int cc=0;cc<GameData.playerRuns.length;cc++)
	  {
		 editor.putInt("CURRENT_PLAYER_RUN"+cc,GameData.playerRuns[cc]);

		 editor.putInt("CURRENT_PLAYER_BOWL_PLAYED"+cc,GameData.playerBowlPlayed[cc]);

		 editor.putInt("CURRENT_PLAYER_FOUR"+cc,GameData.playerFours[cc]);
 
		 editor.putInt("CURRENT_PLAYER_SIX"+cc,GameData.playerSixes[cc]);
		 
		 editor.putInt("CURRENT_PLAYER_LIVE"+cc,GameData.playerLive[cc]);
		 
	  }	

	
	 for(int cc=0;cc<GameData.overRuns.length;cc++)
	  {
		 editor.putString("CURRENT_OVER_RUN"+cc,GameData.overRuns[cc]);
	  }
	 
	 editor.putBoolean("isFirst", GameData.isFirst);
	 editor.putInt("LAST_BATSMAN", GameData.lastBatsman);
	 editor.putInt("FIRST_PLAYER", GameData.firstPlayer);
	 editor.putInt("SECOND_PLAYER", GameData.secondPlayer);
	 editor.putInt("BOWLENR_NUBER", GameData.bowlerNumber);
	 for(int cc=0;cc<GameData.bowlingFigures.length;cc++)
	  {
		  // The column count is taken from row 0, so every row of bowlingFigures must be at least as
		  // long as row 0.
		  for(int i=0;i<GameData.bowlingFigures[0].length;i++)
			  editor.putString("Bowling"+cc+i, GameData.bowlingFigures[cc][i]);
		 
	  }
	 
	 editor.putInt("Ball_CATEGROY", GameData.ballCategory);
	 editor.putBoolean("BOLD",GameData.bowled);
	 editor.putString("RUN",GameData.runText);
	 editor.putInt("YOUR_TEAM_SELCETION_NUMBER", GameData.teamSelection);
	 editor.putInt("OPEN_OPPONENT_TEAM_NUMBER", GameData.opponentTeam);
	 editor.putBoolean("FIRST_TIME", GameData.firstTime);	 
	 
	 	editor.putInt("TARGET", GameData.targetScore);
		editor.putInt("CURRENT_RUN", GameData.currentRun);
		editor.putInt("CURRENT_WICKET", GameData.currentWicket);
		editor.putInt("OVER_NUMBER", GameData.overNumber);
		editor.putInt("BALL_NUMBER", GameData.ballNumber);
		editor.putInt("SEMI_FINAL_WIN",GameData.semiFinalWin);
		editor.putInt("SUPER_SIX_WIN_MATCH",GameData.superSixWinMatch);
		editor.putInt("WORLD_DOMINATION_COUNT",GameData.worldDominationCount);
		// commit writes synchronously, so the state is stored before onPause returns.
		editor.commit();
	}



void loadGame() {
	SharedPreferences settings = this.getSharedPreferences("X", Context.MODE_PRIVATE);
	// The current value is the default, so with no saved file the in-memory state stays; every
	// read below falls back the same way.
	SoundManager.menuState = settings.getInt("screen", SoundManager.menuState);
	// State 20 is never restored, so reopening starts at 4 rather than one press away from the
	// exit dialog.
	if(SoundManager.menuState==20)
		SoundManager.menuState=4;
	SoundManager.musicEnabled = settings.getBoolean("setValue", SoundManager.musicEnabled);
	GameData.tournamentValue = settings.getInt("TOURNAMENT_VALUE",GameData.tournamentValue);
	GameData.targetOver = settings.getInt("TARGET_OVER",GameData.targetOver);
	GameData.superSixCross = settings.getBoolean("SUPER_SIX_CROSS", GameData.superSixCross);
	GameData.semiFinalCross = settings.getBoolean("SEMIFINAL_CROSS", GameData.semiFinalCross);
	
	 
	
	for(int cc=0;cc<GameData.playerRuns.length;cc++)
	  {
		  GameData.playerRuns[cc]=settings.getInt("CURRENT_PLAYER_RUN"+cc,GameData.playerRuns[cc]);
		  GameData.playerBowlPlayed[cc]=settings.getInt("CURRENT_PLAYER_BOWL_PLAYED"+cc,GameData.playerBowlPlayed[cc]);
		  GameData.playerFours[cc]=settings.getInt("CURRENT_PLAYER_FOUR"+cc,GameData.playerFours[cc]);
		  GameData.playerSixes[cc]=settings.getInt("CURRENT_PLAYER_SIX"+cc,GameData.playerSixes[cc]);
		  GameData.playerLive[cc]=settings.getInt("CURRENT_PLAYER_LIVE"+cc,GameData.playerLive[cc]);
		  
	  }	
	for(int cc=0;cc<GameData.overRuns.length;cc++)
	  {
		 GameData.overRuns[cc]= settings.getString("CURRENT_OVER_RUN"+cc,GameData.overRuns[cc]);
	  }
	
	GameData.isFirst=settings.getBoolean("isFirst", GameData.isFirst);
	GameData.lastBatsman=settings.getInt("LAST_BATSMAN",GameData.lastBatsman);
	GameData.firstPlayer=settings.getInt("FIRST_PLAYER",GameData.firstPlayer);
	GameData.secondPlayer=settings.getInt("SECOND_PLAYER",GameData.secondPlayer);
	GameData.bowlerNumber=settings.getInt("BOWLENR_NUBER", GameData.bowlerNumber);
	for(int cc=0;cc<GameData.bowlingFigures.length;cc++)
	  {
		  // Uses the same row 0 bound as saveGame, so both touch the same Bowling keys.
		  for(int i=0;i<GameData.bowlingFigures[0].length;i++)
			  GameData.bowlingFigures[cc][i]=settings.getString("Bowling"+cc+i, GameData.bowlingFigures[cc][i]);
		  	 
	  }
	
	GameData.ballCategory=settings.getInt("Ball_CATEGROY", GameData.ballCategory);
	GameData.teamSelection=settings.getInt("YOUR_TEAM_SELCETION_NUMBER",GameData.teamSelection);
	GameData.opponentTeam=settings.getInt("OPEN_OPPONENT_TEAM_NUMBER",GameData.opponentTeam);
	
	GameData.targetScore = settings.getInt("TARGET", GameData.targetScore);
	GameData.currentRun = settings.getInt("CURRENT_RUN", GameData.currentRun);
	GameData.currentWicket = settings.getInt("CURRENT_WICKET",
			GameData.currentWicket);
	GameData.overNumber = settings.getInt("OVER_NUMBER", GameData.overNumber);
	GameData.ballNumber = settings.getInt("BALL_NUMBER", GameData.ballNumber);
	GameData.runText=settings.getString("RUN", GameData.runText);
	GameData.bowled=settings.getBoolean("BOLD", GameData.bowled);
	GameData.firstTime=settings.getBoolean("FIRST_TIME", GameData.firstTime);
	GameData.semiFinalWin=settings.getInt("SEMI_FINAL_WIN", GameData.semiFinalWin);
	GameData.superSixWinMatch=settings.getInt("SUPER_SIX_WIN_MATCH", GameData.superSixWinMatch);
	GameData.worldDominationCount=settings.getInt("WORLD_DOMINATION_COUNT", GameData.worldDominationCount);
		
	// Menu music restarts only when music is enabled and the restored state is neither 4 nor 2.
	if(SoundManager.menuState!=4 && SoundManager.menuState!=2 && SoundManager.musicEnabled==true)
	{
		
		
				SoundManager.playMusic(renderer.context,R.drawable.menu);
			}
	
	
	
}



/**
 * The positive button runs RateUsListener and the negative runs ExitDialogListener, each given
 * this activity.
 */
void showExitDialog() {
	new AlertDialog.Builder(Start.this)
			.setIcon(R.drawable.icon)
			.setTitle("Are U Sure Want To Exit Game?")
			.setPositiveButton("Rate Us", new RateUsListener(this))
			.setNegativeButton("Now", new ExitDialogListener(Start.this))
			.show();

}
}
