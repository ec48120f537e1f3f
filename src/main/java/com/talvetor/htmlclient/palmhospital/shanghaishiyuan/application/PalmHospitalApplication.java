/*
 * Holds state shared across the app: a static instance, the map manager, a cached city list, and a
 * serializable UserData kept in the private file "userData". onCreate sets the instance, reads the
 * saved user data and then starts the map. Each setter that changes UserData writes the whole
 * object back on a new thread. Reads run on the caller's thread.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.BMapManager;
import com.talvetor.guahao.server.convert.EntityConverter;
import com.talvetor.guahao.server.entity.CityEntity;
import com.talvetor.guahao.server.entity.HospitalBriefEntity;
import com.talvetor.guahao.server.entity.HospitalDetailEntity;
import com.talvetor.plamHospital.module.MapHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

public class PalmHospitalApplication extends Application {

	/**
	 * Set in onCreate, so it stays null until the application object has been created.
	 */
	private static PalmHospitalApplication instance = null;

	private BMapManager mapManager = null;
	private boolean mapInitialized = false;

	public void onCreate() {
		super.onCreate();

		PalmHospitalApplication.instance = this;
		try {
			// loadUserData catches its own exceptions and never stops initMap from running. If
			// initMap throws, the error is printed and mapInitialized keeps its last value.
			loadUserData();
			this.initMap(this);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initMap(Context context) {
		// The manager is built only once. Later calls reuse it and only repeat init().
		if (mapManager == null) {
			mapManager = new BMapManager(context);
		}
		// The flag takes whatever init returns, so a repeat call can turn it from true back to
		// false.
		mapInitialized = mapManager.init(this.getMapKey(), MapHelper.getGeneralListener());
	}

	public BMapManager getMapManager() {
		return mapManager;
	}

	public boolean isMapInitialized() {
		return mapInitialized;
	}

	public void setMapInitialized(boolean mapInitialized) {
		this.mapInitialized = mapInitialized;
	}

	public String getMapKey() {
		return "YOUR_BAIDU_MAP_KEY";
	}

	UserData userData = null;
	private ArrayList<CityEntity> cityList = null;

	public void loadUserData() {
		// Any failure to open or read the file, such as a missing file on first run or a class
		// mismatch, falls into the catch below.
		try (ObjectInputStream objInStream = new ObjectInputStream(openFileInput("userData"))) {
			userData = (UserData) objInStream.readObject();
		} catch (Exception e) {
			e.printStackTrace();

			// The default profile holds only a city with area id "2" and the fixed name below. It
			// is saved at once, so the next start reads it from the file.
			userData = new UserData();

			CityEntity defCity = new CityEntity();
			defCity.setAreaId("2");
			defCity.setAreaName("上海");
			userData.setCity(defCity);

			saveUserData();
		}
	}

	public ArrayList<CityEntity> loadCityList(Context context)
			throws IOException, ClassNotFoundException {

		InputStream inputStream;

		// The asset is read once and the list is cached, so later calls return the same list. The
		// context argument is never used.
		if (cityList == null) {

			inputStream = getResources().getAssets().open("city_list");
			try (ObjectInputStream objInStream = new ObjectInputStream(inputStream)) {
				this.cityList = (ArrayList<CityEntity>) objInStream.readObject();
			}
		}

		return cityList;
	}

	public void saveUserData() {
		// Each call starts its own thread. SaveUserDataTask locks on this application, so saves
		// run one at a time, though not always in call order.
		new Thread(new SaveUserDataTask(this)).start();
	}

	public void clearUserData() {
		// Only the name and token are cleared. The city, hospital and card number stay, and they
		// are saved along with the cleared fields.
		userData.setPatientName(null);
		userData.setToken(null);

		saveUserData();
	}

	public UserData getUserData() {
		return userData;
	}

	public HospitalBriefEntity getHospitalBrief() {

		HospitalBriefEntity hospital = null;

		// Returns null when no hospital is stored, and otherwise a brief converted from the stored
		// detail.
		HospitalDetailEntity detail = userData.getHospital();
		if (detail != null) {
			hospital = EntityConverter.toBrief(detail);
		}

		return hospital;

	}

	public void setHospital(HospitalDetailEntity hospital) {
		userData.setHospital(hospital);

		saveUserData();
	}

	public HospitalDetailEntity getHospital() {
		return this.userData.getHospital();
	}

	public String getCardNo() {
		return userData.getCardNo();
	}

	public void setCardNo(String cardNo) {
		userData.setCardNo(cardNo);

		saveUserData();
	}

}
