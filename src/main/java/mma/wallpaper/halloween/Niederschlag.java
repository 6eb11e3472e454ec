/*
 * Draws rain from a fixed pool of 300 drop particles, as short lines or as a drop bitmap from the
 * assets. Each Draw first moves the number of active drops 3 toward 300 or 0 depending on go, so
 * rain fades in and out. It then draws the active drops and advances each by cloud_speed.
 */
package mma.wallpaper.halloween;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.InputStream;
import java.util.Random;

class Niederschlag {

	public Random rand = new Random();
	public Sky_Background sky;

	public Niederschlag_Partikel[] tropfen;
	public Bitmap tropfen_bitmap;

	public int max_tropfen_count=300;
	/**
	 * Starts at the maximum, so when go is true the rain shows at full strength from the first
	 * frame.
	 */
	public int current_tropfen_count=max_tropfen_count;
	public int current_tropfen=0;
	public int aktive_tropfen_count=0;

	public boolean rainy;

	public boolean draw_Bitmap=false;
	
	public boolean go = true;

	//Speed
	public float cloud_speed=2f;

	Niederschlag(Sky_Background sky) {

		this.sky = sky;

		Init_Tropfen();

	}

	//Regentropfen laden und vorbereiten
	public void Init_Tropfen() {
		tropfen = new Niederschlag_Partikel[max_tropfen_count];
		try (InputStream in = sky.context.getResources().getAssets().open("sky/wetter/tropfen_klein.png")) {tropfen_bitmap = BitmapFactory.decodeStream(in, null, sky.opt);}
		catch(Exception e){}

		// Fills all 300 slots so that Draw can index any entry up to current_tropfen_count.
		Orientation();


	}
	
	public void Orientation(){
		// Regentropfen anlegen
		
		for (int t = 0; t < max_tropfen_count; t++) {
			// Each drop gets a random x across the display width, the display height, a value of
			// 20 to 69 times sky.y_scaling and a value from 0 down to -799.
			tropfen[t]= new Niederschlag_Partikel(rand.nextInt(sky.display_size.width()), sky.display_size.height(), (20 + (rand.nextInt(50))) * sky.y_scaling, -1 * (rand.nextInt(800)));
			try{Thread.sleep(rand.nextInt(2));}
			catch(Exception e){}
		}
		
	}


	public void Draw(Canvas c, Paint paint) {

		Rain_Start_Stop();
		paint.setARGB(80,100,100,200);
		
		paint.setStrokeWidth(2);
		// Only the first current_tropfen_count drops are drawn, so the ramp in Rain_Start_Stop
		// thins the rain from the end of the pool.
		for (int t = 0; t < current_tropfen_count; t++) {

			if (tropfen[t].go) {
				
				if(draw_Bitmap){
					c.drawBitmap(tropfen_bitmap, tropfen[t].x, tropfen[t].y, paint);
				}
				else{
					c.drawLine(tropfen[t].x, tropfen[t].y, tropfen[t].x+2, tropfen[t].y+7, paint);
				}
				
				tropfen[t].Update(cloud_speed);
			}

		}
		
		// Resets the shared paint to opaque white for the elements drawn after the rain.
		paint.setARGB(255,255,255,255);

	}
	
	public void Rain_Start_Stop(){
		// 300 is a multiple of 3, so the count lands exactly on 300 or 0; a full fade-out takes
		// 100 frames.
		if(go){if(current_tropfen_count!=max_tropfen_count){current_tropfen_count+=3;}}
		else{if(current_tropfen_count!=0){current_tropfen_count-=3;}}
	}


}
