/*
 * A single particle that moves down or up by its speed each step, fades over its lifetime and
 * grows in radius; each Draw paints it as a bitmap or a circle and then advances it one step.
 */
package mma.wallpaper.halloween;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

class Particle 
	{
	//Attribute
	 
	//Partikel wird Ihre Bewegungsart hier schon mitgegeben
	public boolean run=false;
	public boolean fall=true;
	public boolean fly=false;
	public boolean wind=false;
		
	public boolean alpha=true;
	
	public float speed=0;
	public float x=0;
	public float y=0;
	public int a=255;
	public int live_time=500;
	public int time=0;
	
	public float r=1;
		
	
	//Methoden
	public void Start_Particle(float startx,float starty,float s)
	{
		x=startx;
		y=starty;
		speed=s;
		time=0;
		run=true;
	}
	
	public void Update()
	{if(fall==true){y=y+speed;}
	 else {if(fly==true){y=y-speed;}}
	 // With live_time 500 the divisor is 5, so at time 250 a is 255-50*2=155; live_time must be at
	 // least 100 or the integer divisor is zero.
	 if(alpha==true){a=255-time / (live_time / 100)*2;time+=10;if(time>live_time){run=false;r=1;}}
	 //Radius
	 r+=0.5;
	}

	public void Draw(Canvas c,Paint p,Bitmap b)
	{
	p.setAlpha(a);
	c.drawBitmap(b, x, y, p);//Textur
	Update();
	}
	
	public void Draw(Canvas c,Paint p)
	{
	p.setAlpha(a);
	c.drawCircle(x, y, r, p);
	Update();
	}
	
	
	}
