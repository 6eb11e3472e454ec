/*
 * Draws either the sun or the moon over the sky, moving it through its three heights by way of a
 * Position. The Color_Manager's phase decides which body shows, and whether it stops at the second
 * height or goes on to the third.
 */
package mma.wallpaper.halloween;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.InputStream;

/**
 * Sun in the morning and by day, moon in the evening and at night. Whichever shows rises from
 * below the horizon (lock 1) to its morning or evening place (lock 2), then to its place by day or
 * at night (lock 3); the hidden one waits below the horizon.
 */
class Sonne_Mond_Und_Sterne {

	public Context context;
	public BitmapFactory.Options opt;
	public Sky_Background sky;

	public Bitmap sonne = null;
	public Bitmap mond = null;
	public Position sonne_pos;
	public Position mond_pos;

	Sonne_Mond_Und_Sterne(Context context, BitmapFactory.Options opt, Rect display_size, Sky_Background sky) {
		this.context = context;
		this.opt = opt;
		this.sky = sky;
		sonne = Load("sonne_0.png");
		Init_Moon("mond_0.png");
	}

	public void Init_Moon(String name) {
		Bitmap b = Load(name);
		if (b != null) mond = b;
	}

	// Bilder aus objekte/, in der Referenzgroesse 100x100
	public Bitmap Load(String name) {
		try (InputStream in = context.getAssets().open("objekte/" + name)) {
			Bitmap b = BitmapFactory.decodeStream(in, null, opt);
			// Both sides use x_scaling, so the picture stays square.
			return Bitmap.createScaledBitmap(b, (int) (100 * sky.x_scaling), (int) (100 * sky.x_scaling), true);
		} catch (Exception e) {return null;}
	}

	public Position Start(float x) {
		float w = sky.display_size.width(), h = sky.display_size.height();
		// All three points share one x: on a 1080x1920 display the sun starts at (702, 1920), then
		// rises to y 576 and then to y 192.
		return new Position(x * w, h, x * w, h * 0.3f, x * w, h * 0.1f);
	}

	public void Draw(Canvas c) {
		if (sky.color_Manager.if_morning || sky.color_Manager.if_day) {
			// Dropping the other body's Position makes it start again from the horizon the next
			// time its phase comes.
			mond_pos = null;
			if (sonne_pos == null) sonne_pos = Start(0.65f);
			Move(sonne_pos, sky.color_Manager.if_morning);
			// Adding the sky layer's left makes the body scroll with the sky; y does not scroll.
			if (sonne != null) c.drawBitmap(sonne, sonne_pos.x + sky.layer_size.left, sonne_pos.y, null);
		} else {
			sonne_pos = null;
			if (mond_pos == null) mond_pos = Start(0.5f);
			Move(mond_pos, sky.color_Manager.if_evening);
			if (mond != null) c.drawBitmap(mond, mond_pos.x + sky.layer_size.left, mond_pos.y, null);
		}
	}

	public void Move(Position p, boolean rising) {
		if (rising) p.Update_to_x2();
		else p.Update_to_x3();
	}
}
