/*
 * Holds the whole scene: sky, sun and moon, clouds, rain, drops on the glass, stars, birds,
 * particles, smoke, shooting stars and four image layers. All are built from assets in the
 * constructor and drawn back to front in Draw. The engine writes the offsets, touch position,
 * show_* flags and path fields directly. The path fields remember which assets are loaded, so
 * changed settings can be detected and only those parts reloaded. Draw first reacts to an
 * orientation change by resizing the sky and reloading the layers, then eases the horizontal
 * scroll and draws in a fixed order. ready_to_go is false during every rebuild and true again at
 * its end; the engine draws only while it is true.
 */
package mma.wallpaper.halloween;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class MMA_Wallpaper_Sim {
	
	public Context context;

	/**
	 * Cleared at the start and set at the end of every rebuild; the engine's loop skips drawing
	 * while it is false.
	 */
	public boolean ready_to_go;


	/*[GAME OBJECTS]***********************************************************************/
	public Sky_Background sky;
	public Cloud_Emitter clouds;
	public Particle_Emitter p_emitter;
	public Sonne_Mond_Und_Sterne gestirne;
	public Niederschlag regen;
	public Tropfen_Scheibe tropfen_scheibe;
	
	public Ebene foreground;
	public Ebene front_left;
	public Ebene front_right;
	public Ebene fog;
	
	public Stars stars;
	
	public Voegel voegel;
	public Rauch rauch;
	public Schnuppen sternschnuppen;

	/*[Z E I C H N E N ]*******************************************************************/
	public float xOffset = 0;
	public float yOffset = 0;
	public float xOffset_Soft = 0;
	public float step = 0;
	public float xTouch = 0;
	public float yTouch = 0;

	/**
	 * Set by the engine from the touch action: true during ACTION_MOVE, false for every other
	 * action.
	 */
	public boolean touch_move = false;

	//Paint
	public Paint paint;

	//Bitmap options
	public BitmapFactory.Options opt;

	//Display size
	public Rect display_size;

	//Special Effects Enabled
	public boolean show_falling_stars=true;
	public boolean show_clouds=true;
	public boolean show_rain=true;
	public boolean show_raindrops_on_display=true;
	public boolean show_sun_moon=true;
	public boolean show_particles=true;
	public boolean show_birds=true;
	public boolean show_foreground=true;
	public boolean show_fog=true;

	//Schwarze füllflaeche unten
	public Rect black_rect;
	
	//Interner Grundzustand um zu merken wenn sich das Wallpaper aendern muss
	//Vordergrund bild
	public String foreground_path="_0";
	public String front_left_path="_0";
	public String front_right_path="_0";
	
	public String sky_pic_path="_0";
	
	public String particle_path="_0";
	
	/**
	 * Kept here because Init_Ebenen creates a new Rauch each time and must give it the current
	 * wind again.
	 */
	public float rauch_wind=1;
	
	/**
	 * Orientation at the last check; Draw compares it with the current configuration to detect
	 * rotation.
	 */
	public int orientation=Configuration.ORIENTATION_PORTRAIT;
	

	/**
	 * Order matters: sky comes first because almost every other object takes it, and Init_Ebenen
	 * reads sky.color_Manager and sky.layer_size and also creates the smoke. The display size
	 * comes from the display metrics, not from the surface.
	 */
	MMA_Wallpaper_Sim(Context context) {

		System.gc();
		this.context=context;
		opt = new BitmapFactory.Options();
		// Every decode shares these options: purgeable bitmaps and one reused 8192-byte temporary
		// buffer.
		opt.inPurgeable = true;
		opt.inTempStorage = new byte[8192];

		// Force reducing colors
		opt.inDither = true;
		

		//paint
		paint = new Paint();
		paint.setDither(true);
		paint.setARGB(255,255,255,255);

		//Display size
		display_size = new Rect(0, 0, context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);

		// Hintergrund
		sky = new Sky_Background(context, opt, this.display_size, "sky/background/sky"+sky_pic_path+".jpg");
		
		//Objekte Laden
		gestirne = new Sonne_Mond_Und_Sterne(context, opt, display_size,sky);

		//Regen Manager
		regen = new Niederschlag(sky);

		// Wolken
		clouds = new Cloud_Emitter(sky, regen);
		
		//User Interactie
		tropfen_scheibe = new Tropfen_Scheibe(sky);

		// Sterne
		stars = new Stars(sky);

		//Particles
		p_emitter = new Particle_Emitter(context, particle_path);

		//Voegel
		voegel = new Voegel(sky.x_scaling, sky.y_scaling, context, opt, 10);
		
		//Sternschnuppen
		sternschnuppen = new Schnuppen(sky);
		
		//Orientation
		orientation=this.context.getResources().getConfiguration().orientation;

		// Ebenen laden //
		Init_Ebenen(context);


		System.gc();

		//Schwarze Fuellflaeche
		black_rect = new Rect(0, (int)( display_size.height() -((display_size.height()/100)*(20.f))), display_size.width(), display_size.height());

		// Display oder Touch Events nun bearbeiten duerfen
		ready_to_go = true;
	}
	
	/**
	 * Only the particle emitter is rebuilt, with the new particle_path; all other objects keep
	 * their state.
	 */
	public void ReInitialisierung_Particles(){
		ready_to_go = false;
		//Particles
		p_emitter = new Particle_Emitter(context, particle_path);
		ready_to_go = true;
	}

	/**
	 * Rebuilds sky, sun and moon, rain, clouds, drops, stars, birds and layers for the current
	 * display size. The particle emitter and shooting stars are kept, and the smoke is recreated
	 * inside Init_Ebenen.
	 */
	public void REINITIALISIERUNG(Context context){
		ready_to_go = false;
		
		System.gc();
		
		//Display size
		display_size = new Rect(0, 0, context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
		
		// Hintergrund
		sky = new Sky_Background(context, opt, this.display_size, "sky/background/sky"+sky_pic_path+".jpg");
		
		//Objekte Laden
		gestirne = new Sonne_Mond_Und_Sterne(context, opt, display_size,sky);

		//Regen Manager
		regen = new Niederschlag(sky);

		// Wolken
		clouds = new Cloud_Emitter(sky , regen);

		//User Interactie
		tropfen_scheibe = new Tropfen_Scheibe(sky);

		// Sterne
		stars = new Stars(sky);

		//Voegel
		voegel = new Voegel(sky.x_scaling, sky.y_scaling, context, opt, 10);

		// Ebenen laden //
		Init_Ebenen(context);


		//Schwarze Fuellflaeche
		black_rect = new Rect(0, (int)( display_size.height() -((display_size.height()/100)*(20.f))), display_size.width(), display_size.height());

		System.gc();
		// Display oder Touch Events nun bearbeiten duerfen
		ready_to_go = true;
	}
	
	
	/**
	 * Adjusts the existing objects to the new display size instead of recreating them, except the
	 * layers, which are reloaded because their widths depend on whether the display is wider than
	 * it is tall.
	 */
	public void Orientation(){
		//Display size
		display_size = new Rect(0, 0, context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
		
		// Hintergrund
		sky.Orientation(display_size);
		//And Reload
		sky.color_Manager.if_ready = false;
		
		// Ebenen laden //
		Init_Ebenen(context);
		
		//Regen neu anlegen
		regen.Orientation();
		
		//User Interactie
		tropfen_scheibe.Orientation();
		
	}

	/**
	 * Rebuilds foreground, both front figures, fog and smoke. The asset suffix comes from the
	 * sky's current time of day and stays empty if no time flag is set. Each layer sits at the
	 * bottom of sky.layer_size, with y equal to the layer height minus the sprite height. It is
	 * then widened beyond the display so it can scroll: for the foreground, a 1080-pixel portrait
	 * width gives 1080/100*40 = 400 extra, so 1480.
	 */
	public void Init_Ebenen(Context context){
		ready_to_go = false;
		
		System.gc();
		
		
		String time="";
		// Uhrzeit
		if (sky.color_Manager.if_day){time="_day.png";}
		else if (sky.color_Manager.if_morning){time="_morning.png";}
		else if (sky.color_Manager.if_evening){time="_evening.png";}
		else if (sky.color_Manager.if_night){time="_night.png";}
		

		// Vordergrund
		foreground= new  Ebene(context, opt, display_size, sky);
		foreground.time=time;
		foreground.can_day_night=true;
		foreground.Load_Bitmap("foreground/foreground"+this.foreground_path, 700.f, 420.f);

		if (display_size.width() > display_size.height()){
			foreground.Init_layer_Size(0,(sky.layer_size.height()-foreground.sprite.getHeight()),display_size.width()+((display_size.width()/100)*10),display_size.height());
		}
		else{
			foreground.Init_layer_Size(0,(sky.layer_size.height()-foreground.sprite.getHeight()),display_size.width()+((display_size.width()/100)*40),display_size.height());

		}
		foreground.Set_Center_X(true);
		
		//Rauch
		float ys=foreground.sprite.getHeight()/420.f;
		float xs=foreground.sprite.getWidth()/700.f;
		rauch = new Rauch(377.f*xs, foreground.static_y_offset+foreground.sprite.getHeight()-(145.f*ys));
		rauch.Set_Wind(rauch_wind);

		
		// Vorne Links
		front_left= new  Ebene(context, opt, display_size, sky);
		front_left.time=time;
		front_left.can_day_night=true;
		// Landscape loads the left figure at half the portrait reference size (175 by 325 instead
		// of 350 by 650); this check reads the display metrics afresh rather than display_size.
		if(this.context.getResources().getDisplayMetrics().widthPixels > this.context.getResources().getDisplayMetrics().heightPixels){front_left.Load_Bitmap("first_person/first_person"+this.front_left_path+"_left", 175.f, 325.f, true);}
		else{front_left.Load_Bitmap("first_person/first_person"+this.front_left_path+"_left", 350.f, 650.f, true);}

		
		if (display_size.width() > display_size.height()){
			front_left.Init_layer_Size(0,(sky.layer_size.height()-front_left.sprite.getHeight()),display_size.width()+((display_size.width()/100)*5),display_size.height());
		}
		else{
			front_left.Init_layer_Size(0,(sky.layer_size.height()-front_left.sprite.getHeight()),display_size.width()+((display_size.width()/100)*30),display_size.height());

		}
		front_left.Set_Left_X();
		
		
		
		
		
		// Rechts
		front_right= new  Ebene(context, opt, display_size, sky);
		front_right.time=time;
		front_right.can_day_night=true;
		// The right figure uses the same halving in landscape: 125 by 200 instead of 250 by 400.
		if(this.context.getResources().getDisplayMetrics().widthPixels > this.context.getResources().getDisplayMetrics().heightPixels){front_right.Load_Bitmap("first_person/first_person"+this.front_right_path+"_right", 125.f, 200.f);}
		else{front_right.Load_Bitmap("first_person/first_person"+this.front_right_path+"_right", 250.f, 400.f);}

		
		if (display_size.width() > display_size.height()){
			front_right.Init_layer_Size(0,(sky.layer_size.height()-front_right.sprite.getHeight()),display_size.width()+((display_size.width()/100)*5),display_size.height());
		}
		else{
			front_right.Init_layer_Size(0,(sky.layer_size.height()-front_right.sprite.getHeight()),display_size.width()+((display_size.width()/100)*50),display_size.height());

		}
		front_right.Set_Right_X();
		
		
		
		// Nebel
		fog= new  Ebene(context, opt, display_size, sky);
		fog.time=time;
		// Only the fog sets move_right, and it is the only layer without can_day_night.
		fog.move_right=true;
		fog.Load_Bitmap("objekte/fog_0", 600.f, 150.f);
		
		if (display_size.width() > display_size.height()){
			fog.Init_layer_Size(0,(sky.layer_size.height()-fog.sprite.getHeight()),display_size.width()+((display_size.width()/100)*10),display_size.height());
		}
		else{
			fog.Init_layer_Size(0,(sky.layer_size.height()-fog.sprite.getHeight()),display_size.width()+((display_size.width()/100)*40),display_size.height());

		}
		fog.Set_Center_X(true);
		
		
		
		
		System.gc();

		//Schwarze Fuellflaeche
		black_rect = new Rect(0, (int)( display_size.height() -((display_size.height()/100)*(20.f))), display_size.width(), display_size.height());

		// Display oder Touch Events nun bearbeiten duerfen
		ready_to_go = true;
	}


	/**
	 * Only stores the values; Draw applies them on the next frame through Update_Offset.
	 */
	public void Set_Offset(float xOffset, float yOffset) {
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}

	public void Set_Touch(float xTouch, float yTouch) {
		this.xTouch = xTouch;
		this.yTouch = yTouch;
		// Every touch event, not only taps, starts the next particle at the touch point.
		p_emitter.Start_Next(xTouch, yTouch);
	}

	public void Draw(Canvas c, long elapsed_time) {
		
		// Rotation is handled here on the drawing path, before any layer is drawn with the old
		// sizes.
		if(orientation!=this.context.getResources().getConfiguration().orientation){
			Orientation();
			orientation=this.context.getResources().getConfiguration().orientation;
		}

		// Hintergrund
		if (xOffset != xOffset_Soft) {

			Update_Offset();
			sky.Set_X_Offset_Background(xOffset_Soft);

			// Vordergrund
			foreground.Update_X_Offset(xOffset_Soft);
			
			// Vorne links
			front_left.Update_X_Offset(xOffset_Soft);
			
			// Vorne rechts
			front_right.Update_X_Offset(xOffset_Soft);
			
			// Vorne Nebel
			fog.Update_X_Offset(xOffset_Soft);
		}

		// Hintergrund
		sky.Draw(c, (int)elapsed_time);

		//Vielleicht Schwarze Fuellflaeche Anzeigen
		if(orientation==Configuration.ORIENTATION_PORTRAIT ){
			paint.setColor(Color.BLACK);
			c.drawRect(black_rect, paint);	
			paint.setColor(Color.WHITE);
		}
		
		//Sterne
		stars.Draw(c, paint);
		
		//Sonne und Mond
		if(show_sun_moon)gestirne.Draw(c);
		
		//Wolken
		if(show_clouds)clouds.Draw(c);
		
		//Sternschnuppen
		if(show_falling_stars&&sternschnuppen!=null)sternschnuppen.Draw(c);
		
		//Voegel
		if(show_birds)voegel.Draw(c, 25L, sky.layer_size.left);

		//Nebel
		if(show_fog&&fog.go)fog.Draw(c);
		
		
		//Vordergrund
		if(show_foreground&&foreground.go){foreground.Draw(c);}
		
		//Vorne Links
		if(show_foreground){
			if(front_left.go){front_left.Draw(c);}
			//Vorne Rechts
			if(front_right.go){front_right.Draw(c);}
		}
		
		//Regen
		if(show_rain)regen.Draw(c, paint);
		
		//Tropfen Scheibe
		if(show_rain&&show_raindrops_on_display)tropfen_scheibe.Draw(c, paint);
		
		//Particles
		if(show_particles)p_emitter.Draw(c, paint);
		
		//Rauch
		if(foreground_path.equals("_0")){rauch.Draw(c, foreground.layer_size.left);}

		// Restores full opacity in case one of the elements above changed the shared paint's
		// alpha.
		paint.setAlpha(255);

	}



	/**
	 * Eases xOffset_Soft toward xOffset once per frame, with a step sized by the remaining
	 * distance, e.g. rest 0.45 gives 0.05. Within 0.01 it snaps exactly, which stops the update in
	 * Draw. For rest between 0.01 and 0.05, step is 0.01.
	 */
	public void Update_Offset() {

		float rest = 0.f;

		if (xOffset != xOffset_Soft) {

			// links
			if (xOffset < xOffset_Soft)rest = xOffset_Soft-xOffset;
			// rechts
			else if (xOffset > xOffset_Soft)rest = xOffset-xOffset_Soft;

			// Example: going from 0 to 1, nine steps of 0.06 leave rest 0.46, then the smaller
			// steps follow.
			if (rest > 0.5) {step = 0.06f;}
			else if (rest > 0.4) {step = 0.05f;}
			else if (rest > 0.2) {step = 0.03f;}
			else if (rest > 0.1) {step = 0.02f;}
			else {step = 0.01f;}

			if(rest>0.01){
				// links
				if (xOffset < xOffset_Soft)xOffset_Soft -= step;
				// rechts
				else if (xOffset > xOffset_Soft)xOffset_Soft += step;
			}
			else{
				// links
				if (xOffset < xOffset_Soft)xOffset_Soft -= rest;
				// rechts
				else if (xOffset > xOffset_Soft)xOffset_Soft += rest;
			}


		}
	}


}
