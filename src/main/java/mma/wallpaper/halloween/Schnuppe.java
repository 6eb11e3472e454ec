/*
 * A sprite that moves left and down by 300/steps per update while losing 5 alpha, so it fades
 * fully after 51 updates whatever steps is.
 */
package mma.wallpaper.halloween;

class Schnuppe 
	{
	//Attribute
	public int sprite_index=0;
	
	public float x=0;
	public float y=0;
	public float x_soll=0;
	public float y_soll=0;
	public float x_off=0;
	public float y_off=0;
	public float x_steps=0;
	public float y_steps=0;
	public float alpha=255;
	
	//Methoden
	public Schnuppe(int tex_index,int steps,float pos_x,float pos_y)
	{
	sprite_index=tex_index;
	x=pos_x;
	y=pos_y;
	x_soll=300;
	y_soll=300;
	// With steps 60, each axis moves 5 per update.
	x_steps=x_soll/steps;
	y_steps=y_soll/steps;
	}
	
	public void Update()
	{
	alpha-=5;
	y_off+=y_steps;
	x_off-=x_steps;
	}
	
	public float Get_X(){return (x+x_off);}
	public float Get_Y(){return (y+y_off);}	
	}
