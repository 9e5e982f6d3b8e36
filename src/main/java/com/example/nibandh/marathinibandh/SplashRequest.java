package com.example.nibandh.marathinibandh;

import java.util.HashMap;
import java.util.Map;

class SplashRequest extends b.a.a.a.k {
    final splash activity;
    final String name;
    final String developer;
    SplashRequest(splash activity, int post, String apiUrl, b.a.a.p.b_2 stringB, b.a.a.p.a_2 errorA, String name, String developer) {
        super(post, apiUrl, stringB, errorA);
        this.activity = activity;
        this.name = name;
        this.developer = developer;
    }

    @Override
    protected Map<String, String> l() {
        // Sends the form fields "name" and "devloper", spelled exactly as here. name carries the
        // package name from fetchAds.
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("devloper", developer);
        return params;
    }
}
