/*
 * Keeps 80 stars as fractions of the sky layer and draws them as small circles with a new random
 * alpha every frame, only in the evening and at night.
 */
package mma.wallpaper.halloween;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * Stars over the upper half of the sky layer, in the evening and at night. Their places are
 * fractions of the layer, so they follow a turn of the display.
 */
class Stars {

	public Random rand = new Random();
	public Sky_Background sky;
	public boolean show = true;

	public float[] x = new float[80];
	public float[] y = new float[80];

	Stars(Sky_Background sky) {
		this.sky = sky;
		for (int s = 0; s < x.length; s++) {x[s] = rand.nextFloat(); y[s] = rand.nextFloat() * 0.5f;}
	}

	public void Draw(Canvas c, Paint paint) {
		if (!show || !(sky.color_Manager.if_evening || sky.color_Manager.if_night)) return;
		paint.setColor(0xFFFFFFE0);
		for (int s = 0; s < x.length; s++) {
			// Funkeln
			paint.setAlpha(155 + rand.nextInt(100));
			// The radius grows with the display: x_scaling 2 gives 3.5 pixels.
			c.drawCircle(sky.layer_size.left + x[s] * sky.layer_size.width(), y[s] * sky.layer_size.height(), 1.5f * sky.x_scaling + 0.5f, paint);
		}
		// setColor also resets the alpha, so the caller's shared Paint goes back to opaque white.
		paint.setColor(0xFFFFFFFF);
	}
}
