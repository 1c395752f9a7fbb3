package com.quaroria.autonickname.datalayers.retrofit;

import com.common.module.model.AdDataResponse;

import d5.f_2;
import d5.t_2;

import retrofit2.b_2;

/**
 * Retrofit service; each call requests ad data for one appKey from /app/getAds.
 */
public interface ApiInterface {
    @f_2("/app/getAds")
    b_2<AdDataResponse> getServerAdsUsingAppKey(@t_2("appKey") String appKey);
}
