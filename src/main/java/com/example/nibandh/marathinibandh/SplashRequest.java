/*
 * POST string request for the splash screen's ad IDs; Volley calls getParams to build the form
 * body from the package name and the developer name.
 */
package com.example.nibandh.marathinibandh;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SplashRequest extends StringRequest {
    final splash activity;
    final String name;
    final String developer;
    SplashRequest(splash activity, int method, String apiUrl, Response.Listener<String> listener, Response.ErrorListener errorListener, String name, String developer) {
        super(method, apiUrl, listener, errorListener);
        this.activity = activity;
        this.name = name;
        this.developer = developer;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        // Keys are sent exactly as written here, so renaming one changes the request.
        params.put("devloper", developer);
        return params;
    }
}
