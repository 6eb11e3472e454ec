/*
 * A smoke particle whose offset rises by 1 and drifts by wind per update while alpha falls by 1
 * from 100 and radius grows by 0.1; at alpha 0 it resets to its origin.
 */
package mma.wallpaper.halloween;

class Rauch_Particel 
	{
	//Attribute	

	float x=0;
	float y=0;
	
	float x_off=0;
	float y_off=0;
	
	float radius=3;
	float max_radius=20;
	
	float age=0;
	
	float wind=0;
	
	float alpha=100;
	
	boolean run=false;
		
	//Methoden
	public Rauch_Particel(float xx,float yy){x=xx;y=yy;}
	
	public float GetX(){return (x+x_off);}
	public float Gety(){return (y+y_off);}
	
	public void Reset()
	{
	x_off=0;
	y_off=0;
	alpha=100;
	radius=3;
	
	}
	
	public void Update(boolean barier)
	{
	
	if(alpha==0){Reset();}

	alpha-=1;

	radius+=0.1;

	y_off-=1;
	
	x_off+=wind;

	}
	}
