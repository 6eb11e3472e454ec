/*
 * A drop that slides down 1 per update while losing 2.5 alpha, then returns to its start with full
 * alpha and go cleared.
 */
package mma.wallpaper.halloween;

class Scheibe_Tropfen 
	{
	//Attribute
	public int index=0;
	public float start_y=0;
	public float start_x=0;
	public float x=0;
	public float y=0;
	public float alpha=255;
	public float speed=0;
	public boolean go=false;
	
	
	//Methoden
	Scheibe_Tropfen(int start_index,float x_begin,float y_begin,float speeed)
	{
	index=start_index;
	start_x=x_begin;
	start_y=y_begin;
	y=start_y;
	x=start_x;
	}
	
	public void Update()
	{
		if(alpha>0){alpha-=2.5;y+=1;}else{go=false;alpha=255;x=start_x;y=start_y;}
	}
	
	
	}
