/*
 * Scales the sky picture to a layer sized from the display, places it by the scroll offset and
 * draws it with the Paint of the current phase. Orientation sets the scaling, the layer size and
 * the offset; once a path is known, it also builds the picture again at the new size. Draw asks
 * the Color_Manager for the phase every frame.
 */
package mma.wallpaper.halloween;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

/**
 * The sky picture on a layer wider than the display. It moves with the home-screen offset and is
 * coloured for the time of day. x_scaling and y_scaling compare the display with the reference
 * size (540x960, turned in landscape) that the layers' sizes are given in. In portrait the layer
 * ends where the black band at the bottom begins, and the scene stands on that band.
 */
class Sky_Background {

	public Context context;
	public BitmapFactory.Options opt;
	public Rect display_size;
	public float x_scaling = 1;
	public float y_scaling = 1;
	public Rect layer_size;
	public float x_offset = 0.5f;
	public String path;
	public BitmapDrawable leinwand = null;
	public Color_Manager color_Manager = new Color_Manager();

	// Einfaerbung je Tageszeit
	public Paint morning = new Paint(), day = new Paint(), evening = new Paint(), night = new Paint();

	Sky_Background(Context context, BitmapFactory.Options opt, Rect display_size, String path) {
		this.context = context;
		this.opt = opt;
		// LightingColorFilter multiplies each channel by the first colour and adds the second.
		// Morning both scales and adds, evening and night only scale, and day has no filter, so
		// the picture shows unchanged by day.
		morning.setColorFilter(new LightingColorFilter(0xFFB090, 0x301000));
		evening.setColorFilter(new LightingColorFilter(0xB070A0, 0));
		night.setColorFilter(new LightingColorFilter(0x404870, 0));
		Orientation(display_size);
		Init_Background(path);
	}

	public void Orientation(Rect display_size) {
		this.display_size = display_size;
		boolean landscape = display_size.width() > display_size.height();
		// Example in portrait: 1080x1920 gives x_scaling 2 and y_scaling 2, and a layer 1280 wide
		// (1080 plus 10*20 after integer division) and 1540 high (1920 minus 19*20).
		x_scaling = display_size.width() / (landscape ? 960.f : 540.f);
		y_scaling = display_size.height() / (landscape ? 540.f : 960.f);
		// 20% wider than the display, so it can scroll
		int height = display_size.height() - (landscape ? 0 : (display_size.height() / 100) * 20);
		layer_size = new Rect(0, 0, display_size.width() + (display_size.width() / 100) * 20, height);
		// Applies the kept offset to the new layer. On the first call from the constructor path is
		// still null, and the constructor loads the picture itself right after.
		Set_X_Offset_Background(x_offset);
		if (path != null) Init_Background(path);
	}

	public void Init_Background(String path) {
		this.path = path;
		try (InputStream in = context.getAssets().open(path)) {
			Bitmap b = BitmapFactory.decodeStream(in, null, opt);
			leinwand = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(b, layer_size.width(), layer_size.height(), true));
		} catch (Exception e) {}
	}

	// offset 0 shows the layer's left end, 1 its right end
	public void Set_X_Offset_Background(float offset) {
		x_offset = offset;
		// Example: the 1280 layer on a 1080 display gets left -100 at offset 0.5 and -200 at
		// offset 1.
		layer_size.offsetTo((int) (-(layer_size.width() - display_size.width()) * offset), 0);
	}

	public void Draw(Canvas c, int elapsed) {
		color_Manager.Update();
		Paint p = color_Manager.if_morning ? morning : color_Manager.if_evening ? evening : color_Manager.if_night ? night : day;
		if (leinwand != null) c.drawBitmap(leinwand.getBitmap(), layer_size.left, layer_size.top, p);
	}
}
