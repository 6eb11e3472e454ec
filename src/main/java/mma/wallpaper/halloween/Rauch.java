/*
 * Draws a smoke plume of 40 black circles that rise from one point and drift with a per-particle
 * wind. Particles start idle and are released one at a time, and each then fades and grows through
 * Rauch_Particel.Update.
 */
package mma.wallpaper.halloween;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

class Rauch 
	{
	//Attribute
	Random rand=new Random();
	
	Rauch_Particel[] particel=new Rauch_Particel[40];
	
	float[] abweichung=new float[7];
	
	Paint paint=new Paint();
	
	float elapsed_time=0;
	
		
	//Methoden
	Rauch(float x,float y)
	{
	abweichung[0]=1.4f;abweichung[1]=1.5f;abweichung[2]=1.6f;abweichung[3]=1.7f;abweichung[4]=1.3f;abweichung[5]=1.2f;abweichung[6]=1.1f;
	
	Init_Particle(x,y);
	
	
	
	paint.setARGB(255, 0, 0, 0);
    paint.setAntiAlias(true);
    paint.setDither(true);
	
	}
	
	public void Init_Particle(float x,float y)
	{
	for(int p=0;p<particel.length;p++){particel[p]=new Rauch_Particel(x,y);}
	Set_Wind(1);
	}
	
	public void Set_Wind(float w)
	{
	// Each particle takes one of the seven factors, so wind is 1.1 to 1.7 times w.
	for(int p=0;p<particel.length;p++){particel[p].wind=abweichung[rand.nextInt(abweichung.length)]*w;}//Wind einstellen...
	}
	
	public void Draw(Canvas c,float x_offset)
	{
	
	// Each Draw adds 25, so the timer passes 60 on every third call (75) and releases one idle
	// particle, then restarts at zero.
	elapsed_time+=25;
	
	

	for(int p=0;p<particel.length;p++)
	{
	if(particel[p].run){paint.setAlpha((int) particel[p].alpha);c.drawCircle(particel[p].GetX()+x_offset, particel[p].Gety(), particel[p].radius, paint);particel[p].Update(rand.nextBoolean());}
	else{if(elapsed_time>60){elapsed_time=0;particel[p].run=true;}}
	
	}

	}
	
	}
