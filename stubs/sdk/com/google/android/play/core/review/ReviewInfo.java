// Stand-in for Play's in-app review API (see ReviewManager.java): the ticket a review request hands out.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {}
}
