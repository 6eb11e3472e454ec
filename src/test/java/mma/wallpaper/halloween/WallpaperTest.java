/*
 * Checks the running wallpaper end to end. Each test writes preferences, starts an engine through
 * WallpaperPreview and runs frames, then reads the engine's MMA_Wallpaper_Sim or counts exact
 * colours in the last frame. Some tests call the sim's or Color_Manager's methods directly, and
 * two check the settings screen and its link to the running engine.
 */
package mma.wallpaper.halloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	// placeholder colours of scene _0
	static final int FOREGROUND_NIGHT = 0xFF1A2A6B, FOREGROUND_MORNING = 0xFFD2691E;
	static final int LEFT_NIGHT = 0xFF4682B4, RIGHT_NIGHT = 0xFF708090;
	static final int MOON = 0xFFF0F0C8, SUN = 0xFFFFEE00, SPARK = 0xFFFF8C00;

	MMA_Wallpaper_Service service;
	SharedPreferences prefs;
	WallpaperService.Engine engine;
	WallpaperPreview.Surface surface;
	MMA_Wallpaper_Sim sim;

	@Before
	public void bind() {
		service = Robolectric.setupService(MMA_Wallpaper_Service.class);
		// This is the same file the settings screen uses. Values written before start are read at
		// creation, and later tests show that values written after start reach the running engine.
		prefs = service.getSharedPreferences(MMA_Wallpaper_Service.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	void start() throws Exception {
		engine = service.onCreateEngine();
		surface = WallpaperPreview.start(engine);
		// mSimulator is a private field of the engine's class, read by reflection to reach the
		// scene's state.
		Field f = engine.getClass().getDeclaredField("mSimulator");
		f.setAccessible(true);
		sim = (MMA_Wallpaper_Sim) f.get(engine);
	}

	static int count(Bitmap frame, int color) {
		int n = 0;
		// Only exact ARGB matches count, so pixels blended by filtering or by a phase colouring
		// are not counted.
		for (int y = 0; y < frame.getHeight(); y++) for (int x = 0; x < frame.getWidth(); x++) if (frame.getPixel(x, y) == color) n++;
		return n;
	}

	@Test
	public void startsAndDrawsTheScene() throws Exception {
		// no clouds, which could hide the moon
		prefs.edit().putString("p_s_daytime_art_intervall", "night").putBoolean("b_show_clouds", false).commit();
		start();
		WallpaperPreview.frames(50);
		Bitmap frame = surface.frame;
		assertTrue(count(frame, FOREGROUND_NIGHT) > 0);
		assertTrue(count(frame, LEFT_NIGHT) > 0);
		assertTrue(count(frame, RIGHT_NIGHT) > 0);
		assertTrue(count(frame, MOON) > 0);
		// the black band under the scene, the bottom fifth
		assertTrue(count(frame, Color.BLACK) > frame.getWidth() * frame.getHeight() / 10);
	}

	@Test
	public void phaseFollowsTheClockUntilFixed() throws Exception {
		String hour = "" + Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Sunrise at the current hour is what the test needs for the clock to fall in the morning;
		// clouds are off so they cannot hide the sun.
		prefs.edit().putString("p_s_sunrise_time", hour).putBoolean("b_show_clouds", false).commit();
		start();
		WallpaperPreview.frames(40);
		assertTrue(sim.sky.color_Manager.if_morning);
		assertTrue(count(surface.frame, FOREGROUND_MORNING) > 0);
		assertTrue(count(surface.frame, SUN) > 0);

		// Forty frames are 800 ms, far below the once-a-minute clock read, so the switch to night
		// comes from the fixed phase and not from the clock.
		prefs.edit().putString("p_s_daytime_art_intervall", "night").commit();
		WallpaperPreview.frames(40);
		assertTrue(sim.sky.color_Manager.if_night && !sim.sky.color_Manager.if_morning);
		assertTrue(count(surface.frame, FOREGROUND_NIGHT) > 0);
		assertEquals(0, count(surface.frame, FOREGROUND_MORNING));
	}

	@Test
	public void rainFallsAndDropsRunDownTheGlassUntilItStops() throws Exception {
		prefs.edit().putBoolean("b_show_rain", true).commit();
		start();
		WallpaperPreview.frames(20);
		// sim.regen holds the falling rain and tropfen_scheibe the drops on the glass; running
		// counts the drops on the glass by their go flags.
		assertEquals(300, sim.regen.current_tropfen_count);
		assertTrue(running(sim.tropfen_scheibe) > 0);

		prefs.edit().putBoolean("b_show_rain", false).commit();
		// 110 frames, or 2.2 seconds, must be enough for every drop to finish once rain is off.
		WallpaperPreview.frames(110);
		assertEquals(0, sim.regen.current_tropfen_count);
		assertEquals(0, running(sim.tropfen_scheibe));
	}

	static int running(Tropfen_Scheibe scheibe) {
		int n = 0;
		for (Scheibe_Tropfen t : scheibe.tropfen) if (t.go) n++;
		return n;
	}

	@Test
	public void cloudsAndRainDriftWithTheCloudSpeed() throws Exception {
		prefs.edit().putString("p_s_cloud_speed", "5").putBoolean("b_show_rain", true).commit();
		start();
		WallpaperPreview.frames(1);
		assertEquals(5f, sim.regen.cloud_speed, 0);
		float[] clouds = sim.clouds.x.clone();
		Niederschlag_Partikel drop = sim.regen.tropfen[0];
		float drop_x = drop.x;
		WallpaperPreview.frames(1);
		int moved = 0;
		for (int w = 0; w < clouds.length; w++) if (sim.clouds.x[w] > clouds[w]) moved++;
		// One cloud may have wrapped from the right edge to minus its width in that frame, so all
		// but one must have moved right.
		assertTrue(moved >= clouds.length - 1);
		// The drop either started again at start_y or moved sideways by exactly the cloud speed of
		// 5.
		assertTrue(drop.y == drop.start_y || drop.x == drop_x + 5);
	}

	@Test
	public void scrollMovesTheLayers() throws Exception {
		start();
		WallpaperPreview.frames(1);
		int sky = sim.sky.layer_size.left, foreground = sim.foreground.layer_size.left;
		// xOffset 1 with a step of 0.25 is the far right page; sixty frames let the softened
		// offset reach it.
		engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		WallpaperPreview.frames(60);
		assertEquals(1f, sim.xOffset_Soft, 0);
		// Moving toward offset 1 takes the lefts further negative, as Set_X_Offset_Background and
		// Update_X_Offset compute them.
		assertTrue(sim.sky.layer_size.left < sky);
		assertTrue(sim.foreground.layer_size.left < foreground);
	}

	@Test
	public void touchMakesSparks() throws Exception {
		start();
		WallpaperPreview.frames(1);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
		WallpaperPreview.frames(1);
		// One ACTION_MOVE at (100, 100) is expected to add three particles, which are drawn in the
		// spark colour one frame later.
		assertEquals(3, sim.p_emitter.particles.size());
		assertTrue(count(surface.frame, SPARK) > 0);
	}

	@Test
	public void turnToLandscapeLaysTheSceneOutAgain() throws Exception {
		start();
		WallpaperPreview.frames(1);
		// Adding the land qualifier swaps the display size, and two frames let the engine lay the
		// scene out again.
		RuntimeEnvironment.setQualifiers("+land");
		WallpaperPreview.frames(2);
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, sim.orientation);
		assertTrue(sim.display_size.width() > sim.display_size.height());
		// no black band in landscape: the scene reaches the bottom
		assertEquals(sim.display_size.height(), sim.sky.layer_size.height());
		assertEquals(sim.display_size.height(), sim.foreground.layer_size.bottom);
		assertEquals(sim.display_size.width(), surface.frame.getWidth());
	}

	@Test
	public void phaseBoundariesOfTheDay() {
		Color_Manager day = new Color_Manager();
		day.Init_Day_Times(6, 7, 21, 22);
		// 5.99 lies just before sunrise_start, so it is night; each of the other hours is the
		// inclusive start of a window.
		day.Set_Hour(5.99f);
		assertTrue(day.if_night);
		day.Set_Hour(6f);
		assertTrue(day.if_morning && !day.if_night);
		day.Set_Hour(7f);
		assertTrue(day.if_day && !day.if_morning);
		day.Set_Hour(21f);
		assertTrue(day.if_evening && !day.if_day);
		day.Set_Hour(22f);
		assertTrue(day.if_night && !day.if_evening);
	}

	@Test
	public void softOffsetSettlesWhenASmallMoveFollowsALongOne() throws Exception {
		start();
		// Two steps after a long move leave the soft offset short of 1. A small 0.03 move from
		// there must then settle exactly within ten steps.
		sim.Set_Offset(1f, 0f);
		sim.Update_Offset();
		sim.Update_Offset();
		sim.Set_Offset(sim.xOffset_Soft + 0.03f, 0f);
		for (int f = 0; f < 10 && sim.xOffset != sim.xOffset_Soft; f++) sim.Update_Offset();
		assertEquals(sim.xOffset, sim.xOffset_Soft, 0);
	}

	@Test
	public void layerBuiltWhileScrolledStandsAtTheOffset() throws Exception {
		start();
		engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
		WallpaperPreview.frames(30);
		int left = sim.front_right.layer_size.left;
		// Rebuilding the layers while scrolled must leave front_right where the scroll had put it.
		sim.Init_Ebenen(service.getApplicationContext());
		assertEquals(left, sim.front_right.layer_size.left);
	}

	@Test
	public void fogDriftsRightAndComesRound() throws Exception {
		start();
		Ebene fog = sim.fog;
		Canvas c = new Canvas(Bitmap.createBitmap(sim.display_size.width(), sim.display_size.height(), Bitmap.Config.ARGB_8888));
		float last = fog.drift;
		// Draws the fog layer on its own, for up to 2000 frames, until its drift falls, which
		// happens only at the wrap.
		for (int f = 0; f < 2000 && fog.drift >= last; f++) {last = fog.drift; fog.Draw(c);}
		assertTrue(fog.drift < last);
		// At the wrap drift was set to -layer_size.right, so the sum is exactly zero.
		assertEquals(0, fog.layer_size.right + (int) fog.drift);
	}

	@Test
	public void settingsScreenShowsEachPreferenceWithTheEnginesDefault() {
		MMA_Wallpaper_Settings screen = Robolectric.buildActivity(MMA_Wallpaper_Settings.class).setup().get();
		String[][] lists = {{"p_s_scene", "_0"}, {"p_s_scene_left", "_0"}, {"p_s_scene_right", "_0"}, {"p_s_skypic", "_0"},
				{"p_s_particles", "_0"}, {"p_s_moonstyle", "mond_0.png"}, {"p_s_rain_style", "line"}, {"p_s_cloud_speed", "2"},
				{"p_s_sunrise_time", "6"}, {"p_s_sunset_time", "21"}, {"p_s_daytime_art_intervall", "automatic"}};
		// Each list pairs a key, which also serves as the failure message, with its expected
		// default.
		for (String[] list : lists) assertEquals(list[0], list[1], ((ListPreference) screen.findPreference(list[0])).getValue());
		String[] checks = {"b_show_foreground", "b_show_birds", "b_show_particle", "b_show_stars", "b_show_clouds",
				"b_shooting_star", "b_show_raindrops", "b_show_sun_moon", "b_show_fog"};
		for (String check : checks) assertTrue(check, ((CheckBoxPreference) screen.findPreference(check)).isChecked());
		assertFalse(((CheckBoxPreference) screen.findPreference("b_show_rain")).isChecked());
		// The count adds the rain box, so no preference outside these lists may exist.
		assertEquals(lists.length + checks.length + 1, screen.getPreferenceScreen().getPreferenceCount());
	}

	@Test
	public void choiceOnTheSettingsScreenReachesTheRunningWallpaper() throws Exception {
		start();
		WallpaperPreview.frames(1);
		// setValue and setChecked store into the shared preferences the service reads, as a tap on
		// the screen would.
		MMA_Wallpaper_Settings screen = Robolectric.buildActivity(MMA_Wallpaper_Settings.class).setup().get();
		((ListPreference) screen.findPreference("p_s_scene")).setValue("_1");
		((ListPreference) screen.findPreference("p_s_daytime_art_intervall")).setValue("night");
		((CheckBoxPreference) screen.findPreference("b_show_rain")).setChecked(true);
		WallpaperPreview.frames(1);
		assertTrue(sim.regen.go && sim.tropfen_scheibe.go);
		// A colour of scene _1 must show after one frame, and must still show after 40 frames once
		// night is fixed.
		assertTrue(count(surface.frame, 0xFF2F4F4F) > 0);
		WallpaperPreview.frames(40);
		assertTrue(sim.sky.color_Manager.if_night);
		assertTrue(count(surface.frame, 0xFF2F4F4F) > 0);
	}
}
