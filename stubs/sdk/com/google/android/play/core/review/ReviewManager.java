// Stand-in for Play's in-app review API (com.google.android.play:review, served only from Google's Maven, not here):
// the members the app calls. Like Play's own FakeReviewManager, the review request always succeeds and the review
// flow completes without showing anything; the flows launched are kept for a test to see.
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
