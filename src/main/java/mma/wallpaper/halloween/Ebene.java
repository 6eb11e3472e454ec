/*
 * Loads one scaled scene picture from the assets, places it inside a layer whose left follows the
 * scroll offset, and draws it. Load_Bitmap must run before Init_layer_Size and the Set_* placement
 * calls, because they read the sprite's size. Draw reloads the picture when the time of day
 * changes and, for moving layers, adds a drift that wraps round.
 */
package mma.wallpaper.halloween;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.InputStream;

/**
 * One picture of the scene on a layer wider than the display. layer_size is where the picture
 * stands now: its left moves with the home-screen offset, the wider the layer the further.
 */
class Ebene {

	public Context context;
	public BitmapFactory.Options opt;
	public Rect display_size;
	public Sky_Background sky;

	public Bitmap sprite = null;
	public String time = "";
	public boolean can_day_night = false;
	public boolean move_right = false;
	public boolean go = false;

	public Rect layer_size = new Rect();
	public int static_y_offset = 0;
	public int layer_width = 0;
	// Stelle des Bildes im Layer
	public int x_in_layer = 0;
	// Nebel treibt nach rechts
	public float drift = 0;

	//Zum Nachladen bei neuer Tageszeit
	public String path;
	public float width, height;
	public boolean filter;

	Ebene(Context context, BitmapFactory.Options opt, Rect display_size, Sky_Background sky) {
		this.context = context;
		this.opt = opt;
		this.display_size = display_size;
		this.sky = sky;
	}

	public void Load_Bitmap(String path, float width, float height) {
		Load_Bitmap(path, width, height, false);
	}

	// width and height are in the reference size and scaled by the sky's scaling
	public void Load_Bitmap(String path, float width, float height, boolean filter) {
		this.path = path;
		this.width = width;
		this.height = height;
		this.filter = filter;
		// Day-night layers add the phase suffix that Draw sets. While time is still empty the name
		// is the path alone, and the first Draw loads the picture again with the suffix; go tells
		// whether a load worked.
		try (InputStream in = context.getAssets().open(path + (can_day_night ? time : ".png"))) {
			Bitmap b = BitmapFactory.decodeStream(in, null, opt);
			sprite = Bitmap.createScaledBitmap(b, (int) (width * sky.x_scaling), (int) (height * sky.y_scaling), filter);
			go = true;
		} catch (Exception e) {go = false;}
	}

	public void Init_layer_Size(int x, int y, int width, int height) {
		static_y_offset = y;
		layer_width = width;
		layer_size = new Rect(x, y, x + sprite.getWidth(), y + sprite.getHeight());
	}

	public void Set_Center_X(boolean center) {
		x_in_layer = center ? (layer_width - sprite.getWidth()) / 2 : 0;
		Update_X_Offset(sky.x_offset);
	}

	public void Set_Left_X() {
		x_in_layer = 0;
		Update_X_Offset(sky.x_offset);
	}

	public void Set_Right_X() {
		x_in_layer = layer_width - sprite.getWidth();
		Update_X_Offset(sky.x_offset);
	}

	public void Update_X_Offset(float offset) {
		// Example: a layer 1280 wide on a display 1080 wide, at offset 0.5 and with x_in_layer 0,
		// gets its left at -100.
		layer_size.offsetTo(x_in_layer - (int) ((layer_width - display_size.width()) * offset), static_y_offset);
	}

	public void Draw(Canvas c) {
		// Reloading from the stored path, size and filter before drawing lets the new phase show
		// in the same frame; layer_size is left as it was.
		if (can_day_night && !time.equals(Time())) {
			time = Time();
			Load_Bitmap(path, width, height, filter);
		}
		if (move_right) {
			// drift grows by x_scaling each frame. Once the drawn left passes the display's right
			// edge, drift becomes -layer_size.right, so the next frame draws the picture just off
			// the left edge.
			drift += sky.x_scaling;
			// rechts hinaus, links wieder herein
			if (layer_size.left + drift > display_size.width()) drift = -layer_size.right;
		}
		c.drawBitmap(sprite, layer_size.left + drift, static_y_offset, null);
	}

	// the asset suffix of the current time of day, as Init_Ebenen builds it
	public String Time() {
		if (sky.color_Manager.if_day) return "_day.png";
		if (sky.color_Manager.if_morning) return "_morning.png";
		if (sky.color_Manager.if_evening) return "_evening.png";
		return "_night.png";
	}
}
