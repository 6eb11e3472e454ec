/*
 * A rainbow bitmap that fades in by one alpha step per Draw while run is true, up to 255, and
 * fades out the same way when run is false.
 */
package mma.wallpaper.halloween;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.InputStream;

class Rainbow 
	{
	//Attribute	
	public boolean run=true;
	public Bitmap rainbow=null;
	
	public float x=0;
	public float y=0;
	public float a=0;
	
	//Methoden
	Rainbow(Context context,float xx,float yy,BitmapFactory.Options opt)
	{
	x=xx;y=yy;
	try (InputStream in = context.getResources().getAssets().open("sky/wetter/rainbow_0.png")) {  rainbow = BitmapFactory.decodeStream(in,null,opt); } catch (Exception e) {}	
	}
	
	public void Draw(Canvas c,Paint p,float x_offset)
	{
		
		// Alpha is set back to 255 so that later drawing with the same Paint is opaque.
		if(a>0){p.setAlpha((int)a);if(rainbow!=null)c.drawBitmap(rainbow, x+x_offset, y, p);p.setAlpha(255);}//Regenbogen...
		
		Update();
	}
	
	
	public void Update()
	{if(run==true && a<255){a+=1;}else{if(run==false && a>0){a-=1;}}}
		
	
	
	
	
	}
