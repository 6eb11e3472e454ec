/*
 * Holds a point that starts at the first of three target points and moves toward one of them by up
 * to 10 units per axis per call; each Update method returns true once both coordinates match its
 * target.
 */
package mma.wallpaper.halloween;

class Position 
	{
	//Attribute
	float x=0;
	float y=0;
	float x_1=0;
	float y_1=0;
	float x_2=0;
	float y_2=0;
	float x_3=0;
	float y_3=0;
	
	//Methoden
	public Position(float first_lock_x,float first_lock_y,float second_lock_x,float second_lock_y,float third_lock_x,float third_lock_y)
	{
	x=first_lock_x;
	y=first_lock_y;
	x_1=first_lock_x;
	y_1=first_lock_y;
	x_2=second_lock_x;
	y_2=second_lock_y;
	x_3=third_lock_x;
	y_3=third_lock_y;
	}
	
	public boolean Update_to_x1()
	{
	x=Annaehern(x,x_1);
	y=Annaehern(y,y_1);
	if(x==x_1 && y==y_1){return true;}
	return false; 
	}
	
	public boolean Update_to_x2()
	{
	x=Annaehern(x,x_2);
	y=Annaehern(y,y_2);
	if(x==x_2 && y==y_2){return true;}
	return false; 
	}
	
	public boolean Update_to_x3()
	{
	x=Annaehern(x,x_3);
	y=Annaehern(y,y_3);
	if(x==x_3 && y==y_3){return true;}
	return false; 
	}
	
	public float Annaehern(float value_now,float value_soll)
	{
	// Steps by 10 and clamps so the target is never overshot: from 95 toward 100 the value becomes
	// 105, then 100.
	if(value_now<value_soll){value_now+=10;if(value_now>value_soll){value_now=value_soll;}}
	else{if(value_now>value_soll){value_now-=10;if(value_now<value_soll){value_now=value_soll;}}}//Auf den Wert runter
	return value_now;
	}
	  
	}
