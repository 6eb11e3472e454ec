/*
 * Holds weather condition flags, starting as uncloudy, and an offscreen RGB_565 bitmap sized to
 * match the sky background's bitmap.
 */
package mma.wallpaper.halloween;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

class Weather_Variablen {

	public boolean uncloudy = true;
	public boolean light_cloudy = false;
	public boolean cloudy = false;
	public boolean stormy = false;
	public BitmapDrawable leinwand = null;
	public Canvas leinwand_Canvas = null;
	Sky_Background sky = null;
	
	Weather_Variablen(Sky_Background _sky) {
		sky=_sky;
		// Needs the sky's bitmap to exist already; leinwand_Canvas is left null here.
		leinwand = new BitmapDrawable(Bitmap.createBitmap(sky.leinwand.getBitmap().getWidth(), sky.leinwand.getBitmap().getHeight(), Bitmap.Config.RGB_565));
	}
	
	}
