/*
 * Main menu activity. It sizes its camera to the device's pixel resolution and slides three
 * buttons in from the left over a full-screen background. Releasing a button opens the game or the
 * settings. onSetContentView also requests an interstitial ad, shown as soon as it arrives, and
 * builds the exit dialog that the back key shows. Each button has two sprites, normal and pressed.
 * A touch down swaps the pressed one onto layer 1. A touch up swaps it back, sets
 * GlobalHockey.single_mode or game_state, and starts PlayHockey or SettingHockey. Analytics
 * tracking starts and stops with the activity.
 */
package com.bravatix.glowhockeyangelsdeamons;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.MoveXModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.util.modifier.ease.EaseBackIn;

public class StartMenu extends BaseExample implements AdListener{
	private Camera mCamera;
	private Texture mBackgroundTexture;
	private TextureRegion mBackgroundTextureRegion;
	private Sprite mBackgroundSprite;
	
	/**
	 * Normal-state button images, indexed by START_PLAYER1, START_PLAYER2 and START_SETTING, with
	 * MENU_COUNTER entries each.
	 */
	private Texture[] mSelStartMenuTexture;
	private TextureRegion[] mSelStartMenuTextureRegion;
	private Sprite[] mSelStartMenuSprite;
	
	/**
	 * Pressed-state images under the same indices; a pressed sprite is on layer 1 only between a
	 * touch down and the touch up.
	 */
	private Texture[] mTouchStartMenuTexture;
	private TextureRegion[] mTouchStartMenuTextureRegion;
	private Sprite[] mTouchStartMenuSprite;
	
	private InterstitialAd interstitial;
	
	/**
	 * Device pixel size from getScaledCoordinate, used directly as the camera size.
	 */
	private int camera_width;
	private int camera_height;
	
	/**
	 * Ratio of device size to the 320x480 logical size, used to scale the 125x40 button size; zero
	 * until onLoadEngine calls getScaledCoordinate.
	 */
	private float scaled_width = 0 ;
	private float scaled_height= 0 ;
	public AlertDialog.Builder exbuilder;
	private AlertDialog exitalert;
	
	private Scene mScene;
	
	/**
	 * These indices also fix the top-to-bottom order of the buttons, and each asset number is the
	 * index plus one.
	 */
	private final int START_PLAYER1 = 0;
	private final int START_PLAYER2 = 1;
	private final int START_SETTING = 2;
	
	private final int MENU_COUNTER = 3;
	
	@Override
    protected void onCreate(Bundle pSavedInstanceState)
    {
            super.onCreate(pSavedInstanceState);
    }
    
    @Override
    protected void onSetContentView() {
    	this.setContentView(R.layout.main);
    	
        super.onSetContentView();
        
        // The ad unit id comes from a string resource; when loading finishes, the listener set
        // below receives onReceiveAd, which shows the ad.
        interstitial = new InterstitialAd(StartMenu.this,getResources().getString(R.string.admob_id));
		interstitial.loadAd(new AdRequest());
		interstitial.setAdListener(StartMenu.this);
        
        exbuilder = new AlertDialog.Builder(this);
        exbuilder.setTitle("Confirm Exit"); 
        exbuilder.setMessage("Are you sure you want to quit Glow Hockey: Angels vs. Daemons game?");

        // YES finishes the menu activity; NO has an empty handler, so the dialog just closes.
        exbuilder.setPositiveButton("YES", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
        });
        
