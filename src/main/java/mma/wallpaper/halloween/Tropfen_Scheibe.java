/*
 * Keeps 30 drops on the glass, starts a random one every sixth frame while go is set, and draws
 * each running drop before advancing it with its own Update.
 */
package mma.wallpaper.halloween;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * Drops on the glass. While go is set, a resting drop starts every few frames somewhere on the
 * display, then runs down and fades.
 */
class Tropfen_Scheibe {

	public Random rand = new Random();
	public Sky_Background sky;
	public Scheibe_Tropfen[] tropfen = new Scheibe_Tropfen[30];
	public boolean go = false;
	public int frames = 0;

	Tropfen_Scheibe(Sky_Background sky) {
		this.sky = sky;
		Orientation();
	}

	// places the drops anew over the display
	public void Orientation() {
		for (int t = 0; t < tropfen.length; t++) {
			// rand.nextInt needs a display with non-zero width and height, else it throws.
			tropfen[t] = new Scheibe_Tropfen(t, rand.nextInt(sky.display_size.width()), rand.nextInt(sky.display_size.height()), 1);
		}
	}

	public void Draw(Canvas c, Paint paint) {
		// The chosen drop may already be running. Once go is cleared no new drop starts, but the
		// running ones go on.
		if (go && ++frames > 5) {
			frames = 0;
			tropfen[rand.nextInt(tropfen.length)].go = true;
		}
		paint.setColor(0xFFB4D2FF);
		for (Scheibe_Tropfen t : tropfen) {
			if (t.go) {
				paint.setAlpha((int) t.alpha);
				c.drawCircle(t.x, t.y, 4 * sky.x_scaling + 1, paint);
				t.Update();
			}
		}
		paint.setColor(0xFFFFFFFF);
	}
}
