// Stand-in for Play's in-app review API (see ReviewManager.java): the manager of a context. There is no Play Store
// here, so it answers as Play's FakeReviewManager does and records each review flow launched.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReviewManagerFactory {
    /** The activities a review flow was launched on, in order. */
    public static final List<Activity> launched = Collections.synchronizedList(new ArrayList<>());

    private ReviewManagerFactory() {}

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                launched.add(activity);
                return Tasks.forResult(null);
            }
        };
    }
}
