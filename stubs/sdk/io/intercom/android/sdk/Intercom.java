// Stand-in for the Intercom support SDK, which is not served here: it keeps the logged-in user and
// the attributes the app sends in memory, and answers each call with success.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Intercom {
    private static Intercom client;

    private final String appId;
    private String userId;
    private String email;
    private boolean loggedIn;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private final List<String> presented = new ArrayList<>();

    private Intercom(String appId) {
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(appId);
    }

    public static synchronized Intercom client() {
        if (client == null) throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        return client;
    }

    public void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        userId = registration.getUserId();
        email = registration.getEmail();
        loggedIn = true;
        callback.onSuccess();
    }

    public void loginUnidentifiedUser(IntercomStatusCallback callback) {
        userId = null;
        email = null;
        loggedIn = true;
        callback.onSuccess();
    }

    public void updateUser(UserAttributes attributes) {
        updateUser(attributes, null);
    }

    public void updateUser(UserAttributes userAttributes, IntercomStatusCallback callback) {
        if (!loggedIn) {
            if (callback != null) callback.onFailure(new IntercomError(0, "No user is logged in"));
            return;
        }
        Map<String, Object> values = userAttributes.toMap();
        if (values.containsKey("user_id")) userId = (String) values.get("user_id");
        if (values.containsKey("email")) email = (String) values.get("email");
        attributes.putAll(values);
        if (callback != null) callback.onSuccess();
    }

    /** Forgets the logged-in user and the attributes sent for it. */
    public void logout() {
        userId = null;
        email = null;
        loggedIn = false;
        attributes.clear();
    }

    /** The attributes sent so far, user id and e-mail among them. */
    public Map<String, Object> getUserAttributes() {
        return new LinkedHashMap<>(attributes);
    }

    public String getUserId() {
        return userId;
    }

    /** Opens the messenger; here it is only recorded as shown. */
    public void present() {
        presented.add("messenger");
    }

    /** Opens a piece of support content; here it is only recorded as shown. */
    public void presentContent(IntercomContent content) {
        presented.add(content.toString());
    }

    /** What the app has opened so far, in order. */
    public List<String> getPresented() {
        return new ArrayList<>(presented);
    }
}
