/*
 * Holds four int sizes, the screen's width and height and the status bar and action bar heights,
 * behind plain getters and setters with no checks. Each is 0 until set. Because it is
 * Serializable, an instance can be put in an Intent or Bundle.
 */
package com.talvetor.plamHospital.entity;

import java.io.Serializable;

public class ScreenInfo implements Serializable {
	private int screenWidth;
	private int screenHeight;
	private int statusBarHeight;
	private int actionBarHeight;

	public int getScreenWidth() {
		return screenWidth;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public int getStatusBarHeight() {
		return statusBarHeight;
	}

	public void setStatusBarHeight(int statusBarHeight) {
		this.statusBarHeight = statusBarHeight;
	}

	public int getActionBarHeight() {
		return actionBarHeight;
	}

	public void setActionBarHeight(int actionBarHeight) {
		this.actionBarHeight = actionBarHeight;
	}
}
