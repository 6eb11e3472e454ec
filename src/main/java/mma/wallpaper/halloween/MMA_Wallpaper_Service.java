/*
 * Runs a live wallpaper whose engine feeds scroll offsets and touches into an MMA_Wallpaper_Sim
 * and redraws it on a Handler loop while visible. A preference change only raises new_init. On the
 * next frame, updateFrame copies every stored setting into the simulator in one pass before
 * anything is drawn. mDraw records the time since its previous run and calls drawFrame, which
 * locks the canvas, applies pending settings, draws, posts the canvas and reposts mDraw 20 ms
 * later only while mVisible is true. Hiding the wallpaper, destroying the surface or destroying
 * the engine removes the pending mDraw, which stops the loop.
 */
package mma.wallpaper.halloween;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;

public class MMA_Wallpaper_Service extends WallpaperService {


	/**
	 * Name of the private SharedPreferences file that the engine reads all settings from and
	 * listens to.
	 */
	public static final String SHARED_PREFS_NAME = "x_halloween_settings";


	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new MMA_Engine();
	}

	/* +++++++++++++++++++++++++++++++++++++++++++++++++ */

	class MMA_Engine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {


		/**
		 * Created with the no-argument constructor, so it uses the looper of the thread that
		 * builds the engine; mDraw is posted to and removed from this Handler only.
		 */
		private final Handler mHandler = new Handler();

		
		/**
		 * mStartTime is reset at the end of every mDraw run, so mElapsed_time is the gap between
		 * two loop runs (about 20 ms plus drawing time), not the time since the wallpaper started.
		 */
		private long mStartTime = 0;
		private long mCurrent_time = 0;
		private long mElapsed_time = 0;
		
		private boolean black = false;

		private int alpha = 0;


		//Paint
		private Paint paint = null;

		private boolean mVisible;

		/**
		 * Raised by any preference change and cleared by updateFrame once the settings have been
		 * applied on a drawn frame.
		 */
		private boolean new_init = false;

		private SharedPreferences mPrefs = null;

		private MMA_Wallpaper_Sim mSimulator = null;




		MMA_Engine() {

			//prefs
			mPrefs = getSharedPreferences(MMA_Wallpaper_Service.SHARED_PREFS_NAME, MODE_PRIVATE);
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			// Passing a null key only raises new_init, so this works before mSimulator exists and
			// makes the first drawn frame load every stored setting.
			onSharedPreferenceChanged(mPrefs, null);

			//Simulator
			mSimulator = new MMA_Wallpaper_Sim(MMA_Wallpaper_Service.this.getApplicationContext());

			//Loop Time
			mStartTime=System.currentTimeMillis();
			
			//Paint
			paint = new Paint();
			paint.setARGB(255, 0, 255, 0);

		}



		/**
		 * The key is ignored, so any change, including the constructor's call with a null key,
		 * leads to a full reapply of all settings.
		 */
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			//Was das für ein event ist ist uns nicht so wichtig
			new_init = true;
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Without this, onTouchEvent would not receive events, and neither the particles nor
			// the swipe check would react.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Drops any queued frame so the Runnable does not draw after the engine is gone.
			mHandler.removeCallbacks(mDraw);
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			if (visible) {
				// Draws one frame right away, and drawFrame posts the next one; when the wallpaper
				// is hidden, removing mDraw ends the loop until it becomes visible again.
				drawFrame();
			} else {
				mHandler.removeCallbacks(mDraw);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width,int height) {
			super.onSurfaceChanged(holder, format, width, height);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing mVisible as well keeps a drawFrame call that is already running from
			// posting another frame after the surface is gone.
			mVisible = false;
			mHandler.removeCallbacks(mDraw);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			// Only the target offset is stored; the simulator's Draw eases the visible scroll
			// toward it over several frames.
			mSimulator.Set_Offset(xOffset, yOffset);
		}


		/**
		 * Swipe tracking: the first ACTION_MOVE stores the y position truncated to whole pixels,
		 * and the next event that is not a move stores the end y, compares both with min_y_start
		 * and min_y_end, and resets move.
		 */
		public boolean move= false;
		public float start_y_i=0, end_y_i=0;
		public float min_y_end=0;
		public float min_y_start=0;

		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			// Every event, including down and up, passes its position on, and Set_Touch also
			// starts the next particle at that point.
			mSimulator.Set_Touch(event.getX(), event.getY());
			
			if(event.getAction()==MotionEvent.ACTION_MOVE){
				mSimulator.touch_move=true;
				if(!move){move=true;start_y_i=(int)event.getY();}
			}
			else{
				mSimulator.touch_move=false;
				if(move){end_y_i=event.getY();
					if( start_y_i<min_y_start &&  end_y_i>min_y_end)Toast.makeText(MMA_Wallpaper_Service.this.getApplicationContext(), "HURRA", 5000).show();
					move=false;
				}
			}
			
			
			
			
		}



		/* GAME LOOP*/



		void drawFrame() {

			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				// lockCanvas can return null, for example while the surface is not ready; then
				// nothing is drawn or posted, but the frame is still rescheduled below.
				c = holder.lockCanvas();
				if (c != null) {

					// Pending settings are applied before drawing so that the first frame after a
					// change already shows the new layers.
					updateFrame();

					if(mSimulator.ready_to_go){
						mSimulator.Draw(c, mElapsed_time);
					}

				}

			} finally {
				// Unlocking inside finally releases the surface even when drawing throws.
				if (c != null) holder.unlockCanvasAndPost(c);
			}

			// Reschedule the next redraw
			mHandler.removeCallbacks(mDraw);
			// Removing first keeps at most one mDraw queued, even when drawFrame is called from
			// onVisibilityChanged while a frame is already pending.
			if (mVisible) {
				mHandler.postDelayed(mDraw, 20); // ms (50fps)
			}

		}

		void updateFrame() {

			// ready_to_go is cleared while settings are reapplied; Init_Ebenen and
			// ReInitialisierung_Particles also set it back to true themselves when they finish,
			// and it is set true again here after the collection.
			if(new_init){
				mSimulator.ready_to_go=false;
				Get_Settings_To_Simulation();
				System.gc();
				mSimulator.ready_to_go=true;
				new_init=false;

			}
		}



		/**
		 * Copies each preference into the simulator. Layers, particles and sky are rebuilt only
		 * when the stored path differs from the one the simulator recorded, so each changed layer
		 * path reloads all four layers through Init_Ebenen. The moon and all flags are set again
		 * on every call.
		 */
		void Get_Settings_To_Simulation(){
			
			//Mond Style
			mSimulator.gestirne.Init_Moon(mPrefs.getString("p_s_moonstyle", "mond_0.png"));
			
			//Vordergrund
			if( !mPrefs.getString("p_s_scene", "_0").equals(mSimulator.foreground_path)){
				mSimulator.foreground_path = mPrefs.getString("p_s_scene", "_0");
				mSimulator.Init_Ebenen(MMA_Wallpaper_Service.this.getApplicationContext());
			}

			//Vorne Links
			if( !mPrefs.getString("p_s_scene_left", "_0").equals(mSimulator.front_left_path)){
				mSimulator.front_left_path = mPrefs.getString("p_s_scene_left", "_0");
				mSimulator.Init_Ebenen(MMA_Wallpaper_Service.this.getApplicationContext());
			}

			//Vorne Rechts
			if( !mPrefs.getString("p_s_scene_right", "_0").equals(mSimulator.front_right_path)){
				mSimulator.front_right_path = mPrefs.getString("p_s_scene_right", "_0");
				mSimulator.Init_Ebenen(MMA_Wallpaper_Service.this.getApplicationContext());
			}

			//Partikel
			if( !mPrefs.getString("p_s_particles", "_0").equals(mSimulator.particle_path)){
				mSimulator.particle_path = mPrefs.getString("p_s_particles", "_0");
				mSimulator.ReInitialisierung_Particles();
			}
			
			//Regenstyle
			if(mPrefs.getString("p_s_rain_style", "line").equals("line")){mSimulator.regen.draw_Bitmap=false;}
			else{mSimulator.regen.draw_Bitmap=true;}

			//Himmel Elemente sichtbarkeit
			mSimulator.show_foreground=mPrefs.getBoolean("b_show_foreground", true);
			mSimulator.show_birds=mPrefs.getBoolean("b_show_birds", true);
			mSimulator.show_particles=mPrefs.getBoolean("b_show_particle", true);
			mSimulator.stars.show=mPrefs.getBoolean("b_show_stars", true);
			mSimulator.show_clouds=mPrefs.getBoolean("b_show_clouds", true);
			mSimulator.regen.go=mPrefs.getBoolean("b_show_rain", false);
			
			//Sky
			if(!mPrefs.getString("p_s_skypic", "_0").equals(mSimulator.sky_pic_path)){
				mSimulator.sky_pic_path = mPrefs.getString("p_s_skypic", "_0");
				// With the default "_0" this loads "sky/background/sky_0.jpg".
				mSimulator.sky.Init_Background("sky/background/sky"+ mPrefs.getString("p_s_skypic", "_0")+".jpg");
			}
			
			//Weitere
			mSimulator.show_falling_stars= mPrefs.getBoolean("b_shooting_star", true);
			// Drops on the glass use the same b_show_rain key as the rain itself.
			mSimulator.tropfen_scheibe.go=mPrefs.getBoolean("b_show_rain", false);
			mSimulator.show_raindrops_on_display=mPrefs.getBoolean("b_show_raindrops", true);
			mSimulator.show_sun_moon=mPrefs.getBoolean("b_show_sun_moon", true);
			mSimulator.show_fog=mPrefs.getBoolean("b_show_fog", true);

			//Wolken
			mSimulator.clouds.Set_Cloud_Speed(Integer.parseInt( mPrefs.getString("p_s_cloud_speed", "2")));

			//Rauchspeed
			mSimulator.rauch_wind=Integer.parseInt( mPrefs.getString("p_s_cloud_speed", "2"))/5.0f;
			mSimulator.rauch.Set_Wind(mSimulator.rauch_wind);

			// Uhr
			mSimulator.sky.color_Manager.Init_Day_Times(Integer.parseInt( mPrefs.getString("p_s_sunrise_time", "6")),Integer.parseInt( mPrefs.getString("p_s_sunrise_time", "6"))+1,Integer.parseInt( mPrefs.getString("p_s_sunset_time", "21")),Integer.parseInt( mPrefs.getString("p_s_sunset_time", "21"))+1);
			// Automatic mode clears if_ready on the color manager. Any other value fixes one
			// phase, and a value that matches none of the four names leaves automatic false with
			// no phase set.
			if( mPrefs.getString("p_s_daytime_art_intervall", "automatic").equals("automatic")){
				mSimulator.sky.color_Manager.automatic = true;
				mSimulator.sky.color_Manager.if_ready =false;
			}
			else{
				mSimulator.sky.color_Manager.automatic=false;
				if( mPrefs.getString("p_s_daytime_art_intervall", "automatic").equals("day"))mSimulator.sky.color_Manager.SetDay();
				else if( mPrefs.getString("p_s_daytime_art_intervall", "automatic").equals("morning"))mSimulator.sky.color_Manager.SetMorning();
				else if( mPrefs.getString("p_s_daytime_art_intervall", "automatic").equals("evening"))mSimulator.sky.color_Manager.SetEvening();
				else if( mPrefs.getString("p_s_daytime_art_intervall", "automatic").equals("night"))mSimulator.sky.color_Manager.SetNight();
			}
		}
		

		/*
		+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		 * Game Loop Management
		 ********************************************************************************************************************************************
		 */
		private final Runnable mDraw = new Runnable() {
			// When ready_to_go is false, drawFrame is not called, so nothing reposts mDraw and the
			// loop waits for the next visibility change.
			public void run() {

				mCurrent_time = System.currentTimeMillis();
				mElapsed_time = mCurrent_time - mStartTime;
				
				//Methode die die GameSimulation jedes Mal neu ausführt
				if(mSimulator.ready_to_go)drawFrame();

				//Anderer Start timer damit die Frames Nicht versetzt sind
				mStartTime=System.currentTimeMillis();
			}
		};

	}


}
