package com.talvetor.plamHospital.module;

public interface NavigationListener {
	void onNavigationError(int errCode);

	void onNavigationFinished(int result);
}
