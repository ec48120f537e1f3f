package com.talvetor.plamHospital.module;

import com.baidu.mapapi.search.MKPoiResult;

public interface SearchListener {
	void onPoiResult(MKPoiResult res, int type, int error);

	void onPoiError(int type, int error);
}
