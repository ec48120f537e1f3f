package com.talvetor.plamHospital.entity;

public interface TabChangeListener {
	void onTabChanged(String tabId);
}
