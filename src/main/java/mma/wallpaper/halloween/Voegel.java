/*
 * Draws a flock made of one bird picture, each bird with its own height and speed. The birds move
 * left by the elapsed time and are placed again past the right edge once they leave on the left.
 */
package mma.wallpaper.halloween;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.InputStream;
import java.util.Random;

/**
 * A flock of birds that flies from right to left across the sky layer and comes round again.
 */
class Voegel {

	public Random rand = new Random();
	public Bitmap vogel = null;
	public float x_scaling, y_scaling;

	public float[] x, y, speed;

	Voegel(float x_scaling, float y_scaling, Context context, BitmapFactory.Options opt, int count) {
		this.x_scaling = x_scaling;
		this.y_scaling = y_scaling;
		try (InputStream in = context.getAssets().open("objekte/vogel_0.png")) {
			Bitmap b = BitmapFactory.decodeStream(in, null, opt);
			// The +1 keeps each side at least one pixel, since createScaledBitmap rejects a size
			// of zero.
			vogel = Bitmap.createScaledBitmap(b, (int) (36 * x_scaling) + 1, (int) (18 * y_scaling) + 1, true);
		} catch (Exception e) {}
		x = new float[count];
		y = new float[count];
		speed = new float[count];
		for (int v = 0; v < count; v++) {
			x[v] = rand.nextInt(600) * x_scaling;
			y[v] = (80 + rand.nextInt(250)) * y_scaling;
			// 30 to 60 pixels a second in the reference size
			speed[v] = (30 + rand.nextInt(30)) * x_scaling;
		}
	}

	// elapsed in ms, x_offset is the sky layer's left
	public void Draw(Canvas c, long elapsed, float x_offset) {
		if (vogel == null) return;
		for (int v = 0; v < x.length; v++) {
			// Speed is per second: 60 px/s over a 20 ms frame moves a bird 1.2 px.
			x[v] -= speed[v] * elapsed / 1000.f;
			// x is in layer coordinates, so both the test and the new place take x_offset into
			// account; the bird comes back between the canvas's right edge and 99 reference pixels
			// beyond it.
			if (x[v] + x_offset < -vogel.getWidth()) x[v] = c.getWidth() - x_offset + rand.nextInt(100) * x_scaling;
			c.drawBitmap(vogel, x[v] + x_offset, y[v], null);
		}
	}
}