        exbuilder.setNegativeButton("NO", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
        });
        
        // Created once here and reused on every back press.
        exitalert = exbuilder.create();
    }

    @Override
    public Engine onLoadEngine() {
    	// Must run before the camera is built, since it fills camera_width and camera_height.
    	getScaledCoordinate();
        mCamera = new Camera(0, 0, camera_width, camera_height);
        // The ratio policy uses the device's own dimensions, so the camera matches the screen's
        // aspect ratio.
        return new Engine(new EngineOptions(/*FULLSCREEN*/true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(camera_width, camera_height), mCamera));
    }

    @Override
    public void onLoadResources() {
    	this.mBackgroundTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
    	
    	this.mSelStartMenuTexture = new Texture[MENU_COUNTER];
    	this.mTouchStartMenuTexture = new Texture[MENU_COUNTER];
    	this.mSelStartMenuTextureRegion = new TextureRegion[MENU_COUNTER];
    	this.mTouchStartMenuTextureRegion = new TextureRegion[MENU_COUNTER];
    	
    	this.mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(this.mBackgroundTexture, this, "gfx/start_bg.png", 0, 0);
    	
    	String strFileName;
    	String strNumber;
    	for( int i = 0 ; i < MENU_COUNTER ; i++ ) {
    		// Asset numbers start at 1: index 0 loads start_1_1.png as the normal image and
    		// start_1_2.png as the pressed one.
    		strNumber = String.valueOf(i + 1);
    		this.mSelStartMenuTexture[i] = new Texture(512, 512, TextureOptions.DEFAULT);
    		this.mTouchStartMenuTexture[i] = new Texture(512, 512, TextureOptions.DEFAULT);
    		strFileName = "gfx/start_" + strNumber + "_1.png";
    		this.mSelStartMenuTextureRegion[i] = TextureRegionFactory.createFromAsset(this.mSelStartMenuTexture[i], this, strFileName, 0, 0);
    		strFileName = "gfx/start_" + strNumber + "_2.png";
    		this.mTouchStartMenuTextureRegion[i] = TextureRegionFactory.createFromAsset(this.mTouchStartMenuTexture[i], this, strFileName, 0, 0);
    		
    		this.mEngine.getTextureManager().loadTextures(this.mSelStartMenuTexture[i], this.mTouchStartMenuTexture[i]);
    	}
    	
    	this.mEngine.getTextureManager().loadTextures(this.mBackgroundTexture);
    }

    @Override
    public Scene onLoadScene() {
    	// Two layers: layer 0 (GlobalHockey.SCENE_BG) holds the background and layer 1 holds the
    	// buttons.
    	mScene = new Scene(2);
    	
    	this.mSelStartMenuSprite = new Sprite[MENU_COUNTER];
    	this.mTouchStartMenuSprite = new Sprite[MENU_COUNTER];
    	
    	this.mBackgroundSprite = new Sprite(0, 0, this.mBackgroundTextureRegion);
    	// Stretches the background to the full device size regardless of the image's own size.
    	this.mBackgroundSprite.setSize(camera_width, camera_height);
		mScene.getLayer( GlobalHockey.SCENE_BG ).addEntity(this.mBackgroundSprite);
		
		for( int i = 0 ; i < MENU_COUNTER ; i++ ) {
			this.mSelStartMenuSprite[i] = new Sprite(0, 0, this.mSelStartMenuTextureRegion[i]);
			this.mTouchStartMenuSprite[i] = new Sprite(0, 0, this.mTouchStartMenuTextureRegion[i]);
			
			// The 125x40 logical button is scaled per axis; on a 480x800 screen it becomes 187.5
			// by about 66.7 pixels.
			this.mSelStartMenuSprite[i].setSize(scaled_width * 125, scaled_height * 40);
			this.mTouchStartMenuSprite[i].setSize(scaled_width * 125, scaled_height * 40);
			
			// Start x is -125, just off screen; the modifier below slides the sprite to the
			// horizontal center over 2 s. Entries are spaced one height apart and start one third of
			// the way down.
			this.mSelStartMenuSprite[i].setPosition(-125, camera_height / 3 + i * scaled_height * 40);
			// camera_height / 3 is integer division. On 480x800 that gives 266, so entry 1 sits at
			// y of about 332.7 and x of (480 - 187.5) / 2 = 146.25. The pressed sprite starts at
			// that final spot because it appears only after the slide.
			this.mTouchStartMenuSprite[i].setPosition((camera_width - scaled_width * 125) / 2, camera_height / 3 + i * scaled_height * 40);
			// EaseBackIn first eases slightly away from the target before accelerating toward it.
			this.mSelStartMenuSprite[i].addShapeModifier(new MoveXModifier(2.0f, -125, (camera_width - scaled_width * 125) / 2, EaseBackIn.getInstance()));
			
			this.mScene.getLayer(1).addEntity(this.mSelStartMenuSprite[i]);
			// Both sprites are touch areas, but the listener acts only when the touched area is a
			// normal sprite. A touch on a pressed sprite just returns true.
			this.mScene.getLayer(1).registerTouchArea(this.mSelStartMenuSprite[i]);
			this.mScene.getLayer(1).registerTouchArea(this.mTouchStartMenuSprite[i]);
		}
		
		this.mScene.setOnAreaTouchListener(new Scene.IOnAreaTouchListener() {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				// Down replaces the normal sprite with the pressed one; up below reverses the swap
				// before launching the next activity.
				if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN ) {
					if( pTouchArea.equals(mSelStartMenuSprite[START_PLAYER1]) ) {
						mScene.getLayer(1).removeEntity(mSelStartMenuSprite[START_PLAYER1]);
						mScene.getLayer(1).addEntity(mTouchStartMenuSprite[START_PLAYER1]);
					}
					else if( pTouchArea.equals(mSelStartMenuSprite[START_PLAYER2]) ) {
						mScene.getLayer(1).removeEntity(mSelStartMenuSprite[START_PLAYER2]);
						mScene.getLayer(1).addEntity(mTouchStartMenuSprite[START_PLAYER2]);
					}
					else if( pTouchArea.equals(mSelStartMenuSprite[START_SETTING]) ) {
						mScene.getLayer(1).removeEntity(mSelStartMenuSprite[START_SETTING]);
						mScene.getLayer(1).addEntity(mTouchStartMenuSprite[START_SETTING]);
					}
				}
				else if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP ) {
					if( pTouchArea.equals(mSelStartMenuSprite[START_PLAYER1]) ) {
						// Player 1 sets single_mode true and player 2 sets it false; both then
						// start PlayHockey.
						GlobalHockey.single_mode = true;
						
						mScene.getLayer(1).removeEntity(mTouchStartMenuSprite[START_PLAYER1]);
						mScene.getLayer(1).addEntity(mSelStartMenuSprite[START_PLAYER1]);
						
						startActivity(new Intent(StartMenu.this, PlayHockey.class));
						
					}
					else if( pTouchArea.equals(mSelStartMenuSprite[START_PLAYER2]) ) {
						GlobalHockey.single_mode = false;
						
						mScene.getLayer(1).removeEntity(mTouchStartMenuSprite[START_PLAYER2]);
						mScene.getLayer(1).addEntity(mSelStartMenuSprite[START_PLAYER2]);
						
						startActivity(new Intent(StartMenu.this, PlayHockey.class));
						
					}
					else if( pTouchArea.equals(mSelStartMenuSprite[START_SETTING]) ) {
						mScene.getLayer(1).removeEntity(mTouchStartMenuSprite[START_SETTING]);
						mScene.getLayer(1).addEntity(mSelStartMenuSprite[START_SETTING]);
						
						// Resets game_state to 0 before the settings screen opens.
						GlobalHockey.game_state = 0;
						
						startActivity(new Intent(StartMenu.this, SettingHockey.class));
					}
				}
				// Returns true for every event, so each touch counts as handled.
				return true;
			}
		});
		
        return mScene;
    }

    @Override
    public void onLoadComplete() {

    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are paired in onStart and onStop so analytics sees the activity's visible
        // lifetime.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
    
    @Override  
	public void onBackPressed() {  
    	// Replaces the default back action, so the activity finishes only after YES in the exit
    	// dialog.
    	exitalert.show();
	}  
    
    /**
     * Reads the display's pixel size into camera_width and camera_height and derives the scale
     * factors that onLoadScene uses for every button.
     */
    private void getScaledCoordinate() {
    	DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		camera_width = dm.widthPixels;
		camera_height = dm.heightPixels;

		// The divisors are floats, so the result keeps fractions; a 480x800 screen gives 1.5 and
		// about 1.667.
		scaled_width = this.camera_width / GlobalHockey.CAMERA_WIDTH ;
		scaled_height= this.camera_height / GlobalHockey.CAMERA_HEIGHT ;
    }
    
	/**
	 * The remaining AdListener callbacks are left empty.
	 */
	@Override  
	public void onPresentScreen(Ad ad) {  
	}  
	 
	@Override  
	public void onReceiveAd(Ad ad) {  
		Log.d("OK","Received ad");  
	 
		// Only the interstitial created in onSetContentView is shown here, as soon as it has
		// loaded.
		if (ad == interstitial) { 
			interstitial.show();  
		}  
	}  
	
	@Override   
	public void onDismissScreen(Ad ad) {  
	} 
	 
	@Override  
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {  
	} 
	 
	@Override  
	public void onLeaveApplication(Ad ad) {  
	}  
}
