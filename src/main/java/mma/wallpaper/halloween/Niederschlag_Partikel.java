/*
 * A falling particle that moves down by its speed and sideways by the weather speed until it
 * reaches die_y, then returns to its start point and sets go.
 */
package mma.wallpaper.halloween;

class Niederschlag_Partikel 
	{
	//Attribute
	float start_y=0;
	float start_x=0;
	float x=0;
	float y=0;
	float die_y=0;
	float speed=0;
	public boolean go=true;

	//Methoden
	Niederschlag_Partikel(float xx,float die_y_pos,float speed_y,float start_yy)
	{
		start_y=start_yy;
		start_x=xx;
		x=xx;
		die_y=die_y_pos;
		y=start_yy;
		speed=speed_y;
	}
	
	
	public void Update(float wetter_speed)
	{
		if(y<die_y){y+=speed;x+=wetter_speed;}
		else
		{
		y=start_y;
		x=start_x;
		go=true;
		}
	}
	}
