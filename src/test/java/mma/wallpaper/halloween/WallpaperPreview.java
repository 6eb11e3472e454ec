/*
 * Builds a surface holder that draws into a bitmap, puts it into the engine by reflection, calls
 * the engine's surface and visibility callbacks in order, and advances the main looper in 20 ms
 * steps. start and frames are shared with WallpaperTest. NATIVE graphics make Robolectric draw
 * real pixels, which both the PNG files and the test's pixel counts rely on.
 */
package mma.wallpaper.halloween;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.View;

import com.android.internal.view.BaseSurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The start: plays the wallpaper picker's part. It binds the service, hands its engine a
 * display-sized surface, shows it, runs the engine's own 20 ms loop and writes the last frame to
 * target/preview.png. It also opens the settings screen and writes it to target/settings.png. Run
 * it with mvn -B test -Dtest=WallpaperPreview.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPreview {

	/** The surface the system would hand the engine: each frame is drawn into a display-sized bitmap. */
	static class Surface extends BaseSurfaceHolder {
		Bitmap frame;

		@Override public Canvas lockCanvas() {
			DisplayMetrics m = org.robolectric.RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
			// A new bitmap is made only when the display size changes, as after a turn. Otherwise
			// the same bitmap is reused, so after the loop it holds the last frame.
			if (frame == null || frame.getWidth() != m.widthPixels || frame.getHeight() != m.heightPixels) {
				frame = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(frame);
		}
		/**
		 * Posting does nothing, because the pixels already sit in frame.
		 */
		@Override public void unlockCanvasAndPost(Canvas canvas) {}
		@Override public void onUpdateSurface() {}
		@Override public void onRelayoutContainer() {}
		@Override public boolean onAllowLockCanvas() {return true;}
		@Override public boolean isCreating() {return false;}
		@Override public void setKeepScreenOn(boolean screenOn) {}
	}

	static Surface start(WallpaperService.Engine engine) throws Exception {
		Surface surface = new Surface();
		// mSurfaceHolder is a private field of WallpaperService.Engine; setting it makes this
		// surface the engine's holder.
		Field holder = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
		holder.setAccessible(true);
		holder.set(engine, surface);
		// The size comes from the canvas clip, which is the display size that lockCanvas used.
		Rect size = new Rect(surface.lockCanvas().getClipBounds());
		// The calls follow the system's order: created, surface created, surface changed with the
		// size, then visible.
		engine.onCreate(surface);
		engine.onSurfaceCreated(surface);
		engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, size.width(), size.height());
		engine.onVisibilityChanged(true);
		return surface;
	}

	static void frames(int count) {
		// Each step advances the main looper by 20 ms and runs the tasks due in that time, so 100
		// steps are 2 seconds of wallpaper time.
		for (int f = 0; f < count; f++) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
	}

	@Test
	public void preview() throws Exception {
		MMA_Wallpaper_Service service = Robolectric.setupService(MMA_Wallpaper_Service.class);
		Surface surface = start(service.onCreateEngine());
		frames(100);
		try (FileOutputStream out = new FileOutputStream("target/preview.png")) {
			surface.frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		View settings = Robolectric.buildActivity(MMA_Wallpaper_Settings.class).setup().get().getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(settings.getWidth(), settings.getHeight(), Bitmap.Config.ARGB_8888);
		settings.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/settings.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
