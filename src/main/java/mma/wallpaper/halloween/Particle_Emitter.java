/*
 * Spawns bursts of three sprite-drawn particles and draws the live ones each frame, then drops
 * those whose run flag is cleared. The sprite is loaded once in the constructor, and each Particle
 * advances itself when drawn.
 */
package mma.wallpaper.halloween;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class Particle_Emitter 
	{
	//Attribute
	public Random rand=new Random();
	
	public Bitmap particle_sprite=null;
	public List<Particle> particles=new ArrayList<Particle>();
	public int particle_count=300;
	public int current_particle=0;//aktueller Partikel

	//Methoden
	Particle_Emitter(Context ct,String p)
	{
		
		// The asset name is built from p, as partikel/partikel<p>.png; if it cannot be opened or
		// decoded, particle_sprite stays null.
		try (InputStream in = ct.getResources().getAssets().open("partikel/partikel"+p+".png")) {  
			particle_sprite = BitmapFactory.decodeStream(in);
		} catch (Exception e) {}
	}
	
	public void Start_Next(float x_pos,float y_pos)
	{
	// Speeds are (nextFloat+0.2)*3, so between 0.6 and just under 3.6.
	particles.add(new Particle());particles.get(particles.size()-1).Start_Particle(x_pos+3, y_pos+1, ((rand.nextFloat()+0.2f)*3));

	particles.add(new Particle());particles.get(particles.size()-1).Start_Particle(x_pos+3, y_pos-3, ((rand.nextFloat()+0.2f)*3));

	particles.add(new Particle());particles.get(particles.size()-1).Start_Particle(x_pos, y_pos, ((rand.nextFloat()+0.2f)*3));
	}

	public void Draw(Canvas c,Paint p)
	{	
		for(int i=0;i<particles.size();i++){if(particles.get(i).run==true){particles.get(i).Draw(c,p,particle_sprite);}}
		
		//Aufräumen
		for(int i=0;i<particles.size();i++){if(particles.get(i).run==false){particles.remove(i);}}
	}
	
	}
