/*
 * Moves four copies of one cloud picture to the right each frame and brings each back in from the
 * left once it passes the right edge. Set_Cloud_Speed writes the same speed into the Niederschlag
 * it was given, so clouds and rain share one value.
 */
package mma.wallpaper.halloween;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.InputStream;
import java.util.Random;

/**
 * Clouds that drift across the upper sky and come round again. Their speed is also the rain's
 * sideways drift.
 */
class Cloud_Emitter {

	public Random rand = new Random();
	public Sky_Background sky;
	public Niederschlag regen;
	public Bitmap wolke = null;

	public float[] x = new float[4];
	public float[] y = new float[4];
	public float speed = 2;

	Cloud_Emitter(Sky_Background sky, Niederschlag regen) {
		this.sky = sky;
		this.regen = regen;
		try (InputStream in = sky.context.getAssets().open("objekte/wolke_0.png")) {
			Bitmap b = BitmapFactory.decodeStream(in, null, sky.opt);
			wolke = Bitmap.createScaledBitmap(b, (int) (240 * sky.x_scaling), (int) (96 * sky.y_scaling), true);
		} catch (Exception e) {}
		for (int w = 0; w < x.length; w++) {
			// Spreads the clouds evenly across the display: a display 1080 wide gives 0, 270, 540
			// and 810.
			x[w] = w * sky.display_size.width() / (float) x.length;
			y[w] = rand.nextFloat() * sky.display_size.height() * 0.3f;
		}
	}

	public void Set_Cloud_Speed(float speed) {
		this.speed = speed;
		regen.cloud_speed = speed;
	}

	public void Draw(Canvas c) {
		if (wolke == null) return;
		for (int w = 0; w < x.length; w++) {
			// The step is per frame, not per second: speed 2 with x_scaling 2 moves each cloud 1
			// pixel.
			x[w] += speed * 0.25f * sky.x_scaling;
			// rechts hinaus, links wieder herein
			if (x[w] > sky.display_size.width()) x[w] = -wolke.getWidth();
			c.drawBitmap(wolke, x[w], y[w], null);
		}
	}
}
