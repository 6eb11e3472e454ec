/*
 * Spawns and draws shooting-star sprites: a timer fed by each Draw creates one only at night or
 * evening, every live one is drawn at its alpha and advanced, and those that are fully transparent
 * are removed. It reads context, options, display size and time of day from the Sky_Background it
 * was given.
 */
package mma.wallpaper.halloween;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class Schnuppen 
	{
	//Attribute
	public Bitmap[] sprite=null;
	public Random rand=new Random();
	public Sky_Background sky=null;
	public List<Schnuppe> schnuppen=new ArrayList<Schnuppe>();
	public int elapsed_time=0;
	public Paint paint=new Paint();
	
	//Methoden
	public Schnuppen(Sky_Background s)
	{
		sky=s;
		try {
	    	// The array is made before loading, so sprite.length is 3 even if an asset fails and
	    	// its entries stay null.
	    	sprite=new Bitmap[3];
	    	try (InputStream in = sky.context.getAssets().open("objekte/schnuppe_0.png")) {sprite[0]= BitmapFactory.decodeStream(in,null,sky.opt);}
	    	try (InputStream in = sky.context.getAssets().open("objekte/schnuppe_1.png")) {sprite[1]= BitmapFactory.decodeStream(in,null,sky.opt);}
	    	try (InputStream in = sky.context.getAssets().open("objekte/schnuppe_2.png")) {sprite[2]= BitmapFactory.decodeStream(in,null,sky.opt);}
		} catch (Exception e) {}
		paint.setARGB(255, 255, 255, 255);
	}
	
	
	public void Draw(Canvas c)
	{
	
	elapsed_time+=25;
	// At 25 per call the timer exceeds 300 on the 13th call; it resets whether or not a star was
	// added.
	if(elapsed_time>300){
							if(sky.color_Manager.if_night==true || sky.color_Manager.if_evening==true)
							{schnuppen.add(new Schnuppe(rand.nextInt(sprite.length), rand.nextInt(50)+50, rand.nextInt(sky.display_size.width()),0));
							}
					elapsed_time=0;
						}
	
	// Each one is drawn, then advanced.
	for(int s=0;s<schnuppen.size();s++){paint.setAlpha((int)schnuppen.get(s).alpha);c.drawBitmap(this.sprite[schnuppen.get(s).sprite_index],schnuppen.get(s).Get_X(),schnuppen.get(s).Get_Y(),paint);schnuppen.get(s).Update();}

	for(int s=0;s<schnuppen.size();s++){if(schnuppen.get(s).alpha<=0){schnuppen.remove(s);}}//Schnuppen löschen wenn durchsichtig
	

	}
	
}
