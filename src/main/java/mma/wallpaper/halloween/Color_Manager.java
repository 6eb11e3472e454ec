/*
 * Maps an hour of the day onto one of four phase flags, using four boundary hours. Update reads
 * the clock when if_ready is false and otherwise once a minute, while the Set* calls fix a phase
 * directly and mark it ready.
 */
package mma.wallpaper.halloween;

import java.util.Calendar;

/**
 * Knows the time of day. Exactly one of the four flags is set. In automatic mode the phase
 * follows the clock, else it stays where a Set* call put it.
 */
class Color_Manager {

	public boolean if_morning = false;
	public boolean if_day = false;
	public boolean if_evening = false;
	public boolean if_night = false;

	public boolean automatic = true;
	// false asks Update to work the phase out again
	public boolean if_ready = false;

	//Uhrzeiten in Stunden
	public float sunrise_start = 6, sunrise_end = 7, sunset_start = 21, sunset_end = 22;

	/**
	 * Time in ms of the last clock read; the constructor's Update reads the clock at once because
	 * if_ready starts false.
	 */
	public long last_check = 0;

	Color_Manager() {
		Update();
	}

	public void Init_Day_Times(float sunrise_start, float sunrise_end, float sunset_start, float sunset_end) {
		this.sunrise_start = sunrise_start;
		this.sunrise_end = sunrise_end;
		this.sunset_start = sunset_start;
		this.sunset_end = sunset_end;
	}

	/**
	 * Called every frame. In automatic mode the clock is read again when if_ready is false, and
	 * once a minute.
	 */
	public void Update() {
		if (automatic && (!if_ready || System.currentTimeMillis() - last_check > 60000)) {
			Calendar now = Calendar.getInstance();
			// Minutes become a fraction of the hour: 6:30 gives 6.5, which the default times place
			// in the morning.
			Set_Hour(now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60.f);
			last_check = System.currentTimeMillis();
		}
		if_ready = true;
	}

	// Morgen von sunrise_start bis sunrise_end, Tag bis sunset_start, Abend bis sunset_end, sonst Nacht
	public void Set_Hour(float hour) {
		// Each start is inclusive and each end exclusive: 7.0 is already day and 22.0 already
		// night, and any hour outside the three windows, such as 5.99, is night.
		if (hour >= sunrise_start && hour < sunrise_end) SetMorning();
		else if (hour >= sunrise_end && hour < sunset_start) SetDay();
		else if (hour >= sunset_start && hour < sunset_end) SetEvening();
		else SetNight();
	}

	public void SetMorning() {Set(true, false, false, false);}
	public void SetDay() {Set(false, true, false, false);}
	public void SetEvening() {Set(false, false, true, false);}
	public void SetNight() {Set(false, false, false, true);}

	private void Set(boolean morning, boolean day, boolean evening, boolean night) {
		if_morning = morning;
		if_day = day;
		if_evening = evening;
		if_night = night;
		if_ready = true;
	}
}
